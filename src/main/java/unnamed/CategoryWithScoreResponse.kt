/*
 * Gson response that pairs a category name with a score, which defaults to zero.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CategoryWithScoreResponse(
    @SerializedName("category")
    var category: String,
    @SerializedName("score")
    var score: Float=0f
)
