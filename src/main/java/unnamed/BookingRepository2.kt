/*
 * Coordinates bill operations between the remote API in apiRepository, the local DAO under
 * database.billSummaryDao, and the syncer that applies change sets. Create and update check
 * connectivity, call the server, convert the returned BillDto to an entity and insert it locally.
 * Delete goes through syncWithServer, which passes the server's change set to syncer.applyChanges.
 * Failures come back as ErrorResult tagged NETWORK, DATABASE or SYNC instead of being thrown. The
 * presigned-URL and record fetches touch only the network, and the two query methods touch only
 * the DAO.
 */
package unnamed

import android.content.Context
import androidx.sqlite.db.SupportSQLiteQuery
import net.galrevo.booking.server.ApiChangesApplier
import net.galrevo.booking.server.toRepositoryResult
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class BillDataRepository(
    val database: BillSummaryRepository,
    val apiRepository: BillRepository,
    val syncer: ApiChangesApplier,
) {

    /**
     * این تابع تمام منطق چهار مرحله‌ای تماس با سرور را انتزاع (abstract) می‌کند.
     */
    suspend fun <T> syncWithServer(
        networkCall: suspend () -> NetworkResult<T>,
        operations: (T) -> ApiChangesResponseDto,
        operationName: String
    ): RepositoryResult<T> {

        // Unlike the other calls, this does no connectivity check, so offline behaviour depends
        // entirely on what networkCall returns.
        val networkResponse = networkCall()
        return if (networkResponse is NetworkResult.Success) {
            // A success with a null body counts as a DATABASE error, and nothing is applied
            // locally.
            val responseData = networkResponse.data ?: return ErrorResult(
                null,
                "Server returned nothing to save in DB!",
                null,
                ErrorSource.DATABASE
            )

            val result = operations(responseData)
            // A false result gives a SYNC error even though the server call itself succeeded.
            val syncSuccessful = syncer.applyChanges(result)

            if (syncSuccessful) {
                // The caller gets the raw server data, not the change set that operations derived
                // from it.
                SuccessResult(responseData)
            } else {
                ErrorResult(null, "Error in $operationName from Sync", null, ErrorSource.SYNC)
            }
        } else {
            // The server's message is preferred; otherwise the fallback names the operation, e.g.
            // "Error in deleteBill from server".
            val errorMessage = networkResponse.message ?: "Error in $operationName from server"
            ErrorResult(null, errorMessage, networkResponse.json, ErrorSource.NETWORK)
        }
    }

    suspend fun isBillLimitReached(context: Context): Boolean {

        val maxBill = SharedPreferencesSettingFile.getMinBillLimit(context)

        // a limit of 0 means bills are not limited
        if(maxBill == 0){
            return false
        }

        val bills = database.billSummaryDao.getBillsCount()
        // The comparison is strict: with a limit of 10, 10 stored bills return false and 11 return
        // true.
        if(bills > maxBill){
            return true
        }
        return false
    }

    suspend fun createBill(eq: CreateBillRequest): RepositoryResult<BillDto> {

        val response: NetworkResult<BillDto>

        // When offline, a locally built Error with "No_internet_connection" takes the same failure
        // branch as a server error.
        if (apiRepository.network.isConnected()) {

            response = apiRepository.createBill(eq)

        } else {

            response = NetworkResult.Error(null, "No_internet_connection", null)
        }

        return if (response is NetworkResult.Success) {

            val billDto = response.data ?: return ErrorResult(
                null,
                "server returned nothing to save in db!",
                null,
                ErrorSource.DATABASE
            )

            // The entity is built from the server's copy, so the stored row matches what the
            // server accepted.
            val qv = billDto.toBillEntity()

            // The local write happens only after the server succeeds, so a failed create leaves
            // the DAO untouched.
            database.billSummaryDao.insertBill(qv)

            SuccessResult(billDto)

        } else {

            ErrorResult(
                null,
                response.message ?: "Error in createNote from server",
                response.json,
                ErrorSource.NETWORK,
            )
        }
    }

    suspend fun deleteBill(s: String): RepositoryResult<ApiChangesResponseDto> {

        val syncOperation: suspend () -> NetworkResult<ApiChangesResponseDto> = { apiRepository.deleteBill(s) }
        // An identity function is enough because the delete response already is the change set.
        val dtoExtractor: (ApiChangesResponseDto) -> ApiChangesResponseDto = {
            it
        }
        return syncWithServer(syncOperation, dtoExtractor, "deleteBill")
    }

    suspend fun fetchPresignedUrl(): RepositoryResult<PresignedUrlResponse> {

        val response: NetworkResult<PresignedUrlResponse>

        if (apiRepository.network.isConnected()) {

            response = apiRepository.fetchPresignedUrl()

        } else {

            response = NetworkResult.Error(null, "No_internet_connection", null)
        }

        if (response is NetworkResult.Success) {

            // Nothing is saved here, but an empty body still reuses the DATABASE tag.
            val urlResponse = response.data ?: return ErrorResult(
                null,
                "server returned nothing to save in db!",
                null,
                ErrorSource.DATABASE
            )

            return SuccessResult(urlResponse)

        } else {

            return ErrorResult(
                null,
                response.message ?: "Error in fetchPutPreSignedUrl from server",
                response.json,
                ErrorSource.NETWORK
            )
        }
    }

    /**
     * The query is passed unchanged to the DAO, so the caller owns its SQL and its arguments.
     */
    suspend fun queryLocalData(query: SupportSQLiteQuery) =
        database.billSummaryDao.getBillsByRawQuery(query)

    suspend fun updateLocalRecord(first: String, second: String) =
        database.billSummaryDao.getBillBy(first, second)

    /**
     * When offline, the same "No_internet_connection" error is passed to toRepositoryResult.
     */
    suspend fun fetchRecord(s: String): RepositoryResult<*> {

        val requestBody = BillRequestBody(s)
        val result = if (apiRepository.network.isConnected()) {

            apiRepository.fetchRecord(requestBody)

        } else {

            NetworkResult.Error(null, "No_internet_connection", null)
        }
        return result.toRepositoryResult()
    }

    suspend fun updateBill(request: UpdateBillRequest): RepositoryResult<BillDto> {

        val response: NetworkResult<BillDto>

        if (apiRepository.network.isConnected()) {

            response = apiRepository.updateBill(request)

        } else {

            response = NetworkResult.Error(null, "No_internet_connection", null)
        }

        return if (response is NetworkResult.Success) {

            val billDto = response.data ?: return ErrorResult(
                null,
                "server returned nothing to save in db!",
                null,
                ErrorSource.DATABASE
            )

            val qv = billDto.toBillEntity()

            // Stores the updated bill with the same insertBill call that createBill uses.
            database.billSummaryDao.insertBill(qv)

            SuccessResult(billDto)

        } else {

            ErrorResult(
                null,
                response.message ?: "Error in updateNote from server",
                response.json,
                ErrorSource.NETWORK,
            )
        }
    }
}
