package net.galrevo.booking.jobs

import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.server.pagingsourcenet.PagingSourceSharedBills
import net.galrevo.booking.server.pagingsourcenet.PagingSourceSharedPartners
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersList
import net.galrevo.booking.ui.sharedpartner_compose.services.SharedPartnerService
import net.galrevo.booking.ui.sharedpartner_compose.utils.ApiQueryBuilder
import net.galrevo.booking.ui.sharedpartner_compose.utils.sort.CreditSortOptions
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s
import unnamed.QueryParams
import unnamed.SharedPartner
import unnamed.SharedPartnerFilter
import unnamed.SharedPartnerPagingSource
import unnamed.SharedPartnerSummary3
import unnamed.SuccessResult

/** J23: what another user keeps for this user's phone shows under "shared with me". */
@RunWith(RobolectricTestRunner::class)
class SharedWithMeJobTest {
    /** Another user (a shop) records this user as a partner with bills of [credits]; returns that partner's id. */
    private fun shopKeeps(myPhone: String, vararg credits: Long): String {
        val phone = JobHarness.freshPhone("0935")
        JobHarness.call("POST", "users/code", """{"phone":"$phone"}""")
        val token = JobHarness.call("POST", "users/register", """{"phone":"$phone","code":"${JobHarness.srv.lastCodeFor(phone)}"}""")["accessToken"].asString
        JobHarness.call("POST", "books", """{"name":"shop"}""", token)
        val uid = JobHarness.srv.tokens[token]!!.first
        val book = JobHarness.srv.store.c("books").of(uid).single().s("id")
        JobHarness.call("POST", "partners", """{"bookID":"$book","name":"Neighbour","phone":"$myPhone"}""", token)
        val partner = JobHarness.srv.store.c("partners").of(uid).single().s("id")!!
        for (c in credits) JobHarness.call("POST", "bills", """{"partnerID":"$partner","credit":$c,"paid":0}""", token)
        return partner
    }


    @Test
    fun aShopsPartnerRecordForMyPhoneIsListedWithItsBalance() {
        val me = JobHarness.freshPhone("0912")
        val partner = shopKeeps(me, 5000, -2000)
        JobHarness.signIn(me)
        val list = JobHarness.rows(JobHarness.viewModel(ViewModelSharedPartnersList::class.java).filterSharedPartners())
        assertTrue("$list", list.single().toString().contains(partner))
        val bills = JobHarness.viewModel(ViewModelLiveBills::class.java)
        bills.getSummary(partner)
        val summary = (JobHarness.await(bills.summaryResponseLiveData) as SuccessResult<*>).data as SharedPartnerSummary3
        assertEquals(listOf(3000L, 2L), listOf(summary.balance, summary.count))
    }

    @Test
    fun anArchivedShopIsBroughtBackFromItsBillsScreen() {
        val me = JobHarness.freshPhone("0912")
        val partner = shopKeeps(me, 1000)
        val token = JobHarness.signIn(me)
        val shop = JobHarness.srv.store.c("partners").owners[partner]!!
        JobHarness.call("PATCH", "sharedPartners/$shop/archive", "{}", token)
        val vm = JobHarness.viewModel(ViewModelLiveBills::class.java)
        vm.getSummary(partner)
        val summary = (JobHarness.await(vm.summaryResponseLiveData) as SuccessResult<*>).data as SharedPartnerSummary3
        assertTrue(summary.isArchivedByObserver)
        vm.updateSharedPartnerSummary(summary)
        vm.unArchivePartner()
        assertTrue("${'$'}{vm.unArchivePartnerResponseLiveData.value}", JobHarness.await(vm.unArchivePartnerResponseLiveData) is SuccessResult<*>)
        assertEquals(null, JobHarness.srv.store.c("sharedArchive")["${'$'}{JobHarness.srv.tokens[token]!!.first}-${'$'}shop"])
    }

