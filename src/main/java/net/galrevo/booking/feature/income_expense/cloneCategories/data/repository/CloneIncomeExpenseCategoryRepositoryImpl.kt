package net.galrevo.booking.feature.income_expense.cloneCategories.data.repository

import javax.inject.Inject
import net.galrevo.booking.feature.income_expense.cloneCategories.data.remote.CloneIncomeExpenseCategoriesApi
import unnamed.CloneCategoriesStore
import unnamed.CloneIncomeExpenseCategoriesDto

internal class CloneIncomeExpenseCategoryRepositoryImpl @Inject constructor(
    private val api: CloneIncomeExpenseCategoriesApi,
    val store: CloneCategoriesStore,
) {
    /**
     * Categories newer than latestV (the stored version when null). Any non-2xx status throws with
     * the HTTP code.
     */
    suspend fun cloneIncomeExpenseCategories(latestV: String?): List<CloneIncomeExpenseCategoriesDto> {
        val response = api.getCategories(latestV ?: store.latestVersion)
        if (!response.isSuccessful) {
            throw Exception("Failed to fetch income/expense categories: ${response.code()}")
        }
        return response.body() ?: emptyList()
    }
}
