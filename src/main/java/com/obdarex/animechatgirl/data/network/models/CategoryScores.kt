/*
 * Gson model of the moderation reply's per-category scores, plus a threshold test on the sexual
 * score alone.
 */
package com.obdarex.animechatgirl.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * The moderation scores (0..1) of results[0].category_scores, under the API's category names.
 */
data class CategoryScores(
    @SerializedName("sexual") val sexual: Double? = null,
    @SerializedName("hate") val hate: Double? = null,
    @SerializedName("harassment") val harassment: Double? = null,
    @SerializedName("self-harm") val selfHarm: Double? = null,
    @SerializedName("sexual/minors") val sexualMinors: Double? = null,
    @SerializedName("hate/threatening") val hateThreatening: Double? = null,
    @SerializedName("violence/graphic") val violenceGraphic: Double? = null,
    @SerializedName("self-harm/intent") val selfHarmIntent: Double? = null,
    @SerializedName("self-harm/instructions") val selfHarmInstructions: Double? = null,
    @SerializedName("harassment/threatening") val harassmentThreatening: Double? = null,
    @SerializedName("violence") val violence: Double? = null
)

/**
 * Threshold used by isSexualScoreOverLimit; no other score is checked against a limit here.
 */
private const val SEXUAL_SCORE_LIMIT = 0.5

/**
 * A missing score counts as 0.0, and the test is strict: 0.5 gives false, 0.51 gives true.
 */
fun isSexualScoreOverLimit(scores: CategoryScores): Boolean = (scores.sexual ?: 0.0) > SEXUAL_SCORE_LIMIT
