package net.galrevo.booking.jobs

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubserver.b
import unnamed.SortablePartner

/** The stored partner [id] as the partner list hands it on. */
internal fun storedPartner(id: String): SortablePartner {
    val p = runBlocking { JobHarness.db.partnerDao().getPartner(ObjectId(id)) }!!
    return SortablePartner(p.partnerId, p.observerId, name = p.name, bookId = p.bookId, phone = p.phone,
        updatedAt = null, bookName = null, nationalCode = p.nationalCode, postalCode = p.postalCode, address = p.address)
}

/** [partner]'s ledger opened in MainActivity, as BooksFragment opens a partner row. */
internal fun openLedger(partner: SortablePartner): Pair<MainActivity, CustomerFragment> {
    val main = JobHarness.activity(MainActivity::class.java)
    val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
    NavHostFragment.findNavController(host).navigate(R.id.customer_fragment,
        Bundle().apply { putString("serializedPartner", Gson().toJson(partner)) })
    JobHarness.waitFor("the partner's ledger") { (shown() as? CustomerFragment)?.isResumed == true }
    return main to shown() as CustomerFragment
}

/** J11 through the screens: a bill on a partner's ledger, opened by its row, edited or deleted from its sheet. */
@RunWith(RobolectricTestRunner::class)
class ScreensBillViewJobTest {
    private lateinit var main: MainActivity
    private lateinit var billId: String

    /** A paid bill of 5,000 toman for a new partner made through the bill form; his ledger opened and the bill's row tapped. */
    private fun openTheBillSheet(): Pair<CustomerFragment, BottomSheetViewBill> {
        BillsSetup.user()
        val made = BillsSetup.newBill("Ali " + (1000..9999).random(), "5000")
        billId = made.billId!!
        val (main, ledger) = openLedger(storedPartner(made.partnerId!!))
        this.main = main
        // the row as the ledger lays it out
        JobHarness.waitFor("the bill's row") { ledger.billsAdapterPaging.itemCount == 1 && ledger.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        ledger.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        fun sheet() = ledger.childFragmentManager.fragments.singleOrNull { it is BottomSheetViewBill && it.isResumed }
        JobHarness.waitFor("the bill's sheet") { sheet() != null }
        return ledger to sheet() as BottomSheetViewBill
    }

    private fun nodes(root: SemanticsNode): List<SemanticsNode> = listOf(root) + root.children.flatMap(::nodes)

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null

    /** On a 360x740 screen the sheet shows the bill's date, type, partner and amount, each with its height and on the screen. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theSheetShowsTheBillsDateTypePartnerAndAmount() {
        ShadowChoreographer.setPaused(true)
        val (_, sheet) = openTheBillSheet()
        JobHarness.waitFor("the sheet laid out") { sheet.requireView().isLaidOut && (sheet.dialog as BottomSheetDialog).behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        val screen = sheet.resources.displayMetrics.heightPixels
        for (v in with(sheet.binding) { listOf(tvBillDate, tvBillType, tvBillPersonName, tvRunningBalance) }) {
            val at = IntArray(2).also(v::getLocationOnScreen)
            assertTrue("'${v.text}' at ${at[1]}, ${v.height} high", v.isShown && v.height > 0 && at[1] >= 0 && at[1] + v.height <= screen)
        }
        JobHarness.closeScreens()
    }

    /** The sheet's edit opens the bill form in its edit mode with the stored bill's amount. */
    @Test
    fun theSheetsEditOpensTheBillFormWithTheStoredBill() {
        val (_, sheet) = openTheBillSheet()
        assertEquals(main.getString(R.string.edit), sheet.binding.btnEdit.text.toString())
        sheet.binding.btnEdit.performClick()
        JobHarness.waitFor("the bill form started") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BillInvoiceActivity::class.java.name, intent.component!!.className)

        val form = JobHarness.activity(BillInvoiceActivity::class.java, intent)
        val compose = form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        fun all() = nodes((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        JobHarness.waitFor("the form with the stored bill") { all().mapNotNull { it.text() }.containsAll(listOf("ویرایش پرداختی", "5,000")) }
        JobHarness.closeScreens()
    }

    /** The sheet's delete, once confirmed, deletes the bill on the stand-in and takes its row and its sum off the ledger. */
    @Test
    fun theSheetsDeleteTakesTheBillOffTheLedger() {
        val (ledger, sheet) = openTheBillSheet()
        val balance = ledger.binding.customerStatusView.binding.balanceBox.binding.singleBox.singleSum
        val withTheBill = CurrencyHelp.toBookCurrencyDelimited(BillsSetup.rows("select credit from Bill where billId = ?", billId).single().single()!!.toLong())
        JobHarness.waitFor("the balance with the bill") { balance.text.toString() == withTheBill }
        sheet.binding.btnDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_approve).performClick()
        JobHarness.waitFor("the bill deleted on the stand-in") { JobHarness.srv.store.c("bills")[billId]!!.b("deleted") }
        JobHarness.waitFor("the row gone") { ledger.billsAdapterPaging.itemCount == 0 }
        assertEquals(listOf(listOf("1")), BillsSetup.rows("select deleted from Bill where billId = ?", billId))
        // and the balance box follows
        JobHarness.waitFor("the balance without the bill") { balance.text.toString() != withTheBill }
        JobHarness.closeScreens()
    }
}
