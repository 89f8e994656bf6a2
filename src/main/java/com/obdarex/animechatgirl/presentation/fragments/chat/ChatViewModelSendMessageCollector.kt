/*
 * Applies a streamed AI reply to a user message. Processing overwrites the last message's text and
 * calls onProcessing. Success awards experience, finishes and stores the message, publishes
 * Normal, may call onPremiumTopicMessage, clears isGoingApiResponse and may then send an image.
 * Error publishes Error and also clears the flag.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.repositories.ChatRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ChatViewModelSendMessageCollector(
    private val viewModel: ChatViewModel,
    private val onProcessing: (List<MessageEntity>) -> Unit,
    private val onPremiumTopicMessage: () -> Unit
) : FlowCollector<ChatRepository.AiResponse> {
    override suspend fun emit(value: ChatRepository.AiResponse) {
        when(value) {
            is ChatRepository.Initial -> return
            is ChatRepository.Success -> {
                // Experience is increased before the reply text is written, so it is awarded for
                // every Success.
                viewModel.increaseCharacterExp()
                viewModel.listOfMessagesForUser.last().message = value.response
                viewModel.listOfMessagesForUser.last().isCompleted = true
                viewModel.listOfMessagesForUser.last().skipItForRequest = viewModel.chatUseCase.shouldSkipThisMessage(viewModel.listOfMessagesForUser.last().message)
                viewModel.chatUseCase.addMessageToChatHistory(viewModel.listOfMessagesForUser.last(), viewModel.character.id.toLong())
                viewModel._state.value = Normal(viewModel.listOfMessagesForUser)
                // The premium check reads the last message after it has been finished and stored.
                if (viewModel.listOfMessagesForUser.last().isPremiumTopic) {
                    onPremiumTopicMessage()
                }
                // The flag is cleared before any image is sent, so image sending runs with the
                // flag already false.
                viewModel.isGoingApiResponse = false
                // Number of replies from the character decides when an image message is sent
                val countOfMessagesFromCharacter =
                    viewModel.listOfMessagesForUser.filter { !it.sentByUser }.size
                // Example with config value 2: the 6th character reply sends a beach image and the
                // 11th sends a non-beach one. Any other count, such as 3, falls through to
                // sendFirstImageAfterMessage.
                if(RemoteConfigHelper.sendImageAfter4And8Messages() == 2L){
                    if(countOfMessagesFromCharacter == 6) {
                        viewModel.sendImageMessageToUser(isBeach = true)
                    } else if (countOfMessagesFromCharacter == 11) {
                        viewModel.sendImageMessageToUser(isBeach = false)
                    } else if(RemoteConfigHelper.sendFirstImageAfterMessage()) {
                        viewModel.sendFirstImageMessageToUser(onProcessing)
                    }
                } else if(RemoteConfigHelper.sendFirstImageAfterMessage()) {
                    viewModel.sendFirstImageMessageToUser(onProcessing)
                }
            }
            is ChatRepository.Processing -> {
                viewModel.listOfMessagesForUser.last().message = value.response
                onProcessing(viewModel.listOfMessagesForUser)
            }
            is ChatRepository.Error -> {
                viewModel._state.value = Error
                viewModel.isGoingApiResponse = false
            }
        }
    }
}
