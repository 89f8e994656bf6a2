package com.obdarex.animechatgirl.data.network.models.inapp

import com.google.gson.annotations.SerializedName

/**
 * One message of a chat/completions request or reply; role is "user" or "assistant".
 */
data class ChatMessageDto(
    @SerializedName("role")
    val role: String,
    @SerializedName("content")
    val content: String
)
