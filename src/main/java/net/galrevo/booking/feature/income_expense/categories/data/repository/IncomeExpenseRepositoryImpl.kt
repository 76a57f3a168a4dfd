/*
 * Manages income and expense categories. New categories are created through the remote API, and
 * the change set in the response must be applied locally before the call counts as a success.
 * Reads come from the local DAO as flows: paged category lists, a single category,
 * per-bank-account filter items and a balance summary. Paged lists go through a Pager that asks
 * pagingSourceFor for a fresh source on each load. Read errors become a failed Result. The paged
 * list instead falls back to empty PagingData, but only when building the Pager throws.
 */
package net.galrevo.booking.feature.income_expense.categories.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.galrevo.booking.feature.income_expense.categories.data.remote.IncomeExpenseApi
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.server.ApiChangesApplier
import unnamed.IncomeExpenseFilter
import unnamed.BalanceWidgetSummary
import unnamed.CategoryEntry
import unnamed.CategoryFilterItem
import unnamed.IncomeExpenseCreateCategoryRequestBody
import unnamed.IncomeExpenseDao
import unnamed.IncomeExpenseMappers
import unnamed.PagingCategorySummary
import unnamed.CategorySortOrder
import org.bson.types.ObjectId as EntityId

/**
 * Both mappers have the same type; paged rows are converted with pagingMapper and everything else
 * with mapper.
 */
class IncomeExpenseRepositoryImpl @Inject constructor(
    private val dao: IncomeExpenseDao,
    val pagingMapper: IncomeExpenseMappers,
    private val api: IncomeExpenseApi,
    private val apiChangesHandler:  ApiChangesApplier,
    private val mapper: IncomeExpenseMappers
) {

    suspend fun createCategory(
        name: String,
        icon: String,
        type: IncomeExpenseCategoryType
    ): Result<CategoryEntry> {
        // Returns success only when the HTTP call succeeds, the body is non-null and applyChanges
        // returns true. Any thrown exception is returned as a failure, not rethrown.
        return try {
            // Any type other than INCOME is sent as "expense".
            val requestBody = IncomeExpenseCreateCategoryRequestBody(
                name = name,
                icon = icon,
                type = if (type == IncomeExpenseCategoryType.INCOME) "income" else "expense"
            )

            // The response body's changes are applied to local data below, so the new category
            // shows up in DAO reads.
            val response =
                api.createCategory(requestBody = requestBody, withChanges = true)
            if (response.isSuccessful) {
                val body = response.body() ?: return Result.failure(Exception("Null Response"))
                val appliedChanges = apiChangesHandler.applyChanges(
                    body.changes
                )
                // If the changes cannot be applied, the call is reported as failed even though the
                // server accepted the category.
                return if (appliedChanges) {
                    Result.success(mapper.toIncomeExpense(body))
                } else {
                    Result.failure(Exception("Sync Failed"))
                }
            } else {
                return Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    private fun pagingSourceFor(
        isArchived: Boolean,
        type: IncomeExpenseCategoryType?,
        query: String,
        sort: CategorySortOrder,
    ): PagingSource<Int, PagingCategorySummary> {
        // A blank query is passed as null so that no name filter is applied
        return dao.getIncomeExpenseCategories(
            isArchived,
            type?.value,
            query.takeIf { it.isNotBlank() },
            sort.name,
        )
    }

    fun getIncomeExpenseCategories(
        query: String,
        type: IncomeExpenseCategoryType?,
        sort: CategorySortOrder?,
        isArchived: Boolean
    ): Flow<PagingData<CategoryEntry>> {
        // A null sort falls back to NEWEST.
        val safeSort = sort ?: CategorySortOrder.NEWEST
        return try {
            // The factory builds a new source on every invalidation, because Paging cannot reuse
            // an invalidated PagingSource. Pages hold 20 items and there are no placeholders.
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                pagingSourceFactory = { pagingSourceFor(isArchived, type, query, safeSort) },
            ).flow.map { pagingData ->
                pagingData.map { v -> pagingMapper.toIncomeExpense(v) }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while constructing the Pager reach here; errors raised while
            // the flow is collected do not.
            flowOf(PagingData.empty())
        }
    }

    fun getIncomeExpenseCategoryById(id: String): Flow<Result<CategoryEntry>> = try {
        // ObjectId rejects a string that is not valid hex, and the outer catch turns that into a
        // single failure emission.
        dao.getIncomeExpenseCategoryById(EntityId(id))
            .map { category ->
                val result = category?.let { mapper.toIncomeExpense(it) }
                // A null row from the DAO becomes a "Category not found" failure, and the flow
                // stays open for later emissions.
                if (result != null) {
                    Result.success(result)
                } else {
                    Result.failure(Exception("Category not found"))
                }
            }
            .catch { emit(Result.failure(it)) }
    } catch (e: Exception) {
        flowOf(Result.failure(e))
    }

    fun getBankAccountIncomeExpenseCategories(
        bankAccountId: String,
    ): Flow<Result<List<CategoryFilterItem>>> = try {
        // The DAO list is passed through unchanged. An upstream error is emitted as a final
        // failure.
        dao.getBankAccountIncomeExpenseCategories(bankAccountId)
            .map { categories -> Result.success(categories) }
            .catch { emit(Result.failure(it)) }
    } catch (e: Exception) {
        flowOf(Result.failure(e))
    }

    fun getBalanceWidgetSummary(filter: IncomeExpenseFilter): Flow<Result<BalanceWidgetSummary>> = try {
        // Only the filter's type reaches the DAO; a null type is passed on as null.
        dao.getBalanceWidgetSummary(filter.type?.value)
            .map { summary -> Result.success(summary) }
            .catch { emit(Result.failure(it)) }
    } catch (e: Exception) {
        flowOf(Result.failure(e))
    }
}
