/*
 * Holds one chat message: text, sender side, optional avatar and image URL, plus flags for blur,
 * premium, read, hidden and completion state.
 */
package com.obdarex.animechatgirl.domain.entities

import java.util.Date

/**
 * When no time is passed, the current time in milliseconds since the epoch is taken at
 * construction.
 */
data class MessageEntity(
    val time: Long = Date().time,
    var message: String,
    val sentByUser: Boolean,
    val characterAvatar: String? = null,
    val isFinalMessage: Boolean = false,
    val isIncludeImage: Boolean = false,
    val imageUrl: String? = null,
    var blurImageSavedPosition: Int? = null,
    var isPremiumTopic: Boolean = false,
    var defaultBlurSavedPosition: Int? = null,
    var skipItForRequest: Boolean = false,
    var countMessageWithImage: Int = 0,
    var isHiddenByUser: Boolean = false,
    var isMessageRead: Boolean,
    var isCompleted: Boolean = true,
    var isFreeImage: Boolean = false,
)
