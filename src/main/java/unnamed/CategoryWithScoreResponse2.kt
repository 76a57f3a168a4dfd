/*
 * Gson-mapped category name with its float score.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CategoryWithScoreResponse2(
    @SerializedName("category")
    val category: String,
    @SerializedName("score")
    val score: Float
) {
    /**
     * Prints the class name without its suffix.
     */
    override fun toString(): String = "CategoryWithScoreResponse(category=$category, score=$score)"
}
