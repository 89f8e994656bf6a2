/*
 * Requests a reply for listForRequest and passes every emitted response to a new
 * ChatViewModelNewLevelCollector built from the same view model and callbacks.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.domain.entities.MessageEntity

internal class ChatViewModelNewLevelLauncher(
    private val viewModel: ChatViewModel,
    private val listForRequest: List<MessageEntity>,
    private val onProcessing: (List<MessageEntity>) -> Unit,
    private val onImageShowed: () -> Unit
) {
    suspend fun run() {
        // collect suspends until the reply flow finishes, so run returns only after the flow
        // completes.
        viewModel.reply(listForRequest).collect(
            collector = ChatViewModelNewLevelCollector(
                viewModel,
                onProcessing,
                onImageShowed
            )
        )
    }
}
