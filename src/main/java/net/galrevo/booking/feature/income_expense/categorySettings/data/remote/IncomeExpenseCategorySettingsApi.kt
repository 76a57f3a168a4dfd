/*
 * Declares a Retrofit API with two suspending PATCH calls on one category, chosen by the id path
 * segment. One sends an edited body and the other archives the category. Both send includeChanges
 * as a query parameter and return the raw Response wrapping the category DTO.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.IncomeExpenseCategorySettingsBody
import unnamed.IncomeExpenseCategoryDto

interface IncomeExpenseCategorySettingsApi {

    @PATCH("expense/categories/{id}")
    suspend fun updateCategory(
        @Path("id") id: String,
        @Body body: IncomeExpenseCategorySettingsBody,
        @Query("includeChanges") includeChanges: Boolean,
    ): Response<IncomeExpenseCategoryDto>

    @PATCH("expense/categories/{id}/archive")
    suspend fun archiveCategory(
        @Path("id") id: String,
        @Query("includeChanges") includeChanges: Boolean,
    ): Response<IncomeExpenseCategoryDto>
}
