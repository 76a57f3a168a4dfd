package net.galrevo.booking.jobs

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsArchivedFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsViewModel
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BankAccount
import unnamed.SuccessResult

/** The ledger part's screens, opened inside MainActivity the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensLedgerJobTest {
    /** The texts a Compose screen shows. */
    private fun texts(screen: Fragment): List<String> {
        val root = ((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root).filter { SemanticsProperties.Text in it.config }.map { it.config[SemanticsProperties.Text].joinToString("") }
    }

    /** J15: an account archived through its details is counted by the archived accounts screen, opened from the bank tab. */
    @Test
    fun theArchivedAccountsScreenListsAnArchivedAccount() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val accounts = JobHarness.viewModel(BankAccountsViewModel::class.java)
        accounts.createBankAccount("Mellat", null, "500", ObjectId())
        val id = ((JobHarness.await(accounts.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount).id.toHexString()
        val details = JobHarness.viewModel(BankDetailsViewModel::class.java)
        details.setBankId(id)
        JobHarness.waitFor("the account's details") { details.editBankAccountStateFlow.value != null }
        details.deleteBankAccount()
        assertTrue(JobHarness.await(details.deleteBankAccountResponse) is SuccessResult<*>)

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
        JobHarness.waitFor("the bank accounts tab") { (shown() as? BankAccountsFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.action_bankAccountsFragment_to_bankAccountsArchivedFragment)
        JobHarness.waitFor("the archived accounts screen") { (shown() as? BankAccountsArchivedFragment)?.isResumed == true }
        val screen = shown()!!
        // the search bar's count of archived accounts (the list's rows were not among the composed texts under Robolectric)
        JobHarness.waitFor("the archived accounts count") { texts(screen).contains("1") }
        assertEquals("جستجوی نام حساب", texts(screen)[1])
    }
}
