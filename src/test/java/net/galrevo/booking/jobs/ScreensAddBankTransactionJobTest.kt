package net.galrevo.booking.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.l
import stubserver.s

/** The bank transaction screens (J16), opened inside MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensAddBankTransactionJobTest {
    /** The add screen as the app opens it: bank tab, the account's transactions, then their deposit button. */
    private fun addScreen(id: String): Pair<() -> Fragment?, AddBankTransactionFragment> {
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
        JobHarness.waitFor("the bank accounts tab") { (shown() as? BankAccountsFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.bankTransactionsFragment, bundleOf(BankTransactionsFragment.BANK_ID to id))
        JobHarness.waitFor("the transactions screen") { (shown() as? BankTransactionsFragment)?.isResumed == true }
        val list = shown()!!
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        fun deposit() = all(((list.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { n -> SemanticsActions.OnClick in n.config && all(n).any { SemanticsProperties.Text in it.config && it.config[SemanticsProperties.Text].joinToString("") == "واریز" } }
        JobHarness.waitFor("the deposit button") { deposit() != null }
        deposit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the add screen") { (shown() as? AddBankTransactionFragment)?.isResumed == true }
        return shown to shown() as AddBankTransactionFragment
    }

    /** J16: the add screen, opened by the transactions screen's deposit button, shows the account's balance in its running-balance box. */
    @Test
    fun theAddScreenShowsTheAccountsRunningBalance() {
        val box = addScreen(newBankAccount("Mellat")).second.binding.infoRunningBalance
        // The account was opened with 500 toman; nothing is entered yet.
        JobHarness.waitFor("the running balance") { box.runningBalanceBankAccount != null }
        assertEquals("500", box.findViewById<TextView>(R.id.tv_running_balance_value).text.toString())
    }

    /**
     * J16: an amount typed on the add screen's keypad goes into the running balance and is what the deposit is
     * saved with, on the server and in Room. The keypad is up when the screen opens, and a tap on the price
     * field brings it back after its own hide key.
     */
    @Test
    fun theAddScreenSavesTheAmountTypedOnItsKeypad() {
        val id = newBankAccount("Mellat")
        val (shown, screen) = addScreen(id)
        val keys = screen.binding.keyboard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, keys.root.visibility)
        keys.btnHide.performClick()
        JobHarness.waitFor("the keypad hidden") { keys.root.visibility == View.GONE }
        screen.binding.edtPriceTransaction.performClick()
        JobHarness.waitFor("the keypad shown") { keys.root.visibility == View.VISIBLE }
        listOf(keys.btnOne, keys.btnTwo, keys.btnFive, keys.btnZero).forEach { it.performClick() }
        assertEquals("1250.0", screen.binding.edtPriceTransaction.text.toString())
        val balance = screen.binding.infoRunningBalance.findViewById<TextView>(R.id.tv_running_balance_value)
        JobHarness.waitFor("500 + 1,250 in the running balance") { balance.text.toString() == "1,750" }

        val localId = screen.viewModel.localId.toHexString()
        screen.binding.btnMakeTranaction.performClick()
        JobHarness.waitFor("back on the transactions screen") { (shown() as? BankTransactionsFragment)?.isResumed == true }
        val sent = JobHarness.srv.store.c("bankTransactions").items.values.single { it.s("localId") == localId }
        assertEquals(id to 12500L, sent.s("accountId") to sent.l("credit"))
        val row = runBlocking { JobHarness.db.bankDao().loadTransactionsAsync(id) }.single { it.localId.toHexString() == localId }
        assertEquals(12500L, row.credit)
    }

    /** A keypad sum below zero is refused on the add screen, also one below the Int range (1 - 3,000,000,000). */
    @Test
    fun theAddScreenRefusesAnAmountFarBelowZero() {
        val (_, screen) = addScreen(newBankAccount("Mellat"))
        val keys = screen.binding.keyboard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(keys.root.isShown)
        listOf(keys.btnOne, keys.btnSubtract, keys.btnThree, keys.btnTripleZero, keys.btnTripleZero, keys.btnTripleZero).forEach { it.performClick() }
        assertEquals("1-3000000000", screen.binding.editQuery.text.toString())
        val create = screen.binding.btnMakeTranaction
        assertTrue(create.isShown && create.width > 0 && create.text.isNotEmpty())
        create.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.binding.tvPriceError.isShown)
        assertEquals("مبلغ نمی‌تواند منفی باشد", screen.binding.tvPriceError.text.toString())
        val localId = screen.viewModel.localId.toHexString()
        assertTrue(JobHarness.srv.store.c("bankTransactions").items.values.none { it.s("localId") == localId })
    }
}
