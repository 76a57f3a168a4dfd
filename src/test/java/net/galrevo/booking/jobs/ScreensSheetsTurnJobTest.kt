package net.galrevo.booking.jobs

import androidx.fragment.app.DialogFragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.story.FragmentStoryView
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetChooseCustomer
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCustomers
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersStore
import net.galrevo.booking.ui.view.dialog.BottomSheetSingleSelection
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewProductRecordDetail
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BillRecord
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
        )
        sheets.forEach { it.show(screen.get().supportFragmentManager, it.javaClass.simpleName) }
        JobHarness.waitFor("the sheets") { sheets.all { it.isResumed } }

        screen.recreate()
        for (sheet in sheets) JobHarness.waitFor("${sheet.javaClass.simpleName} again") {
            screen.get().supportFragmentManager.findFragmentByTag(sheet.javaClass.simpleName).let { it !== sheet && it?.isResumed == true }
        }
        JobHarness.closeScreens()
    }
}
