/*
 * Holds one choice of a streamed chunk, while @Transient keeps finishReason out of decoding,
 * leaving it null.
 */
package com.obdarex.animechatgirl.data.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChatChoiceDelta(
    val index: Int,
    val delta: ChatDelta,
    @Transient val finishReason: String? = null,
)
