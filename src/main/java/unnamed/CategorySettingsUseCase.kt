package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Archives an income/expense category on the server and mirrors the returned changes locally. */
class CategorySettingsUseCase(private val categoryStore: IncomeExpenseCategorySettingsHolder) {

    fun archiveCategory(categoryId: String): Flow<Result<Unit>> = flow {
        val result = try {
            val response = categoryStore.api.archiveCategory(categoryId, true)
            val body = response.body()
            when {
                !response.isSuccessful -> Result.failure(Exception(response.message()))
                body == null -> Result.failure(Exception("Null Response"))
                // As for creating a category, success waits for the changes to be applied.
                categoryStore.serverClient.applyChanges(body.changes) -> Result.success(Unit)
                else -> Result.failure(Exception("Sync Failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        emit(result)
    }
}
