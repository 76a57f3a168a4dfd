package net.galrevo.booking.jobs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.catalog.CatalogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.SellerCatalog
import unnamed.SuccessResult

/** Registers another user with the stand-in as their own phone would, and returns their token. */
internal fun registerUser(phone: String): String {
    JobHarness.call("POST", "users/code", """{"phone":"$phone"}""")
    return JobHarness.call("POST", "users/register", """{"phone":"$phone","code":"${JobHarness.srv.lastCodeFor(phone)}"}""")["accessToken"].asString
}

/** J24: a seller's catalogue as a buyer sees it, and bookmarks. */
@RunWith(RobolectricTestRunner::class)
class CatalogJobTest {
    private fun load(vm: CatalogViewModel, phone: String): ActionResult<*> {
        vm.loadSellerCatalogByPhone(phone, null)
        return JobHarness.await(vm.sellerCatalogState) { it is SuccessResult<*> || it is ErrorResult }
    }

    @Test
    fun aBuyerSeesTheSellersCatalogueAndBookmarksAProduct() {
        val seller = JobHarness.freshPhone("0935")
        val token = registerUser(seller)
        JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":900000,"showInCatalog":true}""", token)
        JobHarness.call("POST", "vitrine/product", """{"name":"hidden","unit":"kg","showInCatalog":false}""", token)
        JobHarness.signIn()
        val vm = JobHarness.viewModel(CatalogViewModel::class.java)
        val catalog = (load(vm, seller) as SuccessResult<*>).data as SellerCatalog
        assertEquals(listOf("tea"), catalog.products.map { it.name })

        val id = catalog.products[0].id
        val marks = JobHarness.srv.store.c("bookmarks").items.values
        assertTrue(runBlocking(Dispatchers.IO) { vm.bookmarkRepository.setBookmark(id, true) })
        assertTrue(marks.any { it.get("productId").asString == id.toHexString() })
        assertEquals(false, runBlocking(Dispatchers.IO) { vm.bookmarkRepository.setBookmark(id, false) })
        assertTrue(marks.none { it.get("productId").asString == id.toHexString() })
    }

    @Test
    fun anUnknownSellersCatalogueIsAnError() {
        JobHarness.signIn()
        assertTrue(load(JobHarness.viewModel(CatalogViewModel::class.java), "09350000000") is ErrorResult)
    }
}
