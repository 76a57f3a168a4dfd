/*
 * Wraps calls to a remote shared-cheque API and returns each through toRepositoryResult. Every
 * method first checks connectivity: when offline it builds a JsonPayload carrying the
 * "No_internet_connection" message without touching the network, and when online it runs the
 * request inside safeApiCall. Both outcomes are cast to ApiResult before conversion.
 */
package unnamed

import net.galrevo.booking.server.toRepositoryResult

class SharedChequeRepository(val remoteDataSource: SharedChequeHolder) {

    /**
     * Fetches details for the single cheque key s, passed to the API exactly as given.
     */
    suspend fun fetchByKey(s: String): Any? {
        val result = if (!remoteDataSource.connectivity.isConnected())
            JsonPayload(null, "No_internet_connection", null)
        else
            remoteDataSource.safeApiCall { remoteDataSource.api.getSharedChequeDetails(s) }
        // Both branches must produce an ApiResult. Any other type throws ClassCastException
        // here.
        return (result as ApiResult<Any>).toRepositoryResult()
    }

    suspend fun postRequestLogged(qq: QueryParams): Any? {
        val result = if (!remoteDataSource.connectivity.isConnected()) {
            JsonPayload(null, "No_internet_connection", null)
        } else {
            remoteDataSource.TAG
            qq.toString()
            remoteDataSource.safeApiCall {
                // Sends only the filter, sort and search fields; page, pageSize and firstPage are
                // not passed, unlike in postRequest.
                remoteDataSource.api.getSharedChequeWidgetSummary(qq.filter, qq.sortOrder, qq.sortField, qq.searchQuery)
            }
        }
        return (result as ApiResult<Any>).toRepositoryResult()
    }

    suspend fun postRequest(qq: QueryParams): Any? {
        val result = if (!remoteDataSource.connectivity.isConnected()) {
            JsonPayload(null, "No_internet_connection", null)
        } else {
            remoteDataSource.TAG
            qq.toString()
            // One page of shared cheques; postRequestLogged asks for their summary instead.
            remoteDataSource.safeApiCall {
                remoteDataSource.api.getSharedCheque(qq.page, qq.pageSize, qq.filter, qq.sortOrder, qq.sortField, qq.searchQuery, qq.firstPage)
            }
        }
        return (result as ApiResult<Any>).toRepositoryResult()
    }

    /**
     * Takes no arguments, but the same offline check applies, so no request is made without a
     * connection.
     */
    suspend fun fetchCurrent(): Any? {
        val result = if (!remoteDataSource.connectivity.isConnected())
            JsonPayload(null, "No_internet_connection", null)
        else
            remoteDataSource.safeApiCall { remoteDataSource.api.visitChequeList() }
        return (result as ApiResult<Any>).toRepositoryResult()
    }

}
