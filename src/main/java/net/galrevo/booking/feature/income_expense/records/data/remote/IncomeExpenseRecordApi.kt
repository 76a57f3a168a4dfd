package net.galrevo.booking.feature.income_expense.records.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.CreateIncomeExpenseRecordRequest
import unnamed.CreateOrDeleteIncomeExpenseRecordDto
import unnamed.IncomeExpenseCategoryDto

/**
 * Writes of income/expense records; with includeChanges the reply carries the changes to apply.
 */
interface IncomeExpenseRecordApi {
    @POST("expense/records")
    suspend fun createRecord(
        @Body record: CreateIncomeExpenseRecordRequest,
        @Query("includeChanges") idempotencyKey: Boolean = true
    ): Response<CreateOrDeleteIncomeExpenseRecordDto>

    @PATCH("expense/records/{id}")
    suspend fun updateRecord(
        @Path("id") id: String,
        @Body record: CreateIncomeExpenseRecordRequest,
        @Query("includeChanges") idempotencyKey: Boolean = true
    ): Response<CreateOrDeleteIncomeExpenseRecordDto>

    @DELETE("expense/records/{id}")
    suspend fun deleteRecord(
        @Path("id") id: String,
        @Query("includeChanges") idempotencyKey: Boolean = true
    ): Response<CreateOrDeleteIncomeExpenseRecordDto>

    /** Brings an archived category back (SyncRepository, for the single-category screen). */
    @PATCH("expense/categories/{id}/unarchive")
    suspend fun restoreCategory(
        @Path("id") id: String,
        @Query("includeChanges") includeChanges: Boolean = true
    ): Response<IncomeExpenseCategoryDto>
}
