/*
 * Forwards each AI response to the owning ChatViewModelSendMessageCollector's emit, so the
 * forwarding can be passed around as a suspend callable.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.domain.repositories.ChatRepository

internal class SendMessageEmitContinuation(
    private val owner: ChatViewModelSendMessageCollector,
) {

    suspend operator fun invoke(response: ChatRepository.AiResponse) {
        owner.emit(response)
    }

}
