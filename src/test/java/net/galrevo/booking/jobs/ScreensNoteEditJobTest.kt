package net.galrevo.booking.jobs

import android.view.View
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.dialog.BottomSheetNoteDescription
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.view.fragments.note.NoteCreationFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12 on the ledger: a note row, tapped, opens the note for editing. */
@RunWith(RobolectricTestRunner::class)
class ScreensNoteEditJobTest {
    /** A note written from the ledger's note button; a tap on its row opens the note screen with its text and the edit actions. */
    @Test
    fun aNoteRowOnTheLedgerOpensTheNoteToEdit() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val (main, ledger) = openLedger(newPartner(book, "ali", "09121234567").sortable())
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        ledger.binding.customerStatusView.binding.btnNote.performClick()
        JobHarness.waitFor("the note screen") { (shown() as? NoteCreationFragment)?.isResumed == true }
        val form = shown() as NoteCreationFragment
        form.binding.descriptionItem.binding.root.performClick()
        fun sheet() = form.parentFragmentManager.fragments.singleOrNull { it is BottomSheetNoteDescription && it.isResumed } as BottomSheetNoteDescription?
        JobHarness.waitFor("the description sheet") { sheet() != null }
        sheet()!!.binding.descriptionInput.setText("call back on monday")
        sheet()!!.binding.header.binding.confirmButton.performClick()
        JobHarness.waitFor("the note's text") { form.binding.descriptionItem.getHintText() == "call back on monday" }
        form.binding.btnSaveNote.performClick()
        JobHarness.waitFor("the ledger again") { (shown() as? CustomerFragment)?.isResumed == true }
        val back = shown() as CustomerFragment
        JobHarness.waitFor("the note's row") { back.billsAdapterPaging.itemCount == 1 }

        back.binding.recyclerView.row(0).performClick()
        JobHarness.waitFor("the note screen again") { (shown() as? NoteCreationFragment)?.isResumed == true }
        val screen = shown() as NoteCreationFragment
        JobHarness.waitFor("the note's text") { screen.binding.descriptionItem.getHintText() == "call back on monday" }
        // the edit mode reaches the screen through its own flow (isEditModeLive), on another thread than the text's
        JobHarness.waitFor("the edit button's word") { screen.binding.btnSaveNote.text.toString() == "ثبت تغییرات" }
        assertEquals(View.VISIBLE, screen.binding.actionDeleteNote.visibility)
    }
}
