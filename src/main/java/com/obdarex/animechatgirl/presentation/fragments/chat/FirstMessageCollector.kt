/*
 * Consumes a streamed AI reply by writing each partial or final text into the last entry of the
 * view model's message list, so the caller must append that entry before collecting. Processing
 * updates are passed to onProcessing. Success marks the entry complete, saves it to history and
 * sets the state to Normal. Errors set the state to Error.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.repositories.ChatRepository

import kotlinx.coroutines.flow.FlowCollector

internal class FirstMessageCollector(
    private val model: ChatViewModel,
    private val onProcessing: (List<MessageEntity>) -> Unit
) : FlowCollector<ChatRepository.AiResponse> {
    override suspend fun emit(value: ChatRepository.AiResponse) {
        when (value) {
            is ChatRepository.Initial -> {}

            is ChatRepository.Processing -> {
                model.listOfMessagesForUser.last().message = value.response
                onProcessing(model.listOfMessagesForUser)
            }

            is ChatRepository.Success -> {
                model.listOfMessagesForUser.last().message = value.response
                model.listOfMessagesForUser.last().isCompleted = true
                // The use case decides from the final text whether later requests skip this
                // message.
                model.listOfMessagesForUser.last().skipItForRequest =
                    model.chatUseCase.shouldSkipThisMessage(model.listOfMessagesForUser.last().message)
                model.chatUseCase.addMessageToChatHistory(
                    model.listOfMessagesForUser.last(),
                    model.character.id.toLong()
                )
                // The state becomes Normal only after the save call has returned.
                model._state.value = Normal(model.listOfMessagesForUser)

            }

            is ChatRepository.Error -> {
                model._state.value = Error
            }
        }
    }
}
