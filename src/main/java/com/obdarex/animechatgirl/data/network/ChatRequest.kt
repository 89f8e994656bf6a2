/*
 * Serializable request body for a chat completion call: model name, message history and sampling
 * settings.
 */
package com.obdarex.animechatgirl.data.network

import kotlinx.serialization.Serializable

/**
 * Property names are snake_case because kotlinx serialization uses them unchanged as the JSON
 * keys.
 */
@Serializable
data class ChatRequest(
    val model: String,
    val messages: List<ChatMessage>,
    val temperature: Double = 0.5,
    val max_tokens: Int = 120,
    val stream: Boolean = false,
    val frequency_penalty: Double = 0.0,
    val presence_penalty: Double = 0.0
)
