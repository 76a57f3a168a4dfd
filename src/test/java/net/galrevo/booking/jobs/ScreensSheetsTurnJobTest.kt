package net.galrevo.booking.jobs

import androidx.fragment.app.DialogFragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.story.FragmentStoryView
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.ui.view.dialog.BankCreationBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveBankAccount
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchivePartner
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveProduct
import net.galrevo.booking.ui.view.dialog.BottomSheetIBANInput
import net.galrevo.booking.ui.view.dialog.BottomSheetChooseCustomer
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBankTransactions
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBooks
import net.galrevo.booking.ui.view.dialog.BottomSheetJobSelector
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedInvoice
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction
import net.galrevo.booking.ui.view.dialog.FilterAndSortGeneral
import net.galrevo.booking.ui.view.dialog.KeyBoardBS
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCustomers
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersStore
import net.galrevo.booking.ui.view.dialog.BottomSheetSingleSelection
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewProductRecordDetail
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BankAccount
import unnamed.BankTransaction2
import unnamed.BillRecord
import unnamed.TransactionType
import unnamed.CustomerFiltersBuilder
import unnamed.DateRangeSelection
import unnamed.SingleLineBottomSheetBuilder
import unnamed.SingleSelectionBuilder

/** Sheets and dialogs open when the screen turns are re-created by the system with their no-argument constructors. */
@RunWith(RobolectricTestRunner::class)
class ScreensSheetsTurnJobTest {
    @Test
    fun openSheetsComeBackWhenTheScreenTurns() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val screen = JobHarness.open(MainActivity::class.java)
        val sheets: List<DialogFragment> = listOf(
            DialogShowError(null, "خطا", "پیام", false, "فهمیدم", null),
            InvoiceBottomSheet(BillRecord()),
            SingleLineBottomSheet(SingleLineBottomSheetBuilder()),
            BottomSheetChooseCustomer.Builder(null).build(),
            BottomSheetFiltersCustomers(CustomerFiltersBuilder()),
            BottomSheetFiltersStore(DateRangeSelection()),
            BottomSheetSingleSelection(SingleSelectionBuilder()),
            // as the system re-creates those that need a stored bill, record or story
            BottomSheetViewBill(), BottomSheetViewProductRecordDetail(), FragmentStoryView(),
            BankCreationBottomSheet(), BottomSheetAskArchiveBankAccount(), BottomSheetAskArchivePartner(), BottomSheetFiltersBankTransactions(),
            BottomSheetFiltersBooks(), BottomSheetJobSelector(), BottomSheetViewSharedBill(), FilterAndSortGeneral(), KeyBoardBS(),
            BottomSheetAskArchiveProduct(), BottomSheetIBANInput(), BottomSheetViewSharedInvoice(),
        )
        // a transaction's sheet can't be re-created without its transaction: it closes instead of crashing the app
        val transaction = BottomSheetViewTransaction.Builder().setBankAccount(BankAccount(ObjectId(), ObjectId(), "cash", AccountType.CASH, null, false, null))
            .setTransaction(BankTransaction2(ObjectId(), ObjectId(), false, false, "2026-01-01T10:00:00.000Z", null, null, TransactionType.CASH, ObjectId(), 500, null, null, ObjectId()))
            .build().also { it.show(screen.get().supportFragmentManager, "transaction") }
        sheets.forEach { it.show(screen.get().supportFragmentManager, it.javaClass.simpleName) }
        JobHarness.waitFor("the sheets") { sheets.all { it.isResumed } }

        JobHarness.waitFor("the transaction") { transaction.isResumed }
        screen.recreate()
        for (sheet in sheets) JobHarness.waitFor("${sheet.javaClass.simpleName} again") {
            screen.get().supportFragmentManager.findFragmentByTag(sheet.javaClass.simpleName).let { it !== sheet && it?.isResumed == true }
        }
        JobHarness.waitFor("the transaction's sheet closed") { screen.get().supportFragmentManager.findFragmentByTag("transaction") == null }
        JobHarness.closeScreens()
    }
}
