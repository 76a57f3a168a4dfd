package models

import com.google.gson.annotations.SerializedName

/**
 * The body of POST /stories: the story's text and its background colour, the two things the
 * story screen asks for (the fields a story carries back, see StoryItem).
 */
data class CreateStoryBody(
    @SerializedName("content") val content: String,
    @SerializedName("backgroundColor") val backgroundColor: String
)
