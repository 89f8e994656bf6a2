/*
 * Declares chat operations: sending a message list to the AI with progress reported as AiResponse
 * states in a flow, moderating input text, counting unread messages, and keeping per-character
 * chat history keyed by characterId.
 */
package com.obdarex.animechatgirl.domain.repositories

import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.entities.ModerationResponse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ChatRepository {
    suspend fun sendMessageToAi(
        messages: List<MessageEntity>
    ): MutableStateFlow<AiResponse>

    suspend fun getModerationResponse(input: String): ModerationResponse
    /**
     * The suspend overload with no id returns an observable StateFlow of the count, while the
     * overload below with a characterId returns a plain Int.
     */
    suspend fun getCountOfUnreadMessage(): StateFlow<Int>
    fun getCountOfUnreadMessage(characterId: Long): Int
    suspend fun getChatHistory(characterId: Long): List<MessageEntity>
    suspend fun addMessageToChatHistory(
        messageEntity: MessageEntity,
        characterId: Long
    )
    suspend fun notifyMessageWasRead(messageEntity: MessageEntity, characterId: Long)
    suspend fun hideMessage(characterId: Long, messageEntity: MessageEntity)
    fun shouldSkipThisMessage(message: String): Boolean
    suspend fun hasWordsForImage(input: String): Boolean

    /**
     * Open marker interface for the four states declared below: Initial, Processing and Success
     * carrying response text, and Error; because it is not sealed, when checks over it need an
     * else branch.
     */
    interface AiResponse
    object Initial : AiResponse
    data class Processing(val response: String) : AiResponse
    data class Success(val response: String) : AiResponse
    object Error : AiResponse
}
