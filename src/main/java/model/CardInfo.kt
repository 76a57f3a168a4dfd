package model

import com.google.gson.annotations.SerializedName
import unnamed.ProfileImage

/**
 * Whose stories the story view shows, as the server's user profile gives it: the business title
 * (shown first), the person's name, the logo and the stories.
 */
data class CardInfo(
    @SerializedName("businessTitle") val title: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("logo") val logo: ProfileImage?,
    @SerializedName("stories") val stories: List<Story>?
)
