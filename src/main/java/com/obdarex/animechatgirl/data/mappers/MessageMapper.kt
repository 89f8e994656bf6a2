/*
 * Moves chat messages between three forms: stored history rows, the domain MessageEntity, and two
 * network request shapes. The two network mappings keep only the text and a user or assistant role
 * taken from sentByUser. Storing a message requires the caller to supply the character id. Null
 * optional fields are replaced with defaults when stored.
 */
package com.obdarex.animechatgirl.data.mappers

import com.obdarex.animechatgirl.data.database.ChatHistoryItemDbo
import com.obdarex.animechatgirl.data.network.ChatMessage
import com.obdarex.animechatgirl.data.network.ChatRole
import com.obdarex.animechatgirl.data.network.models.inapp.ChatMessageDto
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import javax.inject.Inject

class MessageMapper @Inject constructor() {

    /**
     * The row's characterId is not copied, so the entity does not record which character the
     * message belongs to.
     */
    fun chatHistoryItemToMessageItem(item: ChatHistoryItemDbo): MessageEntity {
        return MessageEntity(
            time = item.date,
            message = item.message,
            sentByUser = item.sendByUser,
            isIncludeImage = item.isIncludeImage,
            imageUrl = item.imageUrl,
            blurImageSavedPosition = item.blurImageSavedPosition,
            isPremiumTopic = item.isPremiumTopic,
            defaultBlurSavedPosition = item.defaultBlurSavedPosition,
            skipItForRequest = item.skipItForRequest,
            countMessageWithImage = item.countMessageWithImage,
            isHiddenByUser = item.isHiddenByUser,
            isMessageRead = item.isMessageRead,
            isFreeImage = item.isFreeImage
        )
    }

    /**
     * Image, read, hidden and skip flags are not carried into ChatMessage. Any filtering on them
     * must happen before this call.
     */
    fun messageEntityToChatMessage(message: MessageEntity): ChatMessage {
        return ChatMessage(
            message.message,
            if (message.sentByUser) {
                ChatRole.User
            } else ChatRole.Assistant
        )
    }

    /**
     * Same role split as messageEntityToChatMessage, but the roles are the literal strings "user"
     * and "assistant".
     */
    fun messageEntityToChatMessageDto(message: MessageEntity): ChatMessageDto {
        return ChatMessageDto(
            role = if (message.sentByUser) {
                "user"
            } else "assistant",
            content = message.message
        )
    }

    /**
     * A null imageUrl is stored as an empty string, and null blur positions are stored as 1.
     * Reading the row back gives "" and 1, not null.
     */
    fun messageItemToChatHistoryDbo(message: MessageEntity, characterId: Long): ChatHistoryItemDbo {
        return ChatHistoryItemDbo(
            characterId = characterId,
            date = message.time,
            message = message.message,
            sendByUser = message.sentByUser,
            isIncludeImage = message.isIncludeImage,
            imageUrl = message.imageUrl ?: "",
            blurImageSavedPosition = message.blurImageSavedPosition ?: 1,
            isPremiumTopic = message.isPremiumTopic,
            defaultBlurSavedPosition = message.defaultBlurSavedPosition ?: 1,
            skipItForRequest = message.skipItForRequest,
            countMessageWithImage = message.countMessageWithImage,
            isMessageRead = message.isMessageRead,
            isHiddenByUser = message.isHiddenByUser,
            isFreeImage = message.isFreeImage,
        )

    }
}
