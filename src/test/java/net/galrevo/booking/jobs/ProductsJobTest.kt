package net.galrevo.booking.jobs

import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.view.fragments.product.AddProductViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedViewModel
import net.galrevo.booking.ui.view.fragments.product.ResultResponse
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.b
import stubserver.s
import unnamed.ErrorResult
import unnamed.SuccessResult

/** Creates a product through the add-product view model; the result the screen gets. */
internal fun createProduct(name: String): Result<*> {
    val vm = JobHarness.viewModel(AddProductViewModel::class.java)
    vm.name.value = name; vm.unit.value = "عدد"; vm.price.value = BigDecimal(50000)
    vm.saveChanges()
    return JobHarness.await(vm.saveResult)!!
}

/** J13: products — create, edit, archive and restore. */
@RunWith(RobolectricTestRunner::class)
class ProductsJobTest {
    private fun product(id: String) = runBlocking(Dispatchers.IO) { JobHarness.db.productDao().getProduct(id) }
    private fun server(id: String) = JobHarness.srv.store.c("products")[id]!!


    @Test
    fun aProductIsCreatedEditedArchivedAndRestored() {
        JobHarness.signIn()
        val id = (createProduct("pen").getOrThrow() as ResultResponse<*>).result.toString()
        assertEquals("pen", product(id)?.name)
        assertEquals(50000L, server(id).s("unitPrice")?.toLong())

        val details = JobHarness.viewModel(ProductDetailsViewModel::class.java)
        details.productIdIs(id)
        JobHarness.waitFor("the product") { details.getProductName() != null }
        details.setName(" pencil ")
        details.updateChanges()
        assertTrue(JobHarness.await(details.responseUpdateProduct) { it is SuccessResult<*> || it is ErrorResult } is SuccessResult<*>)
        assertEquals("pencil", server(id).s("name"))
        JobHarness.waitFor("the new name in Room") { product(id)?.name == "pencil" }

        details.deleteProduct()
        JobHarness.await(details.responseDeleteProduct) { it is SuccessResult<*> }
        assertTrue(server(id).b("deleted") && product(id)!!.deleted)
        val archived = JobHarness.viewModel(ProductsArchivedViewModel::class.java)
        assertEquals(1, runBlocking { archived.getFilteredListCount().first() })
        archived.setSearchText("tea")
        assertEquals(0, runBlocking { archived.getFilteredListCount().first() })
        archived.setSearchText("penc")
        assertEquals(1, runBlocking { archived.getFilteredListCount().first() })

        JobHarness.viewModel(ProductRecordsViewModel::class.java).restoreProduct(id)
        JobHarness.waitFor("the restored product") { product(id)?.deleted == false }
        assertEquals(0, runBlocking { archived.getFilteredListCount().first() })
    }

    @Test
    fun aProductWithoutANameIsRefusedAndNotStored() {
        JobHarness.signIn()
        assertTrue(createProduct("").isFailure)
        assertEquals(0, runBlocking(Dispatchers.IO) { JobHarness.db.productDao().getAllProductsCount() })
    }
}
