package net.galrevo.booking.jobs

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SealedBooksFilters
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder.SealedBooksSorts
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import net.galrevo.booking.ui.viewModel.AddCustomerViewModel
import net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel
import net.galrevo.booking.ui.viewModel.BooksViewModel
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s
import unnamed.ActionResult
import unnamed.Book
import unnamed.BookDto
import unnamed.ErrorResult
import unnamed.ErrorSource
import unnamed.LoadingState
import unnamed.PartnerDto2
import unnamed.SortablePartner
import unnamed.SuccessResult

/** A book made as the book screen makes one, read back from Room. */
internal fun newBook(name: String): BookDto {
    val vm = JobHarness.viewModel(AddBookViewModel::class.java)
    vm.createBook(name)
    JobHarness.await(vm.bookResult)
    return runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.first { it.name == name }
}

/** A partner added as AddCustomerFragment adds one. */
internal fun newPartner(book: BookDto, name: String, phone: String? = null): PartnerDto2 = runBlocking {
    JobHarness.viewModel(AddCustomerViewModel::class.java).createPartner(book.bookId.toHexString(), name, phone, "", "", "")
}.let { (it as? SuccessResult<*>)?.data as? PartnerDto2 ?: throw AssertionError("$it") }

/** The partner as the screens pass it to each other (serializedPartner). */
internal fun PartnerDto2.sortable() = SortablePartner(partnerId, observerId, name = name, bookId = bookId, phone = phone,
    updatedAt = null, bookName = null, nationalCode = nationalCode, postalCode = postalCode, address = address)

/** The initial-balance sheet's step (AddCustomerViewModel.createBill): a bill of [amount] for the partner. */
internal fun initialBalance(p: PartnerDto2, amount: Long) {
    val vm = JobHarness.viewModel(AddCustomerViewModel::class.java)
    runBlocking { vm.createBill(p, amount, "me", "test") }
    succeeded(vm.result)
}

/** Waits for an action's result and checks that it succeeded. */
internal fun <T> succeeded(data: LiveData<T>, result: (T) -> Any? = { it }): T =
    JobHarness.await(data) { result(it) !is LoadingState }.also { assertTrue("$it", result(it) is SuccessResult<*>) }

internal fun partnerRow(p: PartnerDto2) = runBlocking { JobHarness.db.partnerDao().getPartner(p.partnerId) }!!

/** J7: partners — add with an initial balance, edit, move to another book, archive and restore. */
@RunWith(RobolectricTestRunner::class)
class PartnersJobTest {
    @Test
    fun aPartnerIsAddedEditedMovedArchivedAndRestored() {
        JobHarness.signIn()
        val shop = newBook("shop")
        val store = newBook("store")
        val ali = newPartner(shop, "Ali", "09121111111")
        initialBalance(ali, -5000)

        val edit = JobHarness.viewModel(EditCustomerViewModel::class.java)
        edit.partner.value = ali.sortable().copy(name = "Ali Reza")
        runBlocking { edit.saveCustomer() }
        succeeded(edit.updateResult)
        runBlocking { edit.chooseBook(Book(store.bookId, store.v, false, store.name, 0, 0, 0)) }
        succeeded(edit.partnerMove) { it.first }
        runBlocking { edit.deleteCustomer() }
        succeeded(edit.deleteResult)
        assertTrue(partnerRow(ali).deleted)

        val archived = JobHarness.viewModel(ArchivedCustomerViewModel::class.java)
        archived.getPartnerSummary().observeForever {} // the archived screen observes it while open
        archived.setCurrentPartner(ali.sortable(), JobHarness.app)
        JobHarness.waitFor("the archived partner on screen") { archived.pageState.value.partner != null }
        assertEquals(1, runBlocking { archived.getBillsCount().first().first }) // its initial balance, still listed
        archived.restorePartner()
        succeeded(archived.responseUnarchivePartner)

        val row = partnerRow(ali)
        assertEquals(listOf<Any?>("Ali Reza", store.bookId, false), listOf(row.name, row.bookId, row.deleted))
        assertEquals(-5000L, runBlocking { JobHarness.db.billDao().getPartnerBalance(ali.partnerId.toHexString()) })
        val onServer = JobHarness.srv.store.c("partners")[ali.partnerId.toHexString()]!!
        assertEquals(listOf("Ali Reza", store.bookId.toHexString(), "-5000"), listOf(onServer.s("name"), onServer.s("bookID"), onServer.s("balance")))
    }

    @Test
    fun aPartnerTheServerRefusesIsReportedAndNotSaved() {
        val otherUsersBook = JobHarness.call("POST", "books", """{"name":"theirs"}""", JobHarness.signIn())["id"].asString
        JobHarness.signIn()
        val before = runBlocking { JobHarness.db.partnerDao().count() }
        val result = runBlocking {
            JobHarness.viewModel(AddCustomerViewModel::class.java).createPartner(otherUsersBook, "Ali", null, "", "", "")
        }
        assertEquals(ErrorSource.NETWORK, (result as ErrorResult).source)
        assertEquals(before, runBlocking { JobHarness.db.partnerDao().count() })
    }

    @Test
    fun theBookListShowsItsLivePartnersWithTheirBalancesByFilter() {
        JobHarness.signIn()
        val shop = newBook("shop")
        val (ali, sara) = listOf("Ali", "Sara").map { newPartner(shop, it) }
        newPartner(shop, "Reza")
        initialBalance(ali, -5000)
        initialBalance(sara, 3000)
        JobHarness.viewModel(EditCustomerViewModel::class.java).run { partner.value = newPartner(shop, "Omid").sortable(); runBlocking { deleteCustomer() } }

        val vm = JobHarness.viewModel(BooksViewModel::class.java)
        vm.setActiveBookId(shop.bookId.toHexString())
        fun shown(vararg filter: SealedFilter) = runBlocking {
            vm.setCurrentFilterAndSort(filter.toList(), listOf(SealedBooksSorts.ALPHABET_ASC))
            vm.getBookPartners().first().map { it.name to it.balance }
        }
        assertEquals(listOf("Ali" to -5000L, "Reza" to 0L, "Sara" to 3000L), shown())
        assertEquals(listOf("Ali" to -5000L), shown(SealedBooksFilters.GOT))
        assertEquals(listOf("Sara" to 3000L), shown(SealedBooksFilters.GAVE))
        assertEquals(listOf("Reza" to 0L), shown(SealedBooksFilters.SETTLED))
    }

    @Test
    fun anInitialBalanceBeyondTheQuotaIsRefusedAndReported() {
        JobHarness.signIn()
        val ali = newPartner(newBook("shop"), "Ali")
        val vm = JobHarness.viewModel(AddCustomerViewModel::class.java)
        val quota = JobHarness.srv.billQuota
        JobHarness.srv.billQuota = 0
        try {
            runBlocking { vm.createBill(ali, 5000, "me", "test") }
        } finally {
            JobHarness.srv.billQuota = quota
        }
        val error = JobHarness.await(vm.result) { it !is LoadingState } as ErrorResult
        assertTrue(error.message, error.message.contains("سقف فاکتورها"))
        assertEquals(0, runBlocking { JobHarness.db.billDao().partnerBillsTotalCount(ali.partnerId.toHexString()) })
    }
}
