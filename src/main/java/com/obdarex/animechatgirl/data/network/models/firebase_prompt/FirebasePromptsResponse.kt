/*
 * Wraps the list of level prompts found under the JSON key "prompts".
 */
package com.obdarex.animechatgirl.data.network.models.firebase_prompt

import com.google.gson.annotations.SerializedName

data class FirebasePromptsResponse(
    @SerializedName("prompts")
    var prompts: List<FirebasePromptDto>
)
