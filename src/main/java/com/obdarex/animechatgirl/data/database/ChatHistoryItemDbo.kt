/*
 * Defines one stored chat message per row of the Room table chat_history and converts a row into
 * the role/content message object used by the network layer. The primary key is characterId plus
 * date, so each character's history is keyed by message time.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.obdarex.animechatgirl.data.network.models.inapp.ChatMessageDto

/**
 * Because the key is composite, one character cannot hold two rows with the same date value.
 */
@Entity(
    tableName = "chat_history",
    primaryKeys = ["characterId", "date"]
)
/**
 * Fields declared var can be changed on a loaded instance; isHiddenByUser and isFreeImage default
 * to false when not passed.
 */
data class ChatHistoryItemDbo(
    @ColumnInfo(name = "characterId") val characterId: Long,
    @ColumnInfo(name = "date") val date: Long,
    @ColumnInfo(name = "message") val message: String,
    @ColumnInfo(name = "sendByUser") val sendByUser: Boolean,
    @ColumnInfo(name = "isIncludeImage") val isIncludeImage: Boolean,
    @ColumnInfo(name = "imageUrl") val imageUrl: String,
    @ColumnInfo(name = "blurImageSavedPosition") val blurImageSavedPosition: Int,
    @ColumnInfo(name = "isPremiumTopic") val isPremiumTopic: Boolean,
    @ColumnInfo(name = "defaultBlurSavedPosition") var defaultBlurSavedPosition: Int,
    @ColumnInfo(name = "skipItForRequest") var skipItForRequest: Boolean,
    @ColumnInfo(name = "countMessageWithImage") var countMessageWithImage : Int,
    @ColumnInfo(name = "isMessageRead") val isMessageRead : Boolean,
    @ColumnInfo(name = "isHiddenByUser") var isHiddenByUser : Boolean = false,
    @ColumnInfo(name = "isFreeImage") var isFreeImage : Boolean = false,

    )

/**
 * Only the text and sender survive: for example, sendByUser = false with message "Hi" gives role
 * "assistant" and content "Hi". Image and flag fields are dropped.
 */
fun ChatHistoryItemDbo.toDto(): ChatMessageDto {
    return ChatMessageDto(
        role = if (sendByUser) "user" else "assistant",
        content = message
    )
}
