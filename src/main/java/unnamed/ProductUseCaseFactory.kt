package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder

/**
 * The product search of the invoice's add-product sheet: products whose name holds the text, only
 * those in stock when inStockOnly is set, with their stock and latest prices.
 */
class ProductUseCaseFactory(val productMapper: ProductMapper) :
    SearchUseCase<ProductSearchParams, ProductForProductAdapter> {

    override fun invoke(params: ProductSearchParams): Flow<PagingData<ProductForProductAdapter>> =
        Pager(PagingConfig(pageSize = 20)) {
            // A new paging source, and query, for each invalidation.
            val filters = if (params.inStockOnly) {
                listOf(RoomProductsQueryBuilder.SealedProductStoreFilters.IN_STOCK)
            } else {
                emptyList()
            }
            val query = RoomProductsQueryBuilder().buildQueryFast(
                Pair(filters, emptyList()),
                params.searchText,
                from = "baseFragment",
            )
            productMapper.productDao.getPagedProductsWithQueryFilterAndSort(query)
        }.flow
}
