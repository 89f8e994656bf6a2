/*
 * Serializable message pairing required text content with a ChatRole; decoding fails if either
 * field is missing.
 */
package com.obdarex.animechatgirl.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessage(
    val content: String,
    val role: ChatRole
)
