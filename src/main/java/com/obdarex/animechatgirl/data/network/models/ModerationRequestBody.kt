/*
 * Request body whose one field Gson writes under the JSON key "input".
 */
package com.obdarex.animechatgirl.data.network.models

import com.google.gson.annotations.SerializedName

data class ModerationRequestBody(
    @SerializedName("input")
    val input: String
)
