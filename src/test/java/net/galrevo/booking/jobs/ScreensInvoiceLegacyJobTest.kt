package net.galrevo.booking.jobs

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.view.activities.ActivityInvoice
import net.galrevo.booking.ui.view.dialog.BottomSheetSuccess
import net.galrevo.booking.ui.viewModel.ViewModelInvoice
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.l
import stubserver.s

/** J11: the legacy invoice form, opened by its Intent for a partner of the book. */
@RunWith(RobolectricTestRunner::class)
class ScreensInvoiceLegacyJobTest {
    @Test
    fun aSaleInvoiceForAnExistingPartnerReachesTheServerAndRoom() {
        BillsSetup.user()
        val billId = BillsSetup.newBill("Sara", "100").billId!!
        val partnerId = JobHarness.srv.store.c("bills")[billId]!!.s("partnerID")!!
        val partner = storedPartner(partnerId)
        SharedPreferencesSettingFile.setActiveBookKey(partner.bookId.toHexString()) // the book open on the books screen
        val intent = Intent(JobHarness.app, ActivityInvoice::class.java)
            .putExtra("intent_key_partner", Gson().toJson(partner))
            .putExtra("bill_color", "invoice_color_red")
        val act = JobHarness.activity(ActivityInvoice::class.java, intent)
        assertSame(JobHarness.component.promptHelperProvider.get(), act.promptHelper)
        assertSame(ViewModelProvider(act)[ViewModelInvoice::class.java], act.viewModel) // Hilt's factory: the component builds it

        val partnerField = act.binding.partnerSelector
        JobHarness.waitFor("the partner field's list") {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { partnerField.adapterPartner.allItems.isNotEmpty() }.getOrDefault(false)
        }
        assertEquals(partnerId, partnerField.selectedPartner?.partnerId?.toHexString())

        // a row of 2 pens at 1,500 toman, added with the add button
        val items = act.binding.invoiceItemsView
        items.binding.layoutAddNewItem.etProductName.setText("pen")
        items.binding.layoutAddNewItem.etAmount.setText("2")
        items.binding.layoutAddNewItem.etUnitPrice.setText("1,500")
        items.binding.btnAddItem.performClick()
        JobHarness.waitFor("the added row") { shadowOf(Looper.getMainLooper()).idle(); items.binding.llInvoiceItems.childCount == 1 }

        act.binding.btnRegister.performClick()
        JobHarness.waitFor("the success sheet") {
            shadowOf(Looper.getMainLooper()).idle()
            act.supportFragmentManager.fragments.any { it is BottomSheetSuccess }
        }
        // sold to Sara: 2 x 15,000 rial on credit is -30,000; Room keeps the row's amount in thousandths
        val bill = JobHarness.srv.store.c("bills").items.values.single { it.s("type") == "invoice" && it.s("partnerID") == partnerId }
        assertEquals(-30000L, bill.l("credit"))
        assertEquals(listOf(listOf("-30000", "Sara", "pen", "2000", "15000")), BillsSetup.rows(
            "select b.credit, pa.name, p.name, r.amount, r.unitPrice from Bill b join Partner pa on pa.partnerId = b.partnerId " +
                "join ProductRecord r on r.orderId = b.billId join Product p on p.id = r.productId where b.billId = ?", bill.s("id")))
        JobHarness.closeScreens()
    }
}
