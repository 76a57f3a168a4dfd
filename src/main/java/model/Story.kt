package model

import com.google.gson.annotations.SerializedName

/** A story as the story view pages through it: its id, text and background colour (a StoryItem of the server). */
data class Story(
    @SerializedName("id") val id: String,
    @SerializedName("content") val content: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?
)
