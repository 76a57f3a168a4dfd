package net.galrevo.booking.jobs

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.v4components.SyncStatusBadgeCustomView
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.SemaphoreMarker

/** The bills page's sync badge (J9/J11), the bank accounts total (J15), the add-transaction keypad (J16) and the plan card (J27). */
@RunWith(RobolectricTestRunner::class)
class ScreensBadgeBankPlanJobTest {
    /** The bills page's badge starts hidden, as its starting in-progress state shows it; a failed sync shows its retry button with its word and no spinner. */
    @Test
    fun theBillsPagesSyncBadgeStartsHiddenAndItsRetryButtonHasItsWord() {
        BillsSetup.user()
        SharedPreferencesSettingFile.setActiveBookKey(runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.single().bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val tab = home.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!
        assertTrue(tab.view.isShown && tab.view.width > 0 && tab.text == "تراکنش‌ها")
        tab.view.performClick()
        fun bills() = home.childFragmentManager.fragments.firstOrNull { it is BillsListFragment && it.isResumed }
        JobHarness.waitFor("the bills page") { bills() != null }
        val badge = bills()!!.requireView().findViewById<SyncStatusBadgeCustomView>(R.id.sync_status_view)
        assertFalse(badge.binding.root.isShown)
        badge.setSetSyncStatus(SemaphoreMarker(-1))
        ComposeWindows.idle()
        val retry = badge.findViewById<MaterialButton>(R.id.btn_sync_status)
        assertTrue(retry.isShown && retry.width > 0)
        assertEquals("تلاش دوباره", retry.text.toString())
        assertFalse(badge.findViewById<ProgressBar>(R.id.progress).isShown)
    }

    /**
     * The bank tab's total has a space between the currency and its status, for a positive and for a negative total;
     * the account's deposit screen shows its whole keypad with the register button above it at 360x740.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theBankTotalReadsWithASpaceAndTheDepositKeypadIsWhollyShown() = try {
        val id = newBankAccount("Mellat")
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        val bankTab = main.findViewById<View>(R.id.navigation_bankAccountsFragment)
        assertTrue(bankTab.isShown && bankTab.width > 0)
        bankTab.performClick()
        JobHarness.waitFor("the bank accounts tab") { (shown() as? BankAccountsFragment)?.isResumed == true }
        JobHarness.waitFor("the positive total") { "500 تومان موجودی دارید" in ComposeWindows.texts(main) }
        newRentWithdrawal(id)
        JobHarness.waitFor("the negative total") { ComposeWindows.texts(main).any { it.endsWith("750 تومان کسری نقدینگی") } }

        ComposeWindows.press(main, "Mellat")
        JobHarness.waitFor("the transactions screen") { (shown() as? BankTransactionsFragment)?.isResumed == true }
        ComposeWindows.press(main, "واریز")
        JobHarness.waitFor("the add screen") { (shown() as? AddBankTransactionFragment)?.isResumed == true }
        ComposeWindows.idle()
        val screen = shown() as AddBankTransactionFragment
        val keys = screen.binding.keyboard.root
        val register = screen.binding.btnMakeTranaction
        fun bottom(v: View) = IntArray(2).also(v::getLocationInWindow)[1] + v.height
        assertTrue(keys.isShown && register.isShown && register.text.toString() == "ثبت")
        assertTrue("keypad ends at ${bottom(keys)}", bottom(keys) <= main.window.decorView.height)
        assertTrue("register ends at ${bottom(register)}", bottom(register) <= bottom(keys) - keys.height)
    } finally { JobHarness.closeScreens() }

    /** The 12-month plan's struck price reads on the chosen and on the plain card, and its discount badge on its red. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun thePlanCardsStruckPriceAndDiscountBadgeRead() = try {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        ComposeWindows.press(main, "اشتراک")
        JobHarness.waitFor("the plans screen") { (host.childFragmentManager.primaryNavigationFragment as? FragmentSubscription)?.isResumed == true }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_plans)
        JobHarness.waitFor("the plans") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        fun card(i: Int) = list.getChildAt(i) as MaterialCardView
        fun readable(v: TextView, behind: Int) =
            v.isShown && v.width > 0 && ColorUtils.calculateContrast(v.currentTextColor, (v.background as? ColorDrawable)?.color ?: behind) >= 4.5
        val year = card(0)
        val struck = year.findViewById<TextView>(R.id.tv_price_off)
        val badge = year.findViewById<TextView>(R.id.tv_badge)
        assertEquals("33% تخفیف", badge.text.toString())
        assertTrue(readable(badge, ContextCompat.getColor(main, R.color.red_600)))
        assertTrue(readable(struck, year.cardBackgroundColor.defaultColor))
        val month = card(1)
        assertTrue(month.isShown && month.height > 0 && month.findViewById<TextView>(R.id.tv_plan_name).text == "1 ماهه")
        month.performClick()
        ComposeWindows.idle()
        val plain = card(0)
        assertEquals(ContextCompat.getColor(main, R.color.white), plain.cardBackgroundColor.defaultColor)
        assertTrue(readable(plain.findViewById(R.id.tv_price_off), plain.cardBackgroundColor.defaultColor))
    } finally { JobHarness.closeScreens() }
}
