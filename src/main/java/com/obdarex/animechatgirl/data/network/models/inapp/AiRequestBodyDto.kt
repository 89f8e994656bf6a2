package com.obdarex.animechatgirl.data.network.models.inapp

import com.google.gson.annotations.SerializedName

/**
 * Body of a plain (not streamed) chat/completions request.
 */
data class AiRequestBodyDto(
    @SerializedName("model")
    val model: String = "gpt-3.5-turbo",
    @SerializedName("messages")
    val messages: List<ChatMessageDto>,
    @SerializedName("max_tokens")
    val maxTokens: Int = 120
)