    /** A refresh while the second page of a shop's bills is in view loads that page again. */
    @Test
    fun aRefreshInTheMiddleOfTheSharedBillsReloadsThePageInView() {
        val me = JobHarness.freshPhone("0912")
        val partner = shopKeeps(me, 100, 200, 300, 400, 500)
        JobHarness.signIn(me)
        val repository = JobHarness.viewModel(ViewModelLiveBills::class.java).sharedPartnerRepository
        val source = PagingSourceSharedBills(repository, partner, QueryParams()) {}
        runBlocking {
            val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
            val second = source.load(PagingSource.LoadParams.Append(2, 2, false)) as PagingSource.LoadResult.Page
            val key = source.getRefreshKey(PagingState(listOf(first, second), 2, PagingConfig(2), 0))
            val again = source.load(PagingSource.LoadParams.Refresh(key, 2, false)) as PagingSource.LoadResult.Page
            assertEquals(2, second.data.size)
            assertEquals(second.data.map { it.billId }, again.data.map { it.billId })
        }
    }

    /** A refresh of the shared partners while their second page is in view loads that page again, with the partner in view. */
    @Test
    fun aRefreshWhileTheSecondPageOfSharedPartnersIsInViewReloadsThatPage() {
        val me = JobHarness.freshPhone("0912")
        repeat(3) { shopKeeps(me, 1000) }
        JobHarness.signIn(me)
        val vm = JobHarness.viewModel(ViewModelSharedPartnersList::class.java)
        val partners = JobHarness.rows(vm.filterSharedPartners())
        assertEquals(3, partners.size)
        // one partner a page, page k keyed k; the row in view is the second page's
        val pages = partners.mapIndexed { i, p -> PagingSource.LoadResult.Page(listOf(p as SharedPartner), if (i == 0) null else i, i + 2) }
        val source = PagingSourceSharedPartners(vm.sharedPartnerRepository, QueryParams()) {}
        val key = source.getRefreshKey(PagingState(pages, 1, PagingConfig(pageSize = 1), 0))
        assertEquals(2, key)
        val reloaded = runBlocking { source.load(PagingSource.LoadParams.Refresh(key, 1, false)) }
        assertEquals(listOf(partners[1]), (reloaded as PagingSource.LoadResult.Page).data)
    }

    /** The shared partners' pages keep the query's page size when the first load asks for more, so the next page repeats none of it. */
    @Test
    fun theNextPageOfSharedPartnersRepeatsNoneOfTheFirstLoad() {
        val me = JobHarness.freshPhone("0912")
        repeat(3) { shopKeeps(me, 1000) }
        JobHarness.signIn(me)
        val source = SharedPartnerPagingSource(JobHarness.component.sharedPartnerServiceProvider.get() as SharedPartnerService)
        source.query = ApiQueryBuilder(pageSize = 1, filter = SharedPartnerFilter(), sort = CreditSortOptions())
        val rows = runBlocking {
            val first = source.load(PagingSource.LoadParams.Refresh(null, 3, false)) as PagingSource.LoadResult.Page
            first.data + (source.load(PagingSource.LoadParams.Append(first.nextKey!!, 1, false)) as PagingSource.LoadResult.Page).data
        }
        assertEquals(rows.distinct(), rows)
    }

    /** A refresh of a shop's live bills, as pulling the list down asks, loads them again. */
    @Test
    fun theLiveBillsComeBackAfterARefresh() {
        val me = JobHarness.freshPhone("0912")
        val partner = shopKeeps(me, 100, 200)
        JobHarness.signIn(me)
        val vm = JobHarness.viewModel(LiveBillViewModel::class.java, SavedStateHandle(mapOf("partnerId" to partner)))
        vm.loadLiveBills()
        JobHarness.waitFor("the bills' pager") { vm.liveBillUiState.value.billList != null }
        @Suppress("UNCHECKED_CAST")
        val differ = JobHarness.differ(vm.liveBillUiState.value.billList as Flow<PagingData<Any>>)
        var updates = 0
        differ.addOnPagesUpdatedListener { updates++ }
        JobHarness.waitFor("the bills") { differ.itemCount > 0 }
        val shown = differ.snapshot().items
        val before = updates
        differ.refresh()
        JobHarness.waitFor("the bills again") { updates > before && differ.itemCount > 0 }
        assertEquals(shown, differ.snapshot().items)
    }
}

