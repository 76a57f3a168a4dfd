package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.activities.PdfCreationActivity
import net.galrevo.booking.ui.view.fragments.bill.BillReportFragment
import net.galrevo.booking.ui.viewModel.ReportViewModel
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import report.ReportInfo

/** J19: a partner's local bills report (BillReportFragment) hands its figures to PdfCreationActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensPartnerReportJobTest {
    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A bill made through the bill form is the partner's report row (nothing navigates to the screen, so MainActivity
     * hosts it with the arguments it reads); "preview" starts PdfCreationActivity with the balances as whole numbers,
     * the opening one before the bill and the closing one after it, and that activity writes the PDF from them.
     */
    @Test
    fun aPartnersBillsReportPreviewsItsPdf() {
        BillsSetup.user()
        val billId = BillsSetup.newBill("Ali", "5000").billId!!
        val partnerId = BillsSetup.rows("select partnerId from bill where billId = ?", billId).single()[0]!!
        val partner = runBlocking(Dispatchers.IO) { JobHarness.db.partnerDao().getPartner(ObjectId(partnerId))!! }

        val main = JobHarness.activity(MainActivity::class.java)
        val screen = BillReportFragment().apply {
            arguments = bundleOf("partnerName" to "Ali", "partnerId" to partnerId, "intent_key_partner" to Gson().toJson(partner))
        }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertEquals(partnerId, ViewModelProvider(screen)[ReportViewModel::class.java].partnerId.value) // built by Hilt's factory
        JobHarness.waitFor("the bill's row and the debit total") {
            screen.binding.recyclerView.adapter!!.itemCount == 1 && screen.binding.btnPreviewPdf.isEnabled &&
                screen.binding.redRowIndicator.tvAmount.text.startsWith("5,000") &&
                ViewModelProvider(screen)[ReportViewModel::class.java].balanceAfterTheLastBill.value == -50000L // its own query
        }

        screen.binding.btnPreviewPdf.performClick()
        val started = shadowOf(main).nextStartedActivity
        val info = Gson().fromJson(started.getStringExtra(BillReportFragment.REPORT_INFO_KEY), ReportInfo::class.java)
        assertEquals(listOf("Ali", "0", "-50000", "0", "-50000", partnerId), // in rials, as stored
            listOf(info.accountName, info.initialBalance, info.debtorTotal, info.creditorTotal, info.finalBalance, info.accountId))

        JobHarness.freshFileProvider()
        val pdf = JobHarness.activity(PdfCreationActivity::class.java, started)
        JobHarness.waitFor("the PDF") { pdf.pdfFile != null }
        assertTrue(texts(pdf.previewPages).contains("5,000"))
        JobHarness.closeScreens()
    }
}
