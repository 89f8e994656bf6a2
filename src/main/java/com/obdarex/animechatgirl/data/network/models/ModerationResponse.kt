/*
 * Moderation reply read from the JSON keys id, model and results; unless set, id and model are
 * null and results is an empty list.
 */
package com.obdarex.animechatgirl.data.network.models

import com.google.gson.annotations.SerializedName
import unnamed.ResultsDto

data class ModerationResponse(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("model")
    var model: String? = null,

    @SerializedName("results")
    var results: ArrayList<ResultsDto> = arrayListOf()

)
