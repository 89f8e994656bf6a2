/*
 * Loads the stored message history for the view model's character, passing its Int id to the use
 * case as a Long.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.domain.entities.MessageEntity

internal class FetchChatHistory(
    private val model: ChatViewModel
) {

    suspend fun invoke(): List<MessageEntity> {
        return model.chatUseCase.getChatHistory(model.character.id.toLong())
    }

}
