package net.galrevo.booking.feature.income_expense.cloneCategories.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.CloneIncomeExpenseCategoriesDto

/**
 * Full sync of income/expense categories: those newer than the given version.
 */
internal interface CloneIncomeExpenseCategoriesApi {
    @GET("/expense/categories")
    suspend fun getCategories(
        @Query("v_gt") latestVersion: String
    ): Response<List<CloneIncomeExpenseCategoriesDto>>
}
