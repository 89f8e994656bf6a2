package com.obdarex.animechatgirl.data.network.models.inapp

import com.google.gson.annotations.SerializedName

/**
 * Reply of a plain chat/completions request; callers read choices[0].message.content.
 */
data class AiResponseDto(
    @SerializedName("choices")
    val choices: List<AiChoiceDto>? = null
)

data class AiChoiceDto(
    @SerializedName("message")
    val message: ChatMessageDto? = null
)
