package net.galrevo.booking.ui.story

import model.Story
import unnamed.ActionResult

/** What the screen that opens FragmentStoryView gives it: the stories to show, and the viewers list of one. */
interface StoryViewListener {
    /** The stories' owner with the stories (a CardInfo in a SuccessResult), or the failure; runs off the main thread. */
    suspend fun loadStories(): ActionResult<*>?

    suspend fun showViewers(story: Story)
}
