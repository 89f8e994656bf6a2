/*
 * Serializable holder for optional chat text; a missing content field decodes as null.
 */
package com.obdarex.animechatgirl.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatDelta(val content: String? = null)
