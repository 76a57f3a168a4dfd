package net.galrevo.booking.jobs

import android.content.Intent
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.ActivityBill
import net.galrevo.booking.ui.view.dialog.BottomSheetSuccess
import net.galrevo.booking.ui.viewModel.ViewModelBill
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J11: the legacy bill form (ActivityBill), opened by its Intent for an existing partner. */
@RunWith(RobolectricTestRunner::class)
class ScreensLegacyBillJobTest {
    @Test
    fun aReceivedBillForAnExistingPartnerGoesFromTheFormToTheServerAndRoom() {
        BillsSetup.user()
        SharedPreferencesSettingFile.setPhone(JobHarness.app, "+989121234567") // as the sign-in stores it
        val partner = storedPartner(BillsSetup.newBill("Ali " + (1000..9999).random(), "5000").partnerId!!)
        SharedPreferencesSettingFile.setActiveBookKey(partner.bookId.toHexString()) // the book chosen in the books list
        val act = JobHarness.activity(ActivityBill::class.java, Intent(JobHarness.app, ActivityBill::class.java)
            .putExtra("bill_color", "bill_color_green")
            .putExtra("intent_key_partner", Gson().toJson(partner)))
        assertSame(JobHarness.component.promptHelperProvider.get(), act.promptHelper)
        assertSame(ViewModelProvider(act)[ViewModelBill::class.java], act.viewModel) // Hilt's factory: the component builds it

        val selector = act.binding.partnerSelector
        JobHarness.waitFor("the partner list") {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { selector.adapterPartner.allItems.isNotEmpty() }.getOrDefault(false)
        }
        assertEquals(partner.partnerId, selector.selectedPartner?.partnerId)
        act.binding.tvPriceInput.setText("2,000")
        act.binding.btnRegister.performClick()

        JobHarness.waitFor("the success sheet") {
            shadowOf(Looper.getMainLooper()).idle()
            act.supportFragmentManager.fragments.any { it is BottomSheetSuccess }
        }
        // the bill the server made is in Room: 2,000 toman received from the partner
        assertEquals(listOf(listOf("20000")), BillsSetup.rows(
            "select credit from Bill where partnerId = ? and credit > 0", partner.partnerId.toHexString()))
        JobHarness.closeScreens()
    }

    /** J11: a partner in debt, chosen on the form, shows the debt in red as "i_indept", not as owed. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aPartnerInDebtShowsTheDebtOnTheForm() {
        BillsSetup.user()
        val book = newBook("debts")
        val ali = newPartner(book, "Ali")
        initialBalance(ali, -50000)
        val partner = storedPartner(ali.partnerId.toHexString())
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val act = JobHarness.activity(ActivityBill::class.java, Intent(JobHarness.app, ActivityBill::class.java)
            .putExtra("bill_color", "bill_color_green")
            .putExtra("intent_key_partner", Gson().toJson(partner)))
        val line = act.binding.partnerSelector.binding.balanceText
        JobHarness.waitFor("the partner's debt (shows ${line.text})") {
            shadowOf(Looper.getMainLooper()).idle()
            line.isShown && line.text.endsWith(act.getString(R.string.i_indept))
        }
        assertEquals(ContextCompat.getColor(act, R.color.red_700), line.currentTextColor)
        JobHarness.closeScreens()
    }
}
