package net.galrevo.booking.ui.story

import stories.StoryVisitor

/** A story open in FragmentStoryView and who has seen it: what the story visitors sheet shows. */
data class StoryInfo(
    val storyView: FragmentStoryView?,
    val visitors: List<StoryVisitor>?,
)
