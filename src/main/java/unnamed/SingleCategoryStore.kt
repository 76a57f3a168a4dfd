package unnamed

import kotlinx.coroutines.flow.Flow

/** Restores the archived category the single-category screen shows. */
class SingleCategoryStore(val repository: SyncRepository) {
    operator fun invoke(categoryId: String): Flow<Result<CategoryEntry>> = repository.restoreCategory(categoryId)
}
