package net.galrevo.booking.jobs

import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductsViewModel
import net.galrevo.booking.ui.viewModel.BankTransactionsViewModel
import net.galrevo.booking.ui.viewModel.BooksViewModel
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ErrorResult
import unnamed.PartnerDto2
import unnamed.PartnerRepository
import unnamed.SuccessResult

/** J19: reports as PDFs from the report server, saved where the app shares files from. */
@RunWith(RobolectricTestRunner::class)
class ReportsJobTest {
    private lateinit var token: String

    /** A book with partner "ali", who owes 5000 by a bill written on another device. */
    private fun book(): String {
        token = JobHarness.signIn()
        val bookId = newBook("shop").bookId.toHexString()
        val partners = JobHarness.component.currencyPreferencesProvider.get() as PartnerRepository
        val ali = runBlocking { partners.createPartner("ali", null, null, null, null, bookId, ObjectId().toHexString()) }
        val aliId = ((ali as SuccessResult).data as PartnerDto2).partnerId.toHexString()
        JobHarness.call("POST", "bills", """{"partnerID":"$aliId","credit":-5000,"describe":"rent"}""", token)
        return bookId
    }

    /** The PDF a report download left, after checking it can be shared through the app's FileProvider. */
    private fun pdf(answer: Any?): String {
        val file = (answer as SuccessResult<*>).data as File
        assertEquals(File(JobHarness.app.externalCacheDir, "Reports"), file.parentFile)
        JobHarness.freshFileProvider()
        FileProvider.getUriForFile(JobHarness.app, JobHarness.app.packageName + ".provider", file)
        return file.readText(Charsets.ISO_8859_1).also { assertTrue(it.startsWith("%PDF")) }
    }

    @Test
    fun aBookBillsReportIsDownloadedAsAPdfThatCanBeShared() {
        val bookId = book()
        val vm = JobHarness.viewModel(BillsListViewModel::class.java)
        vm.setActiveBookId(bookId)
        vm.downloadBookBillsReportPdf()
        val text = pdf(JobHarness.await(vm.responseDownloadReport) { it !is unnamed.LoadingState })
        assertTrue(text.contains("partnerName=ali") && text.contains("credit=-5000"))
    }

    @Test
    fun aBookPartnersReportListsThePartnersAndTheirBalance() {
        val bookId = book()
        val vm = JobHarness.viewModel(BooksViewModel::class.java)
        vm.setActiveBookId(bookId)
        vm.downloadBookPartnerReportPdf()
        val text = pdf(JobHarness.await(vm.responseDownloadReport) { it !is unnamed.LoadingState })
        assertTrue(text, text.contains("name=ali") && text.contains("balance=-5000"))
    }

    @Test
    fun theReportOfABookTheServerDoesNotKnowIsAnError() {
        book()
        val vm = JobHarness.viewModel(BillsListViewModel::class.java)
        vm.setActiveBookId(ObjectId().toHexString())
        vm.downloadBookBillsReportPdf()
        assertTrue(JobHarness.await(vm.responseDownloadReport) { it !is unnamed.LoadingState } is ErrorResult)
        assertTrue(File(JobHarness.app.externalCacheDir, "Reports").listFiles().isNullOrEmpty())
    }

    @Test
    fun anAccountsTransactionsReportListsItsTransactions() {
        token = JobHarness.signIn()
        val account = JobHarness.call("POST", "bank/account", """{"name":"mellat"}""", token)["id"].asString
        JobHarness.call("POST", "bank/transaction", """{"accountId":"$account","credit":7000,"describe":"sale"}""", token)
        val vm = JobHarness.viewModel(BankTransactionsViewModel::class.java)
        vm.setBankId(account)
        JobHarness.waitFor("the account") { vm.pageState.value.bankId == account }
        vm.downloadTransactionReportPdf()
        val text = pdf(JobHarness.await(vm.responseDownloadReport) { it !is unnamed.LoadingState })
        assertTrue(text, text.contains("credit=7000") && text.contains("describe=sale"))
    }

    @Test
    fun theInventoryReportListsTheProducts() {
        JobHarness.signIn()
        createProduct("lamp")
        val vm = JobHarness.viewModel(ProductsViewModel::class.java)
        vm.downloadInventoryReportPdf()
        val text = pdf(JobHarness.await(vm.getResponseDownloadReport()) { it !is unnamed.LoadingState })
        assertTrue(text, text.contains("name=lamp"))
    }
}
