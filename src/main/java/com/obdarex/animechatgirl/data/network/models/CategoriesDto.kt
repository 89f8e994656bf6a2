/*
 * Gson model of the moderation reply's category flags, plus a check of whether any flag is raised.
 * Each flag is nullable, so a flag absent from the JSON stays null.
 */
package com.obdarex.animechatgirl.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * The moderation flags of results[0].categories, under the API's category names.
 */
data class CategoriesDto(
    @SerializedName("sexual") val sexual: Boolean? = null,
    @SerializedName("hate") val hate: Boolean? = null,
    @SerializedName("harassment") val harassment: Boolean? = null,
    @SerializedName("self-harm") val selfHarm: Boolean? = null,
    @SerializedName("sexual/minors") val sexualMinors: Boolean? = null,
    @SerializedName("hate/threatening") val hateThreatening: Boolean? = null,
    @SerializedName("violence/graphic") val violenceGraphic: Boolean? = null,
    @SerializedName("self-harm/intent") val selfHarmIntent: Boolean? = null,
    @SerializedName("self-harm/instructions") val selfHarmInstructions: Boolean? = null,
    @SerializedName("harassment/threatening") val harassmentThreatening: Boolean? = null,
    @SerializedName("violence") val violence: Boolean? = null
)

/**
 * Only an explicit true counts, so null and false are treated alike. A reply with every flag
 * absent gives false, while hate = true with all others null gives true.
 */
fun isAnyFieldTrue(categories: CategoriesDto): Boolean = with(categories) {
    listOf(
        sexual, hate, harassment, selfHarm, sexualMinors, hateThreatening, violenceGraphic,
        selfHarmIntent, selfHarmInstructions, harassmentThreatening, violence
    ).any { it == true }
}
