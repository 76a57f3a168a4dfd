package net.galrevo.booking.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.view.activities.PdfCreationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import report.ReportInfo
import unnamed.endOfDay
import unnamed.formatIsoDateTime
import unnamed.parseIsoDateTime
import unnamed.startOfDay

/** J19: the partner's local PDF report (PdfCreationActivity), started as BillReportFragment's Intent starts it. */
@RunWith(RobolectricTestRunner::class)
class ScreensPdfCreationJobTest {
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    /** A bill made through the bill form is the row of its partner's PDF: the file is written, its page shown, and "Save" opens it and "Share" offers it. */
    @Test
    fun aPartnersBillIsTheRowOfThePdfReport() {
        BillsSetup.user()
        val billId = BillsSetup.newBill("Ali", "5000").billId!!
        val (partnerId, createdAt) = BillsSetup.rows("select partnerId, createdAt from bill where billId = ?", billId).single()
        val day = createdAt.parseIsoDateTime()
        val info = ReportInfo("Ali", "1405/9/27", "1405/9/27", "1405/9/27", "0", "-5000", "0", "-5000", "1", "shop",
            day.startOfDay().formatIsoDateTime(), day.endOfDay().formatIsoDateTime(), false, partnerId!!, "Reza", "6037991234567890", "user")
        val intent = Intent(JobHarness.app, PdfCreationActivity::class.java)
            .putExtra("reportInfo", Gson().toJson(info, ReportInfo::class.java))

        JobHarness.freshFileProvider()
        val pdf = JobHarness.activity(PdfCreationActivity::class.java, intent)
        assertSame(JobHarness.component.processorProvider.get(), pdf.billInvNoteRepository)
        JobHarness.waitFor("the PDF") { pdf.pdfFile != null }
        val bytes = pdf.pdfFile!!.readBytes()
        assertTrue(String(bytes, 0, 8) == "%PDF-1.4" && String(bytes).contains("/Count 1 "))
        assertEquals(1, pdf.previewPages.childCount)
        val shown = texts(pdf.previewPages)
        // the bill's row: 5,000 paid, in the column of what the partner owes, numbered 1
        assertTrue(shown.toString(), shown.containsAll(listOf("5,000", "1", "shop - user")))

        views(pdf.window.decorView).first { it is TextView && it.text == "Save" }.performClick()
        val opened = shadowOf(pdf).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", opened.action to opened.type)
        // "Share" offers the same file (it toasted a failure when nothing had set the file to share)
        views(pdf.window.decorView).first { it is TextView && it.text == "Share" }.performClick()
        val shared = shadowOf(pdf).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(pdf.pdfFile!!.name, shared.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.lastPathSegment)
        JobHarness.closeScreens()
    }
}
