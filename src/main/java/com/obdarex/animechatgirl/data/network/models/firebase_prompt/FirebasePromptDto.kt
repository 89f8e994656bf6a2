/*
 * Pairs a numeric level with its prompt text, read from the JSON keys "level" and "prompt".
 */
package com.obdarex.animechatgirl.data.network.models.firebase_prompt

import com.google.gson.annotations.SerializedName

data class FirebasePromptDto(
    @SerializedName("level")
    var level: Int,
    @SerializedName("prompt")
    var prompt: String
)
