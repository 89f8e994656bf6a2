/*
 * Pairs a role with its opening prompt; the prompt field maps to the JSON key "start_prompt".
 */
package com.obdarex.animechatgirl.data.network.models.firebase_prompt

import com.google.gson.annotations.SerializedName

data class FirebaseStartPromptDto(
    @SerializedName("role")
    var role: String,
    @SerializedName("start_prompt")
    var prompt: String
)
