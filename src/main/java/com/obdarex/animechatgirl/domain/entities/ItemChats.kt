/*
 * One chat-list row joining a character with its last message, time, unread count and status
 * flags.
 */
package com.obdarex.animechatgirl.domain.entities

data class ItemChats(
    val character: NewGirlEntity,
    val lastMessage: String,
    val isOnline: Boolean,
    val isFirstChat: Boolean,
    val unreadMessageCount: Int,
    val lastMessageTime: Long,
    val isPremiumTopic: Boolean,
)
