/*
 * Story entry mapped by Gson. Every field except isVisitedByVisitor is private, so only the
 * visited flag, read from the JSON key visitedByVisitor, is readable from outside.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StoryItem(
    @SerializedName("id")
    private val id: String,

    @SerializedName("content")
    private val content: String,

    @SerializedName("backgroundColor")
    private val backgroundColor: String,

    @SerializedName("visitCount")
    private val visitCount: Int,

    @SerializedName("createdAt")
    private val createdAt: String,

    @SerializedName("visitedByVisitor")
    val isVisitedByVisitor: Boolean
)
