package net.galrevo.booking.jobs

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetNoteDescription
import net.galrevo.booking.ui.view.dialog.BottomSheetReminders
import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.note.NoteCreationFragment
import net.galrevo.booking.ui.view.fragments.reminders.ReminderCreateUpdateFragment
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.b
import stubserver.s
import unnamed.PartnerDto2
import unnamed.toBillModel

/** J20 and J12 through the screens: reminders and notes on a partner, made on his ledger. */
@RunWith(RobolectricTestRunner::class)
class ScreensReminderNoteJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** A signed-in user with an active book and a partner "ali" with a phone; his ledger open. */
    private fun aliOnHisLedger(): Pair<PartnerDto2, CustomerFragment> {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val ali = newPartner(book, "ali", "09121234567")
        val (main, ledger) = openLedger(ali.sortable())
        this.main = main
        return ali to ledger
    }

    private fun nodes(screen: Fragment): List<SemanticsNode> {
        val root = ((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root)
    }

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null

    /** The reminders screen, from the More screen's "یادآورها" row (the app opened again). */
    private fun openReminders(): RemindersFragment {
        main = JobHarness.activity(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.let { it.isResumed && nodes(it).any { n -> n.text() == "یادآورها" } } == true }
        nodes(shown()!!).single { it.text() == "یادآورها" }.config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the reminders screen") { (shown() as? RemindersFragment)?.isResumed == true }
        return shown() as RemindersFragment
    }

    /** Taps the reminder's row on the reminders screen and gives its sheet. */
    private fun sheetOf(screen: RemindersFragment, text: String): BottomSheetViewReminder {
        fun sheet() = main.supportFragmentManager.fragments.singleOrNull { it is BottomSheetViewReminder && it.isResumed } as BottomSheetViewReminder?
        JobHarness.waitFor("no sheet open") { sheet() == null }
        JobHarness.waitFor("the reminder's row") { nodes(screen).any { it.text() == text } }
        nodes(screen).single { SemanticsActions.OnClick in it.config && it.children.any { c -> c.text() == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the reminder sheet") { sheet() != null }
        return sheet()!!
    }

    private fun reminders() = BillsSetup.rows("select id, partnerId, description from ReminderItem where deleted = 0")

    /** The new-reminder form of [ledger]'s partner: the ledger's reminder button, then the sheet's new-reminder button. */
    private fun reminderForm(ledger: CustomerFragment): View {
        ledger.binding.customerStatusView.binding.btnReminder.performClick()
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetReminders && it.isResumed }
        JobHarness.waitFor("the partner's reminders sheet") { sheet() != null }
        sheet()!!.requireView().findViewById<View>(R.id.btn_submit).performClick()
        JobHarness.waitFor("the reminder form") { (shown() as? ReminderCreateUpdateFragment)?.isResumed == true }
        return shown()!!.requireView()
    }

    /** A reminder written on [ledger]'s new-reminder form. */
    private fun remind(ledger: CustomerFragment, text: String) {
        val form = reminderForm(ledger)
        form.findViewById<EditText>(R.id.et_description).setText(text)
        form.findViewById<View>(R.id.btn_submit).performClick()
        JobHarness.waitFor("the ledger again") { (shown() as? CustomerFragment)?.isResumed == true }
    }

    /** J20: a reminder made on the ledger is saved (Room and the stand-in) and listed on the reminders screen. */
    @Test
    fun aReminderMadeOnTheLedgerIsSavedAndListed() {
        val (ali, ledger) = aliOnHisLedger()
        remind(ledger, "collect the rent")
        val (id, partnerId, text) = reminders().single()
        assertEquals(listOf(ali.partnerId.toHexString(), "collect the rent"), listOf(partnerId, text))
        assertEquals("collect the rent", JobHarness.srv.store.c("reminders")[id!!]?.s("description"))
        val screen = openReminders()
        JobHarness.waitFor("the reminder's row") { nodes(screen).mapNotNull { it.text() }.containsAll(listOf("ali", "collect the rent")) }
        JobHarness.closeScreens()
    }

    /** J20: a description over 255 characters is refused on the form and nothing is sent; shortened, it is saved. */
    @Test
    fun aReminderOver255CharactersIsSentOnlyOnceShortened() {
        val (_, ledger) = aliOnHisLedger()
        val form = reminderForm(ledger)
        val description = form.findViewById<EditText>(R.id.et_description)
        val submit = form.findViewById<TextView>(R.id.btn_submit)
        description.setText("a".repeat(256))
        assertTrue(submit.isShown && submit.width > 0 && submit.text == main.getString(R.string.submit_reminder))
        submit.performClick()
        val error = form.findViewById<TextView>(R.id.tv_description_error)
        assertEquals(main.getString(R.string.error_description_is_too_long) to true, error.text.toString() to error.isShown)
        description.setText("collect the rent")
        submit.performClick()
        JobHarness.waitFor("the ledger again") { (shown() as? CustomerFragment)?.isResumed == true }
        assertEquals(listOf("collect the rent"), reminders().map { it[2] })
        JobHarness.closeScreens()
    }

    /** J20: the reminder's sheet dials and texts the partner's stored phone, and its edit action updates the reminder. */
    @Test
    fun theReminderSheetCallsTextsAndEdits() {
        val (ali, ledger) = aliOnHisLedger()
        remind(ledger, "pay the supplier")
        val phone = partnerRow(ali).phone
        val screen = openReminders()

        sheetOf(screen, "pay the supplier").binding.actionCall.performClick()
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:$phone", call.action to call.dataString)
        sheetOf(screen, "pay the supplier").binding.actionSms.performClick()
        val sms = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "smsto:$phone", sms.action to sms.dataString)

        sheetOf(screen, "pay the supplier").binding.actionEdit.performClick()
        JobHarness.waitFor("the edit form") { (shown() as? ReminderCreateUpdateFragment)?.isResumed == true }
        val form = shown()!!.requireView()
        form.findViewById<EditText>(R.id.et_description).setText("pay the supplier today")
        form.findViewById<View>(R.id.btn_submit).performClick()
        JobHarness.waitFor("the reminders screen again") { (shown() as? RemindersFragment)?.isResumed == true }
        val (id, partnerId, text) = reminders().single()
        assertEquals(listOf(ali.partnerId.toHexString(), "pay the supplier today"), listOf(partnerId, text))
        assertEquals("pay the supplier today", JobHarness.srv.store.c("reminders")[id!!]?.s("description"))
        JobHarness.closeScreens()
    }

    /** Types [text] into the note screen's description sheet and confirms it. */
    private fun describe(screen: NoteCreationFragment, text: String) {
        screen.binding.descriptionItem.binding.root.performClick()
        fun sheet() = screen.parentFragmentManager.fragments.singleOrNull { it is BottomSheetNoteDescription && it.isResumed } as BottomSheetNoteDescription?
        JobHarness.waitFor("the description sheet") { sheet() != null }
        sheet()!!.binding.descriptionInput.setText(text)
        sheet()!!.binding.header.binding.confirmButton.performClick()
        JobHarness.waitFor("the note's text") { screen.binding.descriptionItem.getHintText() == text }
    }

    /** The ledger's note, opened for editing as the ledger opens it (action_customer_fragment_to_note_creation_fragment_in_order_to_edit). */
    private fun openNote(ledger: CustomerFragment, noteId: String): NoteCreationFragment {
        val note = runBlocking { JobHarness.db.billDao().getBillWithBankName(noteId) }!!.bill.toBillModel()
        ledger.safeNavigate(R.id.action_customer_fragment_to_note_creation_fragment_in_order_to_edit,
            Bundle().apply { putString("note", Gson().toJson(note)) })
        JobHarness.waitFor("the note screen") { (shown() as? NoteCreationFragment)?.isResumed == true }
        return shown() as NoteCreationFragment
    }

    /** J12: a note written from the ledger's note button is saved and shown on the ledger, then edited and deleted. */
    @Test
    fun aNoteWrittenOnTheLedgerIsEditedAndDeleted() {
        val (_, ledger) = aliOnHisLedger()
        fun notes() = BillsSetup.rows("select billId, description from Bill where type = 'note' and deleted = 0")
        ledger.binding.customerStatusView.binding.btnNote.performClick()
        JobHarness.waitFor("the note screen") { (shown() as? NoteCreationFragment)?.isResumed == true }
        describe(shown() as NoteCreationFragment, "call back on monday")
        (shown() as NoteCreationFragment).binding.btnSaveNote.performClick()
        JobHarness.waitFor("the ledger again") { (shown() as? CustomerFragment)?.isResumed == true }
        val id = notes().single().let { assertEquals("call back on monday", it[1]); it[0]!! }
        assertEquals("call back on monday", JobHarness.srv.store.c("bills")[id]?.s("describe"))
        val back = shown() as CustomerFragment
        JobHarness.waitFor("the note's row") { back.billsAdapterPaging.itemCount == 1 }
        assertEquals("call back on monday", back.binding.recyclerView.row(0).findViewById<android.widget.TextView>(R.id.tv_note_description).text.toString())

        describe(openNote(back, id), "call back on tuesday")
        (shown() as NoteCreationFragment).binding.btnSaveNote.performClick()
        JobHarness.waitFor("the ledger again") { (shown() as? CustomerFragment)?.isResumed == true }
        assertEquals(listOf(listOf(id, "call back on tuesday")), notes())
        assertEquals("call back on tuesday", JobHarness.srv.store.c("bills")[id]?.s("describe"))

        openNote(shown() as CustomerFragment, id).binding.actionDeleteNote.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        JobHarness.waitFor("the note deleted") { notes().isEmpty() && (shown() as? CustomerFragment)?.isResumed == true }
        assertEquals(true, JobHarness.srv.store.c("bills")[id]!!.b("deleted"))
        JobHarness.closeScreens()
    }
}
