package net.galrevo.booking.jobs

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.RoomDatabases.RoomBankTransactionsQueryBuilder
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.compose.components.bankTransactionsFilter
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionViewModel
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import net.galrevo.booking.ui.viewModel.BankTransactionsViewModel
import net.galrevo.booking.ui.viewModel.ViewModelTransactionView
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.l
import unnamed.BankAccount
import unnamed.BankTransaction
import unnamed.BankTransaction2
import unnamed.BankTransactionsEvent
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.TransactionColorCode
import unnamed.TransactionType

/** J16: bank transactions. */
@RunWith(RobolectricTestRunner::class)
class BankTransactionsJobTest {
    private fun account(toman: String?): BankAccount {
        val vm = JobHarness.viewModel(BankAccountsViewModel::class.java)
        vm.createBankAccount("Melli", null, toman, ObjectId())
        return (JobHarness.await(vm.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount
    }

    /** What the add screen does: the sign from the colour chip, the amount as typed in toman. */
    private fun add(accountId: String, amount: String, color: TransactionColorCode, describe: String) {
        val vm = JobHarness.viewModel(AddBankTransactionViewModel::class.java)
        vm.setParentBankAccountId(accountId)
        vm.setTransactionColorCode(color)
        vm.cureateAndSaveBillPriceInBillMode(amount)
        vm.setTransactionDescription(describe)
        vm.createTransaction()
        JobHarness.await(vm.responseCreateTransaction)
    }

    /** The transactions screen's view model on [accountId], and the rows its list pages in. */
    private fun screen(accountId: String) = JobHarness.viewModel(BankTransactionsViewModel::class.java).also { vm ->
        vm.setBankId(accountId)
        JobHarness.waitFor("the account") { vm.pageState.value.bankAccount != null }
    }

    private fun rows(vm: BankTransactionsViewModel) = runBlocking {
        val sql = RoomBankTransactionsQueryBuilder().buildQueryCompose(vm.pageState.value, "")
        val page = JobHarness.db.bankDao().getAllBankTransactionsPaging(sql)
            .load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        page.data.map { it.transaction }
    }

    @Test
    fun aTransactionIsAddedListedEditedAndDeleted() {
        JobHarness.signIn()
        val acc = account(null)
        add(acc.id.toHexString(), "1,250", TransactionColorCode.RED_NEGATIVE_TRANSACTION, "rent")
        val list = screen(acc.id.toHexString())
        val added = rows(list).single()
        assertEquals(-12500L to "rent", added.credit to added.description)
        assertEquals(-12500L, JobHarness.srv.store.c("bankTransactions")[added.id.toHexString()]?.l("credit"))

        // The edit screen gets the row's transaction and its account (as JSON, same keys).
        val edit = JobHarness.viewModel(EditBankTransactionViewModel::class.java)
        edit.setTransactionAndAccount(acc, with(added) {
            BankTransaction(id, version, deleted, accountDeleted, createdAt, date, description, paymentType, accountId, credit, photo, connectingId, localId)
        })
        JobHarness.waitFor("the transaction to edit") { edit.getTransactionToBeEdited().value != null }
        edit.cureateAndSaveBillPriceInBillMode("2000")
        edit.setTransactionDescription("rent, June")
        edit.updateTransaction()
        assertEquals(true, JobHarness.await(edit.getResponseUpdateTransaction()))
        assertEquals(listOf(-20000L to "rent, June"), rows(list).map { it.credit to it.description })

        edit.deleteTransaction()
        assertEquals(true, JobHarness.await(edit.getResponseDeleteTransaction()))
        assertEquals(emptyList<Any>(), rows(list))
        assertEquals(0L, runBlocking { list.getListItemsCount().first() })
    }

    @Test
    fun theFiltersSearchAndRunningBalanceFollowTheAccountsTransactions() {
        JobHarness.signIn()
        val acc = account("1000")
        val id = acc.id.toHexString()
        add(id, "300", TransactionColorCode.RED_NEGATIVE_TRANSACTION, "rent")
        add(id, "50", TransactionColorCode.GREEN_POSITIVE_TRANSACTION, "refund")
        val list = screen(id)
        assertEquals(3L, runBlocking { list.getListItemsCount().first() })
        // withdrawals only
        list.onEvent(BankTransactionsEvent.FiltersChanged(FilterState(filter = listOf(bankTransactionsFilter[1]))))
        assertEquals(listOf("rent"), rows(list).map { it.description })
        // the chip removed, then a search
        list.onEvent(BankTransactionsEvent.Filter(bankTransactionsFilter[1]))
        list.onEvent(BankTransactionsEvent.Search("ref"))
        assertEquals(listOf("refund"), rows(list).map { it.description })

        val view = JobHarness.viewModel(ViewModelTransactionView::class.java)
        view.calculateRunningBalance(id, "none")
        assertEquals(7500L, JobHarness.await(view.runningBalance))
        // the add screen's balance once a withdrawal of 100 toman is entered (rials, as above)
        val adding = JobHarness.viewModel(AddBankTransactionViewModel::class.java)
        adding.setParentBankAccountId(id)
        adding.setTransactionColorCode(TransactionColorCode.RED_NEGATIVE_TRANSACTION)
        adding.cureateAndSaveBillPriceInBillMode("100")
        adding.calculateRunningBalance()
        assertEquals("6500", JobHarness.await(adding.runningBalance))
    }

    @Test
    fun aTransactionTheServerRefusesIsReportedToTheAddScreen() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(AddBankTransactionViewModel::class.java)
        vm.setParentBankAccountId(ObjectId().toHexString()) // an account the server doesn't hold
        vm.cureateAndSaveBillPriceInBillMode("100")
        vm.createTransaction()
        assertTrue(JobHarness.await(vm.responseCreateTransaction) is ErrorResult)
    }

    @Test
    fun aDeleteTheServerRefusesIsReportedAndTheRowStays() {
        JobHarness.signIn()
        val acc = account(null)
        // a row the server doesn't hold (e.g. dropped there by another device)
        val id = ObjectId()
        val row = BankTransaction2(id, id, false, false, "2026-01-01T10:00:00Z", null, "rent", TransactionType.OTHER, acc.id, -5000L, null, null, id)
        runBlocking { JobHarness.db.bankDao().insertTransactions(listOf(row)) }
        val edit = JobHarness.viewModel(EditBankTransactionViewModel::class.java)
        edit.setTransactionAndAccount(acc, BankTransaction(id, id, false, false, row.createdAt, null, "rent", TransactionType.OTHER, acc.id, -5000L, null, null, id))
        JobHarness.waitFor("the transaction to edit") { edit.getTransactionToBeEdited().value != null }
        edit.deleteTransaction()
        assertEquals(false, JobHarness.await(edit.getResponseDeleteTransaction()))
        assertEquals(listOf(-5000L), rows(screen(acc.id.toHexString())).map { it.credit })
    }

    /** A transaction whose bill was paid with two cheques is listed and counted once. */
    @Test
    fun aTransactionWhoseBillHasTwoChequesIsListedOnce() {
        JobHarness.signIn()
        val acc = account(null)
        add(acc.id.toHexString(), "500", TransactionColorCode.GREEN_POSITIVE_TRANSACTION, "rent")
        val list = screen(acc.id.toHexString())
        val tx = rows(list).single().id.toHexString()
        val bill = ObjectId().toHexString()
        val partner = ObjectId().toHexString()
        val db = JobHarness.db.openHelper.writableDatabase
        db.execSQL("insert into Bill (billId, partnerId, credit, paid, deleted, billPartnerDeleted, billBookDeleted, type, description, createdAt, photos) " +
            "values (?, ?, 5000, 0, 0, 0, 0, 'bill', 'rent', '2026-01-01T10:00:00.000Z', '[]')", arrayOf(bill, partner))
        repeat(2) {
            val cheque = ObjectId().toHexString()
            db.execSQL("insert into cheque (chequeId, v, deleted, status, photos, bankId, issueDate, dueDate) " +
                "values (?, '1', 0, 0, '[]', 1, '2026-01-01T00:00:00.000Z', '2026-02-01T00:00:00.000Z')", arrayOf(cheque))
            db.execSQL("insert into cheque_bill (chequeId, billId, partnerId, v, deleted) values (?, ?, ?, '1', 0)", arrayOf(cheque, bill, partner))
        }
        db.execSQL("update BankTransaction set transactionConnectingId = ? where transactionId = ?", arrayOf(bill, tx))
        assertEquals(listOf(tx), rows(list).map { it.id.toHexString() })
        assertEquals(1L, runBlocking { list.getListItemsCount().first() })
    }
}
