/*
 * Decodes one streamed completion chunk, and no field has a default, so each is required.
 */
package com.obdarex.animechatgirl.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatCompletionDelta(
    val id: String,
    val created: Int,
    val model: String,
    val choices: List<ChatChoiceDelta>,
)
