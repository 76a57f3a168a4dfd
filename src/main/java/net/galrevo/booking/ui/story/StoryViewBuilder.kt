package net.galrevo.booking.ui.story

/**
 * How FragmentStoryView is made: the story to open on (null or blank: the first) and the listener
 * that loads the stories.
 */
class StoryViewBuilder(
    val storyId: String?,
    val storyViewListener: StoryViewListener?
) {
    fun build() = FragmentStoryView(this)
}
