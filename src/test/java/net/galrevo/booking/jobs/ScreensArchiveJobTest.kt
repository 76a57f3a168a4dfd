package net.galrevo.booking.jobs

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveBook
import net.galrevo.booking.ui.view.fragments.book.EditBookFragment
import net.galrevo.booking.ui.view.fragments.home.HomeFragment
import net.galrevo.booking.ui.view.fragments.result.SuccessFragment
import net.galrevo.booking.ui.viewModel.BookViewModelFactory
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LoadingState
import unnamed.SuccessResult

/** The archive confirmation sheets (J6 books). */
@RunWith(RobolectricTestRunner::class)
class ScreensArchiveJobTest {
    /** The edit-book screen's delete item opens the sheet (the graph's deleteBookBottomSheet) with the book; after the archive, Back leaves the success screen for home. */
    @Test
    fun theArchiveBookSheetNamesTheBookAndArchivesIt() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        JobHarness.waitFor("the home screen") { host.childFragmentManager.primaryNavigationFragment?.isResumed == true }
        main.findViewById<android.view.View>(R.id.iv_book_edit).performClick()
        JobHarness.waitFor("the edit-book screen") { (host.childFragmentManager.primaryNavigationFragment as? EditBookFragment)?.isResumed == true }
        val edit = host.childFragmentManager.primaryNavigationFragment as EditBookFragment
        JobHarness.waitFor("the book's name") { edit.binding.bookName.hintText == "shop" }
        edit.binding.deleteBook.performClick()
        val shownSheet = { host.childFragmentManager.fragments.filterIsInstance<BottomSheetAskArchiveBook>().singleOrNull() }
        JobHarness.waitFor("the archive book sheet") { shownSheet()?.isResumed == true }
        val sheet = shownSheet()!!
        val warning = sheet.requireView().findViewById<android.view.View>(R.id.warning_book)
            .findViewById<TextView>(R.id.tv_description).text.toString()
        assertTrue(warning, warning.startsWith("shop"))

        val vm = ViewModelProvider(sheet)[BookViewModelFactory::class.java]
        JobHarness.waitFor("the sheet's book loaded") { vm.bookState.value.currentBookId != null }
        sheet.requireView().findViewById<android.view.View>(R.id.btn_delete_book).performClick()
        val answer = JobHarness.await(vm.uiState) { it !is LoadingState }
        assertTrue(answer.toString(), answer is SuccessResult<*>)
        // the success screen; Back leads to the home screen, not to the archived book's edit screen
        JobHarness.waitFor("the success screen") { (host.childFragmentManager.primaryNavigationFragment as? SuccessFragment)?.isResumed == true }
        main.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("the home screen again") { (host.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.isResumed == true }
        JobHarness.closeScreens()
    }
}
