package net.galrevo.booking.jobs

import android.view.View
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import java.math.BigDecimal
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment
import net.galrevo.booking.ui.viewModel.BookViewModelFactory
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LoadStatus
import unnamed.SelectPartner
import unnamed.SuccessResult

/** The ledger after an invoice edit (J11) and an archived book's panel (J6). */
@RunWith(RobolectricTestRunner::class)
class ScreensLedgerRefreshJobTest {
    private fun View.tappable() = assertTrue("$this shows with a size", isShown && width > 0 && height > 0)

    /**
     * J11: a sale invoice of 2,700 toman on the ledger, opened by its row; the sheet's edit opens the form, where an
     * extra cost of 1,800 is added and saved; the success sheet's back returns to the ledger, whose top line shows 4,500.
     */
    @Test
    fun theLedgersBalanceFollowsAnInvoiceEditedFromItsSheet() = try {
        BillsSetup.user()
        val made = BillsSetup.invoiceForm()
        made.reduce(SelectPartner("Nima", null, null, 0, false))
        made.addProduct(InvoiceProduct(productName = "pen", unit = "عدد", amount = BigDecimal(2), unitPriceRials = 1350))
        BillsSetup.submit(made, "SALE")
        JobHarness.waitFor("the invoice saved") { made.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
        val (main, ledger) = openLedger(storedPartner(made.createInvoiceFormState.value.partnerId!!))
        val balance = ledger.binding.customerStatusView.binding.balanceBox.binding.singleBox.singleSum
        JobHarness.waitFor("the ledger's balance") { balance.text.toString() == "2,700" }
        JobHarness.waitFor("the invoice's row") { ledger.billsAdapterPaging.itemCount == 1 }
        ledger.binding.recyclerView.row(0).apply { tappable() }.performClick()
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewInvoice && it.isResumed } as BottomSheetViewInvoice?
        JobHarness.waitFor("the invoice's sheet") { sheet() != null }
        sheet()!!.binding.editButton.apply { tappable(); assertTrue((this as ImageView).drawable != null) }.performClick()
        JobHarness.waitFor("the invoice form started") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        val form = JobHarness.activity(BillInvoiceActivity::class.java, started)
        // the form is replaced when the stored invoice loads, and its lines after that: tick only then
        JobHarness.waitFor("the edit form with its line") { ComposeWindows.texts(form).let { "ویرایش فروش" in it && it.any { t -> t.trim() == "pen" } } }
        // the extra cost row, ticked, with its label and amount typed
        ComposeWindows.nodes(form).takeWhile { it.text() != "سایر هزینه ها" }.last { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ComposeWindows.idle()
        fun fields() = ComposeWindows.nodes(form).dropWhile { it.text() != "هزینه" }.filter { SemanticsActions.SetText in it.config }
        JobHarness.waitFor("the extra cost fields") { fields().size >= 2 }
        fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("حمل"))
        ComposeWindows.idle()
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1800"))
        ComposeWindows.idle()
        JobHarness.waitFor("the new total") { "4,500 تومان" in ComposeWindows.texts(form) }
        ComposeWindows.press(form, "ثبت")
        JobHarness.waitFor("the success sheet") { "ثبت موفق!" in ComposeWindows.texts(form) }
        JobHarness.waitFor("the edit in Room") { BillsSetup.rows("select credit from Bill where type = 'invoice'") == listOf(listOf("-45000")) }
        ComposeWindows.press(form, "بازگشت")
        JobHarness.waitFor("the form closed") { form.isFinishing }
        shadowOf(main).receiveResult(started, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        JobHarness.waitFor("the ledger's new balance") { balance.text.toString() == "4,500" }
    } finally {
        JobHarness.closeScreens()
    }

    /**
     * J6: a book archived with Ali, who owes 50,000; the toolbar's book name opens the chooser, its archive
     * button the archived books, and the book's row its screen, whose panel shows Ali's debt, not "settled".
     */
    @Test
    fun anArchivedBooksPanelCountsItsPartnersBills() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("home").bookId.toHexString())
        val shop = newBook("shop")
        initialBalance(newPartner(shop, "Ali"), -50000)
        val archive = JobHarness.viewModel(BookViewModelFactory::class.java)
        archive.setBookIdAndCurrentBookName(shop.bookId.toHexString())
        JobHarness.waitFor("the book loaded") { archive.bookState.value.bookName == "shop" }
        archive.deleteBook()
        JobHarness.await(archive.uiState) { it is SuccessResult }

        val main = JobHarness.activity(MainActivity::class.java)
        fun shown(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        fun chooser() = main.supportFragmentManager.findFragmentByTag("choose_book") as BottomSheetPagingListBook?
        JobHarness.waitFor("the home screen") { shown()?.isResumed == true }
        main.findViewById<View>(R.id.layout_name_book).apply { tappable() }.performClick()
        JobHarness.waitFor("the book chooser") { chooser()?.isResumed == true }
        chooser()!!.binding.archiveToggle.apply { tappable(); assertTrue(drawable != null) }.performClick()
        JobHarness.waitFor("the archived book") { chooser()!!.listBookAdapter.snapshot().items.map { it.name } == listOf("shop") }
        chooser()!!.binding.recyclerView.row(0).apply { tappable() }.performClick()
        JobHarness.waitFor("the archived book's screen") { (shown() as? BookArchivedFragment)?.isResumed == true }
        val panel = (shown() as BookArchivedFragment).binding.overallStatus.binding.balanceBox.binding.singleBox
        JobHarness.waitFor("Ali's debt on the panel (shows ${panel.singleSum.text})") {
            panel.singleSum.text.toString() == CurrencyHelp.toBookCurrencyDelimited(-50000, shop.bookId.toHexString())
        }
        assertTrue(panel.singleSum.isShown && panel.singleStatusText.isShown)
        assertEquals(main.getString(R.string.i_indept), panel.singleStatusText.text.toString())
        JobHarness.closeScreens()
    }
}
