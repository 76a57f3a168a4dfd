package net.galrevo.booking.jobs

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsViewModel
import net.galrevo.booking.ui.viewModel.BankAccountsArchivedViewModel
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import net.galrevo.booking.ui.viewModel.BankTransactionsViewModel
import android.widget.TextView
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.ModalBottomSheetBankAccount
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s
import unnamed.BankAccount
import unnamed.BankAccountQueries
import unnamed.BankAccountsEvent
import unnamed.BankAccountsUiState
import unnamed.ErrorResult
import unnamed.SuccessResult

/** J15: bank accounts. */
@RunWith(RobolectricTestRunner::class)
class BankAccountsJobTest {
    /** The rows the accounts list pages in for [state] (name to balance in rial). */
    private fun listed(state: BankAccountsUiState) = runBlocking {
        val page = JobHarness.db.bankAccountDao().loadBankAccountsPaging(BankAccountQueries.buildAccountListQuery(state, ""))
            .load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        page.data.map { it.bankAccount.name to it.balance }
    }

    private fun create(vm: BankAccountsViewModel, name: String, toman: String?): BankAccount {
        vm.createBankAccount(name, null, toman, ObjectId())
        val created = (JobHarness.await(vm.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount
        vm.clearCreateBankAccountResponse() // as the screen does once it has shown the result
        return created
    }

    /** The bank accounts sheet lists the accounts handed to it, each row with its name. */
    @Test
    fun theBankAccountsSheetListsTheAccountsHandedToIt() {
        JobHarness.signIn()
        val account = create(JobHarness.viewModel(BankAccountsViewModel::class.java), "Melli", null)
        val sheet = ModalBottomSheetBankAccount().apply { allbanks = listOf(account) }
        sheet.show(JobHarness.activity(MainActivity::class.java).supportFragmentManager, null)
        fun row() = sheet.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
        JobHarness.waitFor("the account's row") { sheet.isResumed && row() != null }
        assertEquals("Melli", row()!!.findViewById<TextView>(R.id.tv_bank_name).text.toString())
        JobHarness.closeScreens()
    }

    @Test
    fun anAccountIsAddedWithItsOpeningBalanceRenamedArchivedAndRestored() {
        JobHarness.signIn()
        val accounts = JobHarness.viewModel(BankAccountsViewModel::class.java)
        val id = create(accounts, "Melli", "500").id.toHexString()
        assertEquals(listOf("Melli" to 5000L), listed(accounts.pageState.value))

        val details = JobHarness.viewModel(BankDetailsViewModel::class.java)
        details.setBankId(id)
        JobHarness.waitFor("the account's details") { details.editBankAccountStateFlow.value != null }
        details.setBankName("Mellat")
        details.saveChanges()
        assertTrue(JobHarness.await(details.updateBankAccountResponse) is SuccessResult<*>)
        assertEquals("Mellat", JobHarness.srv.store.c("bankAccounts")[id]?.s("name"))

        details.deleteBankAccount()
        assertTrue(JobHarness.await(details.deleteBankAccountResponse) is SuccessResult<*>)
        val archived = JobHarness.viewModel(BankAccountsArchivedViewModel::class.java)
        assertEquals(listOf("Mellat" to 5000L), listed(archived.pageState.value))
        assertEquals(emptyList<Any>(), listed(accounts.pageState.value))

        // An archived account opens its transactions screen, which offers the restore.
        val transactions = JobHarness.viewModel(BankTransactionsViewModel::class.java)
        transactions.restoreBankAccount(id)
        JobHarness.waitFor("the restore") { transactions.restoreBankAccountState.value is SuccessResult<*> }
        assertEquals(0, runBlocking { archived.getBankAccountsCount().first() })
        assertEquals(listOf("Mellat" to 5000L), listed(accounts.pageState.value))
    }

    @Test
    fun theSearchNarrowsTheListAndTheSummarySumsTheListedAccounts() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(BankAccountsViewModel::class.java)
        create(vm, "Cash box", null)
        create(vm, "Saman 1", "-200")
        create(vm, "Saman 2", "50")
        assertEquals(3, runBlocking { vm.getBankAccountsCount().first() })
        vm.onEvent(BankAccountsEvent.SearchQueryEvent("saman"))
        assertEquals(2, runBlocking { vm.getBankAccountsCount().first() })
        assertEquals(setOf("Saman 1" to -2000L, "Saman 2" to 500L), listed(vm.pageState.value).toSet())
        val total = runBlocking { vm.getBankAccountsSummary("in credit", "in debt").first() }.totalSubTitle.text
        assertTrue(total, total.startsWith("150") && total.endsWith("in debt"))
    }

    @Test
    fun aRenameTheServerRefusesIsReportedAndRoomKeepsTheName() {
        JobHarness.signIn()
        // an account the server doesn't hold (e.g. archived away by another device's sync)
        val id = ObjectId()
        runBlocking { JobHarness.db.bankAccountDao().insertBankAccounts(listOf(BankAccount(id, id, "Melli", AccountType.BANK, null, false, null))) }
        val details = JobHarness.viewModel(BankDetailsViewModel::class.java)
        details.setBankId(id.toHexString())
        JobHarness.waitFor("the account's details") { details.editBankAccountStateFlow.value != null }
        details.setBankName("Mellat")
        details.saveChanges()
        assertTrue(JobHarness.await(details.updateBankAccountResponse) is ErrorResult)
        assertEquals("Melli", runBlocking { JobHarness.db.bankAccountDao().getAccountById(id.toHexString()) }?.name)
    }
}
