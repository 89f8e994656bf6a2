/*
 * Exposes a chat screen's operations on ChatRepository and changes neither arguments nor results.
 * History, hidden messages and read counts are addressed by the character id passed in, so one
 * conversation must use the same id across calls.
 */
package com.obdarex.animechatgirl.domain.usecases

import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.entities.ModerationResponse
import com.obdarex.animechatgirl.domain.repositories.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class ChatUseCase @Inject constructor(private val chatRepository: ChatRepository) {

    suspend fun getChatHistory(characterId: Long): List<MessageEntity> {
        return chatRepository.getChatHistory(characterId)
    }

    /**
     * Takes the whole message list rather than a single message, and returns the repository's
     * response flow for the caller to observe.
     */
    suspend fun sendMessage(list: List<MessageEntity>): MutableStateFlow<ChatRepository.AiResponse> {
        return chatRepository.sendMessageToAi(list)
    }

    suspend fun hasWordsForImage(input: String): Boolean {
        return chatRepository.hasWordsForImage(input)
    }
    /**
     * Despite the yes-or-no name, this returns the full ModerationResponse, and the caller decides
     * what to do with it.
     */
    suspend fun isPremiumTopic(input: String): ModerationResponse {
        return chatRepository.getModerationResponse(input)
    }
    /**
     * Unlike most neighbouring calls it does not suspend, so it can run outside a coroutine.
     */
    fun shouldSkipThisMessage(message: String): Boolean {
        return chatRepository.shouldSkipThisMessage(message)
    }

    suspend fun addMessageToChatHistory(messageEntity: MessageEntity, characterId: Long) {
        chatRepository.addMessageToChatHistory(messageEntity, characterId)
    }

    suspend fun hideMessage(characterId: Long, messageEntity: MessageEntity) {
        chatRepository.hideMessage(characterId, messageEntity)
    }

    suspend fun notifyMessageWasRead(messageEntity: MessageEntity, characterId: Long) {
        chatRepository.notifyMessageWasRead(messageEntity, characterId)
    }

    fun getCountOfUnreadMessage(characterId: Long): Int {
        return chatRepository.getCountOfUnreadMessage(characterId)
    }
}
