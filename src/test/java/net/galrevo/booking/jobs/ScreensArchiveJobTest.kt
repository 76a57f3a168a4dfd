package net.galrevo.booking.jobs

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveBook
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
    /** Nothing in the build opens the book sheet yet, so it is shown in MainActivity with the arguments it reads. */
    @Test
    fun theArchiveBookSheetNamesTheBookAndArchivesIt() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())

        val main = JobHarness.activity(MainActivity::class.java)
        val sheet = BottomSheetAskArchiveBook()
        sheet.arguments = Bundle().apply {
            putString("book_id_delete", book.bookId.toHexString())
            putString("book_name_delete", book.name)
        }
        sheet.show(main.supportFragmentManager, "archive")
        JobHarness.waitFor("the archive book sheet") { sheet.isResumed }
        val warning = sheet.requireView().findViewById<android.view.View>(R.id.warning_book)
            .findViewById<TextView>(R.id.tv_description).text.toString()
        assertTrue(warning, warning.startsWith("shop"))

        val vm = ViewModelProvider(sheet)[BookViewModelFactory::class.java]
        JobHarness.waitFor("the sheet's book loaded") { vm.bookState.value.currentBookId != null }
        sheet.requireView().findViewById<android.view.View>(R.id.btn_delete_book).performClick()
        val answer = JobHarness.await(vm.uiState) { it !is LoadingState }
        assertTrue(answer.toString(), answer is SuccessResult<*>)
    }
}
