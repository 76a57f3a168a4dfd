package net.galrevo.booking.jobs

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import model.CardInfo
import model.Story
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.story.FragmentStoryCreate
import net.galrevo.booking.ui.story.StoryViewBuilder
import net.galrevo.booking.ui.story.StoryViewListener
import net.galrevo.booking.ui.story.ViewModelCreateStory
import net.galrevo.booking.ui.view.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import unnamed.ActionResult
import unnamed.LoadingState
import unnamed.SuccessResult

/** J26 stories: a new story posted with its colour and text, and the full-screen story view. */
@RunWith(RobolectricTestRunner::class)
class ScreensStoriesJobTest {
    /** Nothing in the build opens the story screen, so it is added to MainActivity: the picked colour and the text reach the stand-in. */
    @Test
    fun aNewStoryIsPostedWithItsColourAndText() {
        val token = JobHarness.signIn()
        val main = JobHarness.activity(MainActivity::class.java)
        val screen = FragmentStoryCreate()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertSame(JobHarness.component.promptHelperProvider.get(), screen.promptHelper)
        val vm = ViewModelProvider(screen)[ViewModelCreateStory::class.java]

        val colors = screen.requireView().findViewById<RecyclerView>(R.id.rv_colors)
        JobHarness.waitFor("the colour swatches") { colors.childCount == 6 }
        colors.getChildAt(1).performClick()
        JobHarness.waitFor("the second colour picked") { colors.getChildAt(1).isSelected && !colors.getChildAt(3).isSelected }
        screen.requireView().findViewById<EditText>(R.id.et_story).setText("fresh bread today")
        screen.requireView().findViewById<TextView>(R.id.btn_register).performClick()

        val answer = JobHarness.await(vm.creationState) { it !is LoadingState }
        assertTrue(answer.toString(), answer is SuccessResult<*>)
        val stories = JobHarness.call("GET", "users/my-profile", token = token)["stories"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("fresh bread today" to "#FF43A047"), stories.map { it["content"].asString to it["backgroundColor"].asString })
        JobHarness.closeScreens()
    }

    /**
     * Nothing in the build opens the view (its opener, which hands it the listener, is not in the sources), so the
     * listener here reads the stories from the stand-in's profile as an opener would. The view opens on the second
     * story under the business title; leaving the app while a story runs closes it without a second dismiss.
     */
    @Test
    fun theStoryViewShowsTheStoredStories() {
        val token = JobHarness.signIn()
        JobHarness.call("PATCH", "users/my-profile", """{"businessTitle":"Bakery"}""", token)
        JobHarness.call("POST", "stories", """{"content":"open at 8","backgroundColor":"#FF1E88E5"}""", token)
        val second = JobHarness.call("POST", "stories", """{"content":"closed on Friday","backgroundColor":"#FFE53935"}""", token)["id"].asString
        val main = JobHarness.activity(MainActivity::class.java)
        val view = StoryViewBuilder(second, object : StoryViewListener {
            override suspend fun loadStories(): ActionResult<*> =
                SuccessResult(Gson().fromJson(JobHarness.call("GET", "users/my-profile", token = token), CardInfo::class.java))
            override suspend fun showViewers(story: Story) {}
        }).build()
        // frames then come only as the clock moves, so the story's 9 s timer does not run out at once
        ShadowChoreographer.setPaused(true)
        view.show(main.supportFragmentManager, "story")
        JobHarness.waitFor("the story view") { view.isResumed }
        assertSame(JobHarness.component.promptHelperProvider.get(), view.promptHelper)

        val pager = view.requireView().findViewById<ViewPager2>(R.id.view_pager)
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView
        JobHarness.waitFor("the stories, on the second") { pager.adapter!!.itemCount == 2 && pager.currentItem == 1 && page() != null }
        assertEquals("Bakery", view.binding.tvUserName.text.toString())
        assertEquals("closed on Friday", page()!!.findViewById<TextView>(R.id.content).text.toString())
        JobHarness.closeScreens()
    }
}
