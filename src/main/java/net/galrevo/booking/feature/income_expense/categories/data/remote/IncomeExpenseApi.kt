/*
 * Declares the Retrofit call that creates an income or expense category by posting its request
 * body, with an includeChanges query flag that defaults to true.
 */
package net.galrevo.booking.feature.income_expense.categories.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.IncomeExpenseCategoryDto
import unnamed.IncomeExpenseCreateCategoryRequestBody

interface IncomeExpenseApi {

    @POST("expense/categories")
    suspend fun createCategory(
        @Body requestBody: IncomeExpenseCreateCategoryRequestBody,
        @Query("includeChanges") withChanges: Boolean = true
    ): Response<IncomeExpenseCategoryDto>
}
