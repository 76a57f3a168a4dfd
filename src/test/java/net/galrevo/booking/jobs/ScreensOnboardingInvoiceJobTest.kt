package net.galrevo.booking.jobs

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.onboarding.activity.OnboardingActivity
import net.galrevo.booking.ui.onboarding.fragment.ObFabFragment
import net.galrevo.booking.ui.onboarding.fragment.ObInvoiceItemsFragment
import net.galrevo.booking.ui.onboarding.fragment.ObPartnerFragment
import net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel
import net.galrevo.booking.ui.view.dialog.BottomSheetQuadrupleButtons
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SuccessState

/** J4 (a), the invoice branch: start button -> red (sale) invoice -> partner -> typed rows -> the first invoice -> its PDF. */
@RunWith(RobolectricTestRunner::class)
class ScreensOnboardingInvoiceJobTest {
    @Test
    fun theFirstInvoiceGoesFromTypedRowsToTheServerRoomAndItsPdf() {
        BillsSetup.user()
        SharedPreferencesSettingFile.setPhone(JobHarness.app, "+989121234567")
        val act = JobHarness.activity(OnboardingActivity::class.java)
        val host = act.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_onboarding) as NavHostFragment
        val vm = ViewModelProvider(act)[OnboardingViewModel::class.java]

        val fab = shown<ObFabFragment>(host)
        fab.requireView().findViewById<TextView>(R.id.btn_start_onboarding).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (fab.childFragmentManager.findFragmentByTag("QuadrupleButtons") as BottomSheetQuadrupleButtons).binding.btnRedInvoice.performClick()

        val partner = shown<ObPartnerFragment>(host)
        partner.requireView().findViewById<EditText>(R.id.tie_customer_name).setText("Sara")
        partner.requireView().findViewById<android.view.View>(R.id.fab_next).performClick()

        val items = shown<ObInvoiceItemsFragment>(host)
        assertSame(JobHarness.component.promptHelperProvider.get(), items.promptHelper)
        assertSame(vm, items.viewModel)
        val row = items.binding.layoutInvoiceItems.layoutAddNewItem
        fun type(name: String, unit: String, amount: String, price: String) {
            row.etProductName.setText(name); row.unitACTV.setText(unit); row.etAmount.setText(amount); row.etUnitPrice.setText(price)
        }
        type("Rice", "kg", "2.5", "1,000") // 2.5 kg at 1,000 toman
        items.binding.layoutInvoiceItems.btnAddItem.performClick()
        assertEquals("2,500", items.binding.layoutHeaderCardInInvoiceOnboarding.tvPriceInput.text.toString())
        type("Tea", "box", "1", "500") // left in the fields: next adds it first
        JobHarness.freshFileProvider()
        items.binding.fabNext.performClick()

        JobHarness.waitFor("the invoice's PDF") { vm.responseDownloadInvoice.value is SuccessState<*> }
        // a sale: 30,000 rials owed by the new partner, its rows as new products with their units
        assertEquals(listOf(listOf("-30000", "Sara", "invoice")),
            BillsSetup.rows("select b.credit, p.name, b.type from Bill b join Partner p on p.partnerId = b.partnerId"))
        assertEquals(listOf(listOf("Rice", "kg", "10000"), listOf("Tea", "box", "5000")),
            BillsSetup.rows("select p.name, p.unit, r.unitPrice from ProductRecord r join Product p on p.id = r.productId order by r.lineNumber"))
        val pdf = (vm.responseDownloadInvoice.value as SuccessState<*>).data as File
        assertTrue(pdf.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        shadowOf(Looper.getMainLooper()).idle()
        val view = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
        JobHarness.closeScreens()
    }
}
