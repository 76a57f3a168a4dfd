package stories

import com.google.gson.annotations.SerializedName

/**
 * One visitor of a story, as GET /stories/{id}/visitors lists them: who saw it (the story visitors
 * sheet shows the name and the phone).
 */
data class StoryVisitor(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
)
