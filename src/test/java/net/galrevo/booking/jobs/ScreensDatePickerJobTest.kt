package net.galrevo.booking.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.jobs.ComposeWindows.all
import net.galrevo.booking.jobs.ComposeWindows.idle
import net.galrevo.booking.jobs.ComposeWindows.pairs
import net.galrevo.booking.jobs.ComposeWindows.roots
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.jobs.ComposeWindows.texts
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bill form's date picker (DateTextField's ShamsiDatePicker). */
@RunWith(RobolectricTestRunner::class)
class ScreensDatePickerJobTest {
    @After
    fun close() = JobHarness.closeScreens()

    /** Taps [v] as a user can: shown, with a size and a word. */
    private fun tapShown(v: TextView) {
        assertTrue("'${v.text}' ${v.width}x${v.height} shown=${v.isShown}", v.isShown && v.width > 0 && v.height > 0 && v.text.isNotBlank())
        v.performClick()
    }

    /** The innermost clickable showing [label], topmost window last, with its root. */
    private fun clickable(form: BillInvoiceActivity, label: String) =
        pairs(form).lastOrNull { (_, n) -> SemanticsActions.OnClick in n.config && all(n).any { it.text() == label } }

    /** A finger's tap on the shown clickable with [label]: down and up at its centre on its own window. */
    private fun touch(form: BillInvoiceActivity, label: String) {
        try { JobHarness.waitFor("\"$label\"") { clickable(form, label) != null } } catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${texts(form)}") }
        roots(form).forEach { it.measureAndLayoutForTest() }
        val (root, node) = clickable(form, label)!!
        assertTrue("\"$label\" ${node.size}", node.size.width > 0 && node.size.height > 0)
        val c = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        idle()
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        idle()
    }

    /** J9: the date opens the picker in its own window over the bill form, the date field keeps its size, and the picked day shows in it. */
    @Test
    fun theBillFormsDatePickerShowsOverTheForm() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        runBlocking { JobHarness.component.createApiRepository().updateSubscription().collect() }
        val (main, ledger) = openLedger(newPartner(book, "Ali").sortable())
        tapShown(ledger.binding.btnNewBill)
        JobHarness.waitFor("the bill kind sheet") { ledger.childFragmentManager.fragments.any { it is BottomSheetDoubleButtons && it.isResumed } }
        tapShown((ledger.childFragmentManager.fragments.single { it is BottomSheetDoubleButtons } as BottomSheetDoubleButtons).binding!!.btnRed)
        val form = JobHarness.activity(BillInvoiceActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent)
        JobHarness.waitFor("the bill form") { texts(form).contains("پول دادم") }

        val field = clickable(form, "تاریخ")!!.second
        val shown = all(field).mapNotNull { it.text() }.single { '/' in it }
        touch(form, "تاریخ")
        JobHarness.waitFor("the picker") { clickable(form, "تایید") != null }
        assertNotEquals("the picker's own window", form.window.decorView, clickable(form, "تایید")!!.first.view.rootView)
        assertEquals(field.size, clickable(form, "تاریخ")!!.second.size)

        val day = if (shown.endsWith("/10")) 11 else 10
        touch(form, "$day")
        touch(form, "تایید")
        JobHarness.waitFor("the picked date") { texts(form).contains(shown.dropLast(2) + day) }
        assertTrue(clickable(form, "لغو") == null)
    }
}
