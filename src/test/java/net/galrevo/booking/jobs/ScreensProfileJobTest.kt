package net.galrevo.booking.jobs

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.ui.adapter.AdapterSubscriptionPlans
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetBusinessAddress
import net.galrevo.booking.ui.view.dialog.BottomSheetBusinessName
import net.galrevo.booking.ui.view.dialog.BottomSheetUserName
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.more.UserProfileFragment
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.BottomSheetUserNameBinding

/** J28's edit sheets, opened in MainActivity the way the profile screen opens them (its destination, "currentName", "navigateBack"). */
@RunWith(RobolectricTestRunner::class)
class ScreensProfileJobTest {
    /** Opens [dest] with [current], checks the sheet shows it, saves [typed] and waits for the sheet to close. */
    private fun <T : DialogFragment> edit(dest: Int, cls: Class<T>, current: String?, typed: String, binding: (T) -> BottomSheetUserNameBinding) {
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(dest, Bundle().apply { putString("currentName", current); putBoolean("navigateBack", true) })
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance(cls).firstOrNull()
        JobHarness.waitFor("the sheet") { sheet()?.isResumed == true }
        val b = binding(sheet()!!)
        assertEquals(current.orEmpty(), b.nameInput.text.toString())
        b.nameInput.setText("  $typed ")
        b.header.binding.confirmButton.performClick()
        JobHarness.waitFor("the sheet to close") { ShadowLooper.idleMainLooper(); sheet() == null }
    }

    private var token = ""
    private fun me() = JobHarness.call("GET", "users/my-profile", null, token)

    private fun businessFromInvoiceSettings(): InvoiceSettingViewModel {
        val vm = JobHarness.viewModel(InvoiceSettingViewModel::class.java)
        JobHarness.waitFor("the profile") { vm.invoiceSettingDataState.value.userProfile != null }
        vm.updateShopName("Tulip Shop")
        JobHarness.waitFor("the shop name") { vm.invoiceSettingUiState.value.shopName == "Tulip Shop" && !vm.invoiceSettingDataState.value.isSaving }
        return vm
    }

    @Test
    fun theUserNameSheetSavesTheTrimmedName() {
        token = JobHarness.signIn()
        val app = JobHarness.app
        val shown = SharedPreferencesSettingFile.getUserNameLiveData(app, "").let { it.observeForever {}; it.value }
        edit(R.id.user_name_bottom_sheet, BottomSheetUserName::class.java, shown, "Sara") { it.binding }
        assertEquals("Sara", me()["name"].asString)
        assertEquals("Sara", SharedPreferencesSettingFile.getUserProfile(app).name)
    }

    @Test
    fun theBusinessNameSheetShowsTheNameSetInInvoiceSettingsAndSavesANewOne() {
        token = JobHarness.signIn()
        businessFromInvoiceSettings()
        val app = JobHarness.app
        edit(R.id.business_name_fragment, BottomSheetBusinessName::class.java, SharedPreferencesSettingFile.getBusinessName(app), "Lily Shop") { it.binding }
        assertEquals("Lily Shop", me()["businessTitle"].asString)
        assertEquals("Lily Shop", SharedPreferencesSettingFile.getBusinessName(app))
    }

    @Test
    fun theBusinessAddressSheetSavesTheAddressAndKeepsTheBusinessName() {
        token = JobHarness.signIn()
        businessFromInvoiceSettings()
        val app = JobHarness.app
        edit(R.id.business_address_fragment, BottomSheetBusinessAddress::class.java, SharedPreferencesSettingFile.getBusinessAddress(app), "Main st 7") { it.binding }
        assertEquals(listOf("Main st 7", "Tulip Shop"), me().let { listOf(it["businessAddress"].asString, it["businessTitle"].asString) })
        assertEquals("Main st 7", SharedPreferencesSettingFile.getBusinessAddress(app))
    }

    /** J27: the plans screen, opened as MainActivity opens it (subscription_plans), lists the server's plans, longest first, and offers the featured one. */
    @Test
    fun thePlansScreenListsTheServersPlansAndOffersTheFeaturedOne() {
        JobHarness.signIn()
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.subscription_plans)
        fun screen() = host.childFragmentManager.primaryNavigationFragment as? FragmentSubscription
        JobHarness.waitFor("the plans screen") { screen()?.isResumed == true }
        val view = screen()!!.requireView()
        val plans = view.findViewById<RecyclerView>(R.id.rv_plans).adapter as AdapterSubscriptionPlans
        JobHarness.waitFor("the plans") { plans.itemCount == 2 }
        assertEquals(listOf(365, 30), plans.currentList.map(Plan::durationDays))
        assertEquals("فعالسازی اشتراک 12 ماهه", view.findViewById<TextView>(R.id.btn_purchase).text.toString())
        assertEquals(365, screen()!!.viewModel.getCurrentPlan()?.durationDays)
    }

    /** J28: the profile screen, opened from the More tab's account row as the app does, shows the business name the user set in invoice settings. */
    @Test
    fun theProfileScreenOpenedFromMoreShowsTheUsersBusinessName() {
        token = JobHarness.signIn()
        businessFromInvoiceSettings()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.isResumed == true }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        fun account() = all(((shown()!!.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { SemanticsProperties.Text in it.config && it.config[SemanticsProperties.Text].joinToString("") == "حساب کاربری" }
        JobHarness.waitFor("the account row") { account() != null }
        account()!!.config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the profile screen") { (shown() as? UserProfileFragment)?.isResumed == true }
        JobHarness.waitFor("the business name") { (shown() as UserProfileFragment).binding.listItemCompanyName.hintText == "Tulip Shop" }
    }
}
