/*
 * Applies a streamed AI reply for a level-up message to the chat. Each Processing value overwrites
 * the text of the last entry in listOfMessagesForUser. Success finishes that entry, stores it in
 * history, publishes Normal and then sends an image. Initial is ignored.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.repositories.ChatRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Works like the send-message collector, but on Success it always sends a beach image and then
 * calls onImageShowed. It never awards character experience.
 */
internal class ChatViewModelNewLevelCollector(
    private val viewModel: ChatViewModel,
    private val onProcessing: (List<MessageEntity>) -> Unit,
    private val onImageShowed: () -> Unit
) : FlowCollector<ChatRepository.AiResponse> {
    override suspend fun emit(value: ChatRepository.AiResponse) {
        when(value) {
            is ChatRepository.Initial -> return
            is ChatRepository.Success -> {
                // Every branch edits listOfMessagesForUser.last(), so the list must not be empty
                // when a response arrives, or last() throws.
                viewModel.listOfMessagesForUser.last().message = value.response
                viewModel.listOfMessagesForUser.last().isCompleted = true
                viewModel.listOfMessagesForUser.last().skipItForRequest = viewModel.chatUseCase.shouldSkipThisMessage(viewModel.listOfMessagesForUser.last().message)
                viewModel.chatUseCase.addMessageToChatHistory(viewModel.listOfMessagesForUser.last(), viewModel.character.id.toLong())
                onProcessing(viewModel.listOfMessagesForUser)
                viewModel._state.value = Normal(viewModel.listOfMessagesForUser)
                // The image is sent only after Normal is published, and onImageShowed runs only
                // after sendImageMessageToUser returns.
                viewModel.sendImageMessageToUser(isBeach = true)
                onImageShowed()
            }
            is ChatRepository.Processing -> {
                viewModel.listOfMessagesForUser.last().message = value.response
                onProcessing(viewModel.listOfMessagesForUser)
            }
            is ChatRepository.Error -> {
                viewModel._state.value = Error
            }
        }
    }
}
