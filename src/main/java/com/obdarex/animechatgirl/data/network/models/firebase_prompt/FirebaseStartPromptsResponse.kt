package com.obdarex.animechatgirl.data.network.models.firebase_prompt

import com.google.gson.annotations.SerializedName

/**
 * Wrapper class for start prompts response
 */
data class FirebaseStartPromptsResponse(
    @SerializedName("start_prompts")
    var prompts: List<FirebaseStartPromptDto>
)
