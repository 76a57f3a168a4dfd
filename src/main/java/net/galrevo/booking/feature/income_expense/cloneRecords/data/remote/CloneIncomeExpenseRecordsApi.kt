package net.galrevo.booking.feature.income_expense.cloneRecords.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.CloneIncomeExpenseRecordsDto

/**
 * Full sync of income/expense records: those newer than the given version.
 */
interface CloneIncomeExpenseRecordsApi {
    @GET("/expense/records")
    suspend fun getRecords(
        @Query("v_gt") latestVersion: String
    ): Response<List<CloneIncomeExpenseRecordsDto>>
}
