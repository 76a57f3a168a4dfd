/*
 * Backs the archived-products screen with one InventoryConfig state holding search text, filters,
 * sorts and an optional date range. Every setter replaces that state through update with copy. The
 * paging, count and idle-icon flows each flatMapLatest over it, so every new config rebuilds a
 * Room query with isArchived = true and drops the results of the previous one. Their upstream work
 * runs on Dispatchers.IO. Search activation is a separate LiveData flag that does not touch the
 * config.
 */
package net.galrevo.booking.ui.view.fragments.product

import android.util.Log
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import net.galrevo.booking.RoomDatabases.CategoryFilter
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedCategoryFilter
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.InventoryConfig
import unnamed.ProductRepository
import unnamed.ViewModelBase

@HiltViewModel
class ProductsArchivedViewModel @Inject constructor(
    val appRepository: AppRepository,
    private val productRepository: ProductRepository
) : ViewModelBase() {

    /**
     * Each change emits a new config to every derived flow; StateFlow emits nothing when the new
     * value equals the current one.
     */
    private val inventoryConfig = MutableStateFlow(InventoryConfig())
    /**
     * Written with value =, so activateSearch and deactivateSearch must be called on the main
     * thread.
     */
    val isSearchActivated = MutableLiveData(false)

    /**
     * Hands out the mutable flow itself, so callers can also change the config directly.
     */
    fun getInventoryConfig() = inventoryConfig
    fun activateSearch() {
        isSearchActivated.value = true
    }

    fun deactivateSearch() {
        isSearchActivated.value = false
    }

    /**
     * Logs each config, then emits true only when filter, sort, search text and date range are all
     * unset; for example, searchText "a" gives false.
     */
    fun isFilterIconIdle() = inventoryConfig.flatMapLatest {

        it.run {
            Log.d(TAG, "◆Search: $searchText")
            Log.d(TAG, "◆Sort: ${sort.map { it.title }}")
            Log.d(TAG, "◆Filter: ${filter.map { it.title }}")
        }

        flow {
            emit(it.filter.isEmpty() && it.sort.isEmpty() && it.searchText.isEmpty() && it.dateRange == null)
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Each new config builds a fresh archived-only query; flatMapLatest cancels the paging flow of
     * the prior query.
     */
    fun pagingProductListWithFilterFlow() =
        inventoryConfig.flatMapLatest { config ->
            val query = RoomProductsQueryBuilder().buildQueryFast(
                Pair(config.filter, config.sort),
                searchText = config.searchText,
                dateRange = config.dateRange,
                isArchived = true,
                from = "[$TAG](getProductStocksInStore)"
            )
            productRepository.getProductPagingFlow(query)
        }.flowOn(Dispatchers.IO)

    suspend fun fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(img: File) =
        appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(
            img
        )

    fun setFilter(sealedFilters: List<SealedFilter>) {
        inventoryConfig.update { it.copy(filter = sealedFilters) }
    }

    fun setSort(sealedSorts: List<SealedFilter>) {
        inventoryConfig.update { it.copy(sort = sealedSorts) }
    }

    fun setDateRange(dateRange: SealedLocalDateRange?) {
        inventoryConfig.update { it.copy(dateRange = dateRange) }
    }

    /**
     * One update yields one new config, so collectors rebuild their queries once rather than after
     * each of three separate setters.
     */
    fun setFilterSortAndDate(
        sealedFilters: List<SealedFilter>,
        sealedSorts: List<SealedFilter>,
        dateRange: SealedLocalDateRange?
    ) {
        inventoryConfig.update {
            it.copy(filter = sealedFilters, sort = sealedSorts, dateRange = dateRange)
        }
    }

    fun setCategory(category: String?) {
        // Acts only when category differs from the title of the first category filter. With
        // "Tools" set, passing "Tools" does nothing. Passing null strips every category filter.
        // Passing "Food" strips them and appends CategoryFilter("Food") at the end.
        if (category != inventoryConfig.value.filter.filterIsInstance<SealedCategoryFilter>().firstOrNull()?.title) {
            if (category == null) {
                val filters =
                    inventoryConfig.value.filter.filterNot { it is SealedCategoryFilter }
                inventoryConfig.update { it.copy(filter = filters) }
            } else {
                val new = CategoryFilter(category)
                val filters =
                    inventoryConfig.value.filter.filterNot { it is SealedCategoryFilter }.toMutableList().apply {
                        add(new)
                    }
                inventoryConfig.update { it.copy(filter = filters) }
            }
        }
    }

    /**
     * Same config and flags as the paging query, but built for counting; the repository's count is
     * turned to Int with toInt.
     */
    fun getFilteredListCount(): Flow<Int> = inventoryConfig.flatMapLatest { config ->
        val query = RoomProductsQueryBuilder().buildQueryForCountOfFilteredItemsFast(
            Pair(config.filter, config.sort),
            searchText = config.searchText,
            dateRange = config.dateRange,
            isArchived = true,
            from = "[$TAG](getFilteredListCount)"
        )
        productRepository.localSource.getProductsCountFlow(query).map { it.toInt() }
    }.flowOn(Dispatchers.IO)

    fun setSearchText(text: String) {
        Log.d(TAG, "searchText: $text")
        inventoryConfig.update { it.copy(searchText = text) }
    }

    /**
     * Same test as isFilterIconIdle, read once from the current value instead of as a flow.
     */
    fun thereIsNoFilter() = inventoryConfig.value.run {
        filter.isEmpty() && sort.isEmpty() && searchText.isEmpty() && dateRange == null
    }

}
