package net.galrevo.booking.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.LoadStatus
import unnamed.SelectPartner

/** J10, J11: the invoice form's double back, from the top bar and from the system, leaves the form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensInvoiceBackJobTest {
    private val hint = "برای خروج دوباره کلیک کنید"

    @After
    fun close() = JobHarness.closeScreens()

    private fun View.tappable() = assertTrue("$this shows with a size", isShown && width > 0 && height > 0)

    /** Lets [ms] of time pass, on the clock and in real time (the form's reset waits on a real-time delay). */
    private fun pause(ms: Long) {
        val start = System.currentTimeMillis()
        JobHarness.waitFor("$ms ms", ms + 5_000) { System.currentTimeMillis() - start >= ms }
    }

    /** One back press ([press]) warns with the hint and leaves the form open. */
    private fun warns(form: Activity, press: () -> Unit) {
        val toasts = ShadowToast.shownToastCount()
        press()
        ComposeWindows.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        assertFalse("one press leaves the form open", form.isFinishing)
    }

    /** The form started by [main], opened as Android opens it; its result goes back to [main] when it closes. */
    private fun startedForm(main: MainActivity): Pair<BillInvoiceActivity, Intent> {
        JobHarness.waitFor("the invoice form started") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        return JobHarness.activity(BillInvoiceActivity::class.java, started) to started
    }

    /**
     * A new partner's ledger: "فاکتور جدید", then "فروش کالا" on its sheet, opens the sale form. One press of the top
     * bar's back only warns; a second 300 ms later closes the form, and the ledger shows, still without bills.
     */
    @Test
    fun twoPressesOfTheTopBarsBackLeaveANewInvoice() {
        BillsSetup.user()
        val book = runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.first { it.name == "shop" }
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val name = "sara" + (1000..9999).random()
        val (main, ledger) = openLedger(storedPartner(newPartner(book, name).partnerId.toHexString()))
        ledger.binding.btnNewInvoice.apply { tappable(); assertEquals("فاکتور جدید", text.toString()) }.performClick()
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetDoubleButtons && it.isResumed } as BottomSheetDoubleButtons?
        JobHarness.waitFor("the invoice sheet") { sheet()!!.binding!!.btnRed.width > 0 }
        sheet()!!.binding!!.btnRed.apply { tappable(); assertEquals("فروش کالا", text.toString()) }.performClick()
        val (form, started) = startedForm(main)
        JobHarness.waitFor("the sale form") { ComposeWindows.texts(form).containsAll(listOf("فروش", name)) }

        // the top bar's back: the clickable just before the title, at the bar's start
        fun back(): SemanticsNode = ComposeWindows.nodes(form).takeWhile { it.text() != "فروش" }.last { SemanticsActions.OnClick in it.config }
        assertTrue(back().size.width > 0 && back().boundsInRoot.top < 56 * form.resources.displayMetrics.density * 2)
        warns(form) { back().config[SemanticsActions.OnClick].action!!.invoke() }
        pause(300)
        back().config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the form closed") { form.isFinishing }

        shadowOf(main).receiveResult(started, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        ComposeWindows.idle()
        assertTrue("the ledger shows", (ledger.isResumed && ledger.binding.btnNewInvoice.isShown))
        assertEquals(0, ledger.billsAdapterPaging.itemCount)
    }

    /**
     * A sale invoice of 2 x 1,500 toman opened for edit from its ledger sheet. System back once warns; after the two
     * seconds, a press warns again; a second press 300 ms later closes the form, and the ledger still shows the invoice.
     */
    @Test
    fun twoPressesOfSystemBackLeaveAnInvoiceOpenedForEdit() {
        BillsSetup.user()
        val made = BillsSetup.invoiceForm()
        made.reduce(SelectPartner("Nima" + (1000..9999).random(), null, null, 0, false))
        made.addProduct(InvoiceProduct(productName = "pen", unit = "عدد", amount = BigDecimal(2), unitPriceRials = 1500))
        BillsSetup.submit(made, "SALE")
        JobHarness.waitFor("the invoice saved") { made.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
        val (main, ledger) = openLedger(storedPartner(made.createInvoiceFormState.value.partnerId!!))
        JobHarness.waitFor("the invoice's row") { ledger.billsAdapterPaging.itemCount == 1 }
        ledger.binding.recyclerView.row(0).apply { tappable() }.performClick()
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewInvoice && it.isResumed } as BottomSheetViewInvoice?
        JobHarness.waitFor("the invoice's sheet") { sheet() != null }
        sheet()!!.binding.editButton.apply { tappable(); assertTrue((this as ImageView).drawable != null) }.performClick()
        val (form, started) = startedForm(main)
        JobHarness.waitFor("the edit form") { "ویرایش فروش" in ComposeWindows.texts(form) }

        warns(form) { form.onBackPressedDispatcher.onBackPressed() }
        pause(2_500)
        warns(form) { form.onBackPressedDispatcher.onBackPressed() }
        pause(300)
        form.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("the form closed") { form.isFinishing }

        shadowOf(main).receiveResult(started, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        ComposeWindows.idle()
        assertTrue("the ledger shows", (ledger.isResumed && ledger.binding.recyclerView.isShown))
        assertEquals(1, ledger.billsAdapterPaging.itemCount)
        assertEquals(listOf(listOf("-30000")), BillsSetup.rows("select credit from Bill where type = 'invoice'"))
    }
}
