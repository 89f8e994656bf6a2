/*
 * Holds a JSON object's flagged, categories and category_scores fields, which Gson maps by the
 * annotated keys into nullable, mutable properties.
 */
package unnamed

import com.obdarex.animechatgirl.data.network.models.CategoriesDto
import com.obdarex.animechatgirl.data.network.models.CategoryScores
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, a missing key leaves flagged null and the two nested
 * objects freshly built, while an explicit JSON null still gives null.
 */
data class ResultsDto(
    @SerializedName("flagged")
    var flagged: Boolean? = null,
    @SerializedName("categories")
    var categories: CategoriesDto? = CategoriesDto(),
    @SerializedName("category_scores")
    var categoryScores: CategoryScores? = CategoryScores()
)
