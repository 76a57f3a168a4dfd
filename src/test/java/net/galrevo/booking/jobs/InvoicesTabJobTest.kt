package net.galrevo.booking.jobs

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.cancel
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.bill.InvoicesFragment
import net.galrevo.booking.ui.view.fragments.bill.InvoicesViewModel
import net.galrevo.booking.ui.view.fragments.bill.InvoicesViewModel.BillFilter
import net.galrevo.booking.ui.view.fragments.bill.InvoicesViewModel.FragmentState
import net.galrevo.booking.ui.view.fragments.bill.InvoicesViewModel.SortOrder
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LoadStatus
import unnamed.SelectPartner

/**
 * The products tab's first page: InvoicesFragment's list, which InvoicesViewModel fills from Room
 * for the active book.
 */
@RunWith(RobolectricTestRunner::class)
class InvoicesTabJobTest {
    private val lists = mutableListOf<InvoicesViewModel>()

    @After
    fun stopLists() = lists.forEach { it.viewModelScope.cancel() }

    /** A sale invoice to Sara for one line of [price] toman, made through the invoice form; its book and id. */
    private fun sell(product: String, price: Long): Pair<String, String> {
        val line = JobHarness.viewModel(AddNewProductViewModel::class.java).run {
            setProductName(product); setUnit("عدد"); setAmount(BigDecimal(1)); setPrice(price)
            newProductDataState.value.toInvoiceProduct()
        }
        val vm = BillsSetup.invoiceForm()
        vm.reduce(SelectPartner("Sara", null, null, 0, false))
        vm.addProduct(line)
        BillsSetup.submit(vm, "SALE")
        JobHarness.waitFor("the invoice saved") { vm.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
        val ui = vm.invoiceCreateInvoiceUiState.value
        return ui.activeBook!!.bookId.toHexString() to ui.invoiceId!!.toHexString()
    }

    /** The page's view model as the fragment sets it up: the active book is handed to it. */
    private fun page(bookId: String) = JobHarness.viewModel(InvoicesViewModel::class.java).also { lists += it; it.setActiveBookId(bookId) }

    private fun InvoicesViewModel.ids() = adapter.items.map { it.bill.billId.toHexString() }

    @Test
    fun invoicesMadeInTheAppAreListedWithTheirPartner() {
        BillsSetup.user()
        val (book, first) = sell("pen", 1500)
        val vm = page(book)
        JobHarness.waitFor("the invoice listed") { vm.fragmentState.value == FragmentState.Filled && vm.ids() == listOf(first) }
        assertEquals("Sara", vm.adapter.items.single().partner.name)
        assertEquals(1, vm.adapter.itemCount)
        // The list follows Room: an invoice made while the page is open joins it.
        val (_, second) = sell("ink", 500)
        JobHarness.waitFor("the second invoice listed") { vm.ids().toSet() == setOf(first, second) }
    }

    /** A tap on an invoice row of the products tab's first page opens its partner's ledger at that bill. */
    @Test
    fun anInvoiceTappedOnTheProductsTabOpensItsPartnersLedger() {
        BillsSetup.user()
        val (book, id) = sell("pen", 1500)
        SharedPreferencesSettingFile.setActiveBookKey(book)
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the invoices page") { (shown() as? ProductAndInvoiceFragment)?.childFragmentManager?.fragments?.any { it is InvoicesFragment && it.isResumed } == true }
        val page = shown()!!.childFragmentManager.fragments.first { it is InvoicesFragment }
        val rows = page.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the invoice's row") { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        JobHarness.waitFor("the partner's ledger") { (shown() as? CustomerFragment)?.isResumed == true }
        assertEquals(id, shown()!!.requireArguments().getString("selectedBill"))
    }

    @Test
    fun filterAndSearchNarrowTheListAndSayWhy() {
        BillsSetup.user()
        val (book, id) = sell("pen", 1500)
        val vm = page(book)
        JobHarness.waitFor("the invoice listed") { vm.ids() == listOf(id) }
        // A sale is red (-15,000 rial).
        vm.setActiveSortAndFilter(SortOrder.Newest, BillFilter.RedInvoice)
        JobHarness.waitFor("kept by the sale filter") { vm.ids() == listOf(id) && vm.filterAndSortString.value!!.startsWith("نمایش لیست") }
        vm.setActiveSortAndFilter(SortOrder.Newest, BillFilter.GreenInvoice)
        JobHarness.waitFor("dropped by the purchase filter") { vm.ids().isEmpty() && vm.filterAndSortString.value!!.endsWith("پیدا نشد!") }
        assertEquals(FragmentState.Filled, vm.fragmentState.value)
        vm.deactivateFilterAndSort()
        JobHarness.waitFor("the label cleared") { vm.ids() == listOf(id) && vm.filterAndSortString.value == "" }
        // Search matches the amount's digits; a miss names the query.
        vm.setSearchText("15000")
        JobHarness.waitFor("found by amount") { vm.ids() == listOf(id) && vm.searchString.value == "" }
        vm.setSearchText("zzz")
        JobHarness.waitFor("not found") { vm.ids().isEmpty() && vm.searchString.value == "نتیجه ای برای «zzz» پیدا نشد" }
    }

    @Test
    fun aBookWithoutBillsShowsTheEmptyPage() {
        BillsSetup.user()
        val book = BillsSetup.invoiceForm().invoiceCreateInvoiceUiState.value.activeBook!!.bookId.toHexString()
        val vm = page(book)
        JobHarness.waitFor("the empty page") { vm.fragmentState.value == FragmentState.Empty }
        assertEquals(0, vm.adapter.itemCount)
    }
}
