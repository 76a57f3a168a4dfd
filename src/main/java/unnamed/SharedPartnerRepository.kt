package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import net.galrevo.booking.server.api.ApiSharedPartnersService
import net.galrevo.booking.server.pagingsourcenet.PagingSourceSharedBills
import net.galrevo.booking.server.pagingsourcenet.PagingSourceSharedPartners
import net.galrevo.booking.server.toRepositoryResult
import retrofit2.Response

/**
 * Shared partners and their bills on the server (provider 113). Each call checks connectivity
 * first; when offline it returns a "No_internet_connection" failure without any request.
 */
class SharedPartnerRepository(val remoteDataSource: PartnerServiceHolder, val mapper: SharedPartnerMapper) {

    private suspend fun <T : Any> request(call: suspend ApiSharedPartnersService.() -> Response<T>): ActionResult<T> =
        (if (!remoteDataSource.connectivity.isConnected()) JsonPayload<T>(null, "No_internet_connection", null)
        else remoteDataSource.safeApiCall { remoteDataSource.sharedPartners.call() }).toRepositoryResult()

    /** One page of shared partners; the total is asked for only with the first page. */
    suspend fun submitRequest(qq: QueryParams) = request {
        getSharedPartners(qq.page, qq.pageSize, qq.filter, qq.sortOrder, qq.sortField, qq.searchQuery, qq.firstPage)
    }

    /** One page of the bills shared by partnerId. */
    suspend fun submitWithBody(partnerId: String, qq: QueryParams) = request {
        getSharedBills(partnerId, qq.page, qq.pageSize, qq.filter, qq.sortOrder, qq.sortField, qq.searchQuery, qq.firstPage)
    }

    suspend fun fetchByPair(partnerId: String, billId: String?) = request { getSharedBillDetails(partnerId, billId!!) }

    /** Tells the server the shared-partner list was visited. */
    suspend fun getAll() = request { visitSharedPartnerList() }

    suspend fun fetchLatest() = request { getSharedPartnersSummary() }

    /** Summary of the bills shared by partnerId. */
    suspend fun fetchSummary(partnerId: String) = request { getSharedPartnerSummary(partnerId) }

    /** The new and total counts of cheques shared with the user. */
    suspend fun getSharedChequeBadgeSummary() = request { this.getSharedChequeBadgeSummary() }

    /** Tells the server the bill list of partnerId was visited. */
    suspend fun visitBills(partnerId: String) = request { visitBillsList(partnerId) }

    /** Puts the writer's partner into the observer's archive. */
    suspend fun archive(writerId: String) = request { archiveWriterPartners(writerId) }

    /** Takes the writer's partner out of the observer's archive. */
    suspend fun unArchive(writerId: String) = request { unArchiveWriterPartners(writerId) }

    fun pagingSource(qq: QueryParams, totalCount: (Int) -> Unit) =
        Pager(PagingConfig(pageSize = 20)) { PagingSourceSharedPartners(this, qq, totalCount) }

    fun getBillsAsFlow(qq: QueryParams, partnerId: String, totalCount: (Int) -> Unit) =
        Pager(PagingConfig(pageSize = 20)) { PagingSourceSharedBills(this, partnerId, qq, totalCount) }
}
