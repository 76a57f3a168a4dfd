package net.galrevo.booking.jobs

import android.view.View
import android.widget.TextView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook
import net.galrevo.booking.ui.viewModel.BookViewModelFactory
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.SuccessResult

/** J6: the book chooser's archived view says that nothing is archived, and with one archived book shows its banner. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensBookChooserArchivedJobTest {
    @After fun close() = JobHarness.closeScreens()

    private fun View.tappable() = assertTrue("$this shows with a size", isShown && width > 0 && height > 0)

    /** No archived book: the archive toggle shows the empty page's title. Then "shop" is archived: the list shows it under the banner's words. */
    @Test
    fun theArchivedViewShowsItsEmptyTitleAndThenItsBanner() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("home").bookId.toHexString())
        val shop = newBook("shop")
        val main = JobHarness.activity(MainActivity::class.java)
        fun chooser() = main.supportFragmentManager.findFragmentByTag("choose_book") as BottomSheetPagingListBook?
        val row = main.findViewById<View>(R.id.layout_name_book)
        JobHarness.waitFor("the book name shown") { row.isShown && row.width > 0 && row.height > 0 }
        row.performClick()
        JobHarness.waitFor("the book chooser") { chooser()?.isResumed == true }
        val binding = chooser()!!.binding
        binding.archiveToggle.apply { tappable(); assertTrue(drawable != null) }.performClick()

        val title = binding.emptyPageLayout.binding.titleView
        JobHarness.waitFor("the empty page's title (reads '${title.text}')") { title.isShown && title.text.toString() == "موردی پیدا نشد" }
        title.tappable()
        assertFalse(binding.infoBanner.isShown)

        val archive = JobHarness.viewModel(BookViewModelFactory::class.java)
        archive.setBookIdAndCurrentBookName(shop.bookId.toHexString())
        JobHarness.waitFor("the book loaded") { archive.bookState.value.bookName == "shop" }
        archive.deleteBook()
        JobHarness.await(archive.uiState) { it is SuccessResult }

        JobHarness.waitFor("the archived book") { chooser()!!.listBookAdapter.snapshot().items.map { it.name } == listOf("shop") }
        val banner = binding.infoBanner.findViewById<TextView>(R.id.tv_description)
        JobHarness.waitFor("the banner's words") {
            banner.isShown && banner.text.toString() == "دفترهای حساب بایگانی\u200cشده در این بخش نگه داشته می\u200cشوند"
        }
        banner.tappable()
        assertFalse(binding.emptyPageLayout.isShown)
    }
}
