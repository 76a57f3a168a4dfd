package net.galrevo.booking.jobs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.onboarding.activity.OnboardingActivity
import net.galrevo.booking.ui.onboarding.fragment.ObBillCreditFragment
import net.galrevo.booking.ui.onboarding.fragment.ObFabFragment
import net.galrevo.booking.ui.onboarding.fragment.ObPartnerFragment
import net.galrevo.booking.ui.onboarding.fragment.ObSuccessFragment
import net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel
import net.galrevo.booking.ui.view.dialog.BottomSheetQuadrupleButtons
import net.galrevo.booking.ui.view.dialog.KeyBoardBS
import net.galrevo.booking.ui.view.fragments.book.ActivitySync
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding screen [F] once the graph shows it, resumed. */
internal inline fun <reified F : Fragment> shown(host: NavHostFragment): F {
    JobHarness.waitFor("${F::class.simpleName}") {
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.primaryNavigationFragment as? F)?.isResumed == true
    }
    return host.childFragmentManager.primaryNavigationFragment as F
}

/**
 * J4 (a): the first-use onboarding activity, from the start button to the first bill and the sync screen;
 * the partner and amount steps' back and next say بازگشت/بعدی, the amount field says مبلغ, and both steps go on by touch.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensOnboardingFlowJobTest {
    /** [v] is shown with a size, and its text is [word]. */
    private fun assertSays(v: View, word: String) {
        JobHarness.waitFor("'$word' shown") { shadowOf(Looper.getMainLooper()).idle(); v.isShown && v.width > 0 && v.height > 0 }
        assertEquals(word, (v as? TextView)?.text?.toString())
    }

    private fun tap(v: View, word: String) {
        assertSays(v, word)
        v.performClick()
    }

    @Test
    fun theFirstBillGoesFromTheStartButtonThroughPartnerAndAmountToTheServerAndRoom() {
        BillsSetup.user()
        SharedPreferencesSettingFile.setPhone(JobHarness.app, "+989121234567") // as the sign-in stores it
        val act = JobHarness.activity(OnboardingActivity::class.java)
        val host = act.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_onboarding) as NavHostFragment
        val vm = ViewModelProvider(act)[OnboardingViewModel::class.java] // Hilt's factory: the component builds it

        val fab = shown<ObFabFragment>(host)
        assertSame(vm, fab.viewModel)
        fab.requireView().findViewById<TextView>(R.id.btn_start_onboarding).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fab.childFragmentManager.findFragmentByTag("QuadrupleButtons") as BottomSheetQuadrupleButtons
        sheet.binding.btnRedBill.performClick() // money given: a red bill

        val partner = shown<ObPartnerFragment>(host)
        assertEquals("bill" to "bill_color_red", vm.docType to vm.docColor)
        partner.requireView().findViewById<EditText>(R.id.tie_customer_name).setText(" Reza ")
        // each step's back and next say their words
        assertSays(partner.requireView().findViewById(R.id.fab_back), "بازگشت")
        tap(partner.requireView().findViewById(R.id.fab_next), "بعدی")

        val credit = shown<ObBillCreditFragment>(host)
        assertSame(JobHarness.component.promptHelperProvider.get(), credit.promptHelper)
        // the keypad opens on entry; a touch outside it closes it
        val kb = credit.childFragmentManager.fragments.filterIsInstance<KeyBoardBS>().single()
        JobHarness.waitFor("the keypad shown") { kb.isResumed }
        kb.requireDialog().findViewById<View>(com.google.android.material.R.id.touch_outside).performClick()
        JobHarness.waitFor("the keypad closed") { shadowOf(Looper.getMainLooper()).idle(); !kb.isAdded }
        assertSays(credit.binding.tvPriceInput, "")
        assertEquals("مبلغ", credit.binding.tvPriceInput.hint?.toString()) // the field says what it takes
        assertSays(credit.binding.fabBack, "بازگشت")
        credit.binding.tvPriceInput.setText("1,250")
        tap(credit.binding.fabNext, "بعدی")

        val success = shown<ObSuccessFragment>(host)
        assertEquals("Reza" to "1,250", vm.partnerName to vm.displayCreditInToman) // what the success text is formatted with
        // the bill the server made is in Room, to the new partner, 12,500 rials given
        assertEquals(listOf(listOf("-12500", "Reza")),
            BillsSetup.rows("select b.credit, p.name from Bill b join Partner p on p.partnerId = b.partnerId"))

        success.requireView().findViewById<android.view.View>(R.id.btn_start).performClick()
        assertEquals(ActivitySync::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        JobHarness.closeScreens()
    }

    @Test
    fun theAmountKeyboardsCloseKeyReportsAndTheAmountScreenGoesBack() {
        BillsSetup.user()
        val host = JobHarness.activity(OnboardingActivity::class.java).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_onboarding) as NavHostFragment
        shown<ObFabFragment>(host)
        host.navController.navigate(R.id.action_ObFabFragment_to_docColorFragment)
        shown<ObPartnerFragment>(host)
        host.navController.navigate(R.id.action_ObPartnerFragment_to_billCreditFragmentOb)
        val credit = shown<ObBillCreditFragment>(host)
        val kb = credit.childFragmentManager.fragments.filterIsInstance<KeyBoardBS>().single() // opened on entry
        JobHarness.waitFor("the keyboard shown") { kb.isResumed }
        kb.binding.digit5.performClick()
        kb.binding.closeButton.performClick() // its listener (set through the Builder) pops back
        shown<ObPartnerFragment>(host)
        JobHarness.closeScreens()
    }

    @Test
    fun thePartnerScreenRefusesTheUsersOwnNumber() {
        BillsSetup.user()
        SharedPreferencesSettingFile.setPhone(JobHarness.app, "+989120001234")
        val host = JobHarness.activity(OnboardingActivity::class.java).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_onboarding) as NavHostFragment
        shown<ObFabFragment>(host)
        host.navController.navigate(R.id.action_ObFabFragment_to_docColorFragment)
        val partner = shown<ObPartnerFragment>(host)
        partner.requireView().findViewById<EditText>(R.id.tie_customer_name).setText("Reza")
        val phone = partner.requireView().findViewById<EditText>(R.id.tie_phone_number_customer)
        phone.setText("09120001234") // zeros past the first stay zeros
        partner.requireView().findViewById<android.view.View>(R.id.fab_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val layout = partner.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_phone_number_customer)
        assertEquals(JobHarness.app.getString(R.string.not_your_own_number), layout.error?.toString())
        assertSame(partner, host.childFragmentManager.primaryNavigationFragment)
        JobHarness.closeScreens()
    }
}
