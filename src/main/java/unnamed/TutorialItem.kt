package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only expanded can change, and it starts false when built in code.
 */
data class TutorialItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("videoUrl")
    val videoUrl: String,
    var expanded: Boolean = false
)
