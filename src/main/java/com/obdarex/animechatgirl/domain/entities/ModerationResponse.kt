/*
 * Carries two moderation flags, one for stop words and one for harassment.
 */
package com.obdarex.animechatgirl.domain.entities

data class ModerationResponse(
    val stopWords: Boolean,
    val harassment: Boolean,
)
