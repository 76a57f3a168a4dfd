package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import net.galrevo.booking.feature.income_expense.records.data.remote.IncomeExpenseRecordApi
import net.galrevo.booking.server.ApiChangesApplier

/**
 * Restores an archived income/expense category on the server; like the other writes, it succeeds
 * only once the returned changes are applied to Room.
 */
class SyncRepository(
    private val api: IncomeExpenseRecordApi,
    private val mapper: IncomeExpenseMappers,
    private val apiChangesHandler: ApiChangesApplier
) {
    fun restoreCategory(id: String): Flow<Result<CategoryEntry>> = flow {
        val response = api.restoreCategory(id, true)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            emit(Result.failure(Exception(response.message())))
        } else if (!apiChangesHandler.applyChanges(body.changes)) {
            emit(Result.failure(Exception("Sync Failed")))
        } else {
            emit(Result.success(mapper.toIncomeExpense(body)))
        }
    }.catch { emit(Result.failure(it)) }
}
