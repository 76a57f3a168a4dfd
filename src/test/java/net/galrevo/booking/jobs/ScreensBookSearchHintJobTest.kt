package net.galrevo.booking.jobs

import android.view.View
import android.widget.TextView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J5, J6: the book chooser's search field says what it searches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensBookSearchHintJobTest {
    @After fun close() = JobHarness.closeScreens()

    /** A user taps the toolbar's book name; the chooser opens and its empty search field reads "جستجو در همه دفترها". */
    @Test
    fun theBookChoosersSearchFieldShowsItsHint() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val bookName = main.findViewById<TextView>(R.id.tv_name_book)
        JobHarness.waitFor("the active book's name") { bookName.text.toString() == "shop" }
        val row = main.findViewById<View>(R.id.layout_name_book)
        JobHarness.waitFor("the book name shown") { row.isShown && row.width > 0 && row.height > 0 }
        row.performClick()
        fun chooser() = main.supportFragmentManager.findFragmentByTag("choose_book") as BottomSheetPagingListBook?
        JobHarness.waitFor("the book chooser") { chooser()?.isResumed == true }
        val search = chooser()!!.binding.searchInput
        JobHarness.waitFor("the search field shown") { search.isShown && search.width > 0 && search.height > 0 }
        assertEquals("", search.text.toString())
        assertEquals("جستجو در همه دفترها", search.hint?.toString())
    }
}
