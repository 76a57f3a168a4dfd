package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Renames an income/expense category or changes its icon on the server and mirrors the returned
 * changes locally (UpdateCategoryUseCase.java is the compiled form of the same class).
 */
class UpdateCategoryUseCase(val source: IncomeExpenseCategorySettingsHolder) {

    operator fun invoke(id: String, name: String, iconName: String): Flow<Result<Unit>> = flow {
        val result = try {
            val response = source.api.updateCategory(id, IncomeExpenseCategorySettingsBody(name, iconName), true)
            val body = response.body()
            when {
                !response.isSuccessful -> Result.failure(Exception(response.message()))
                body == null -> Result.failure(Exception("Null Response"))
                source.serverClient.applyChanges(body.changes) -> Result.success(Unit)
                else -> Result.failure(Exception("Sync Failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        emit(result)
    }
}
