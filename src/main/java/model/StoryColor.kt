package model

/**
 * One background colour the story screen offers: the colour ("#AARRGGBB", from R.array.story_colors)
 * and whether it is the one picked (isDefault; the screen posts the flagged colour).
 */
data class StoryColor(
    val color: String,
    val isDefault: Boolean
)
