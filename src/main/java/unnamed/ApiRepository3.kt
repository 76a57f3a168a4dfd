package unnamed

import net.galrevo.booking.server.toRepositoryResult

/**
 * Each call checks connectivity first. When offline it returns a "No_internet_connection" payload
 * without any request.
 */
class ApiRepository3(val remoteDataSource: SharedChequeHolder) {

    suspend fun fetchByKey(s: String): Any? {
        val result = if (!remoteDataSource.connectivity.isConnected())
            JsonPayload(null, "No_internet_connection", null)
        else
            remoteDataSource.safeApiCall(SharedChequeSuspendFunction(remoteDataSource, s, null, 6))
        // Both branches must produce a NetworkResult. Any other type throws ClassCastException
        // here.
        return (result as NetworkResult).toRepositoryResult()
    }

    suspend fun postRequestLogged(qq: QueryParams): Any? {
        val result = if (!remoteDataSource.connectivity.isConnected()) {
            JsonPayload(null, "No_internet_connection", null)
        } else {
            remoteDataSource.TAG
            qq.toString()
            remoteDataSource.safeApiCall(RepositoryRequestLambda(remoteDataSource, qq, null, 1))
        }
        return (result as NetworkResult).toRepositoryResult()
    }

    suspend fun postRequest(qq: QueryParams): Any? {
        val result = if (!remoteDataSource.connectivity.isConnected()) {
            JsonPayload(null, "No_internet_connection", null)
        } else {
            remoteDataSource.TAG
            qq.toString()
            // Same as postRequestLogged, except that the selector passed to
            // RepositoryRequestLambda is 0 instead of 1.
            remoteDataSource.safeApiCall(RepositoryRequestLambda(remoteDataSource, qq, null, 0))
        }
        return (result as NetworkResult).toRepositoryResult()
    }

    suspend fun fetchCurrent(): Any? {
        val result = if (!remoteDataSource.connectivity.isConnected())
            JsonPayload(null, "No_internet_connection", null)
        else
            remoteDataSource.safeApiCall(SelectionToolbarCoroutine(5, remoteDataSource, null))
        return (result as NetworkResult).toRepositoryResult()
    }

}
