/*
 * Builds one SQLite query that lists non-deleted products together with a stock total and last
 * prices taken from their product records. Each product is outer-joined to its records, orders and
 * bills and then grouped by product id. Conditions on product columns therefore go before the
 * grouping, and conditions on the computed stock go after it. photoFilters decides which side each
 * caller filter lands on. The query closes with the caller's sorts or, by default, ascending name
 * order, and no limit or offset is added.
 */
package net.galrevo.booking.RoomDatabases

import android.util.Log
import androidx.annotation.Keep
import androidx.sqlite.db.SimpleSQLiteQuery

class RoomProductStoreQueryBuilder {
    private val TAG = "RoomProductStoreQueryBuilder"
    val photoFilters: List<SealedProductStoreFilters> = listOf(
        SealedProductStoreFilters.WITHOUT_PHOTO,
        SealedProductStoreFilters.WITH_PHOTO
    )

    fun buildQuery(
        filterAndSortState: Pair<List<SealedFilter>?, List<SealedFilter>?>?,
        searchText: String? = null,
        from: String = "Not Specified!"
    ): SimpleSQLiteQuery {
        val args = arrayListOf<Any>()
        val query = StringBuilder()
        // stockNumber sums amount over the product's non-deleted records whose bill is absent or
        // not deleted. lastSellPrice and lastBuyPrice take unitPrice from the highest-id such
        // record with a negative or a positive amount, respectively.
        query.append(
            "select *," +
                    "product.id, product.v, product.deleted, product.name, product.unit, " +
                    "product.`desc`," +
                    "product.photo, " +
                    " (select sum(amount) from productRecord left outer join bill on " +
                    "bill.billId = productRecord.orderId where product.id = productId and productRecord.deleted = 0 and " +
                    "(bill.deleted is null or bill.deleted = 0)) as stockNumber , " +
                    "(select unitPrice from ProductRecord left outer join bill on " +
                    "bill.billId = productRecord.orderId where product.id = productId and " +
                    "productRecord.deleted = 0 and (bill.deleted is null or bill.deleted = 0) and amount < 0 order by productRecord.id DESC limit 1) as lastSellPrice, " +
                    "(select unitPrice from productrecord left outer join bill on bill.billId = productRecord.orderId where product.id = productId and" +
                    " productRecord.deleted = 0 and (bill.deleted is null or bill.deleted = 0) and amount > 0 order by productRecord.id desc limit 1) as lastBuyPrice " +
                    " from product left outer join (select * from productRecord) pr on pr.productId = product.id" +
                    " left outer join `order` on pr.orderId = `order`.id  left outer join Bill on Bill.billId = pr.orderId " +
                    "where product.deleted = 0 and (`order`.state is null or `order`.state = 'ACCEPTED') " +
                    " and (bill.deleted is null or bill.deleted = 0) "
        )
        // Search behaviour
        searchText?.let {
            // A non-empty search binds one value, the text wrapped in % wildcards, and matches it
            // against the product name.
            if (it.isNotEmpty()) {
                query.append("AND (")
                query.append("product.name like ? ")
                query.append(") ")
                args.add("%$it%")
            }
        }
        // Photo filters go in the WHERE clause
        val filters = filterAndSortState?.first
        // Only the two photo objects qualify here. Filters of any other SealedFilter type are
        // ignored both here and in the HAVING step.
        val photoFiltersInUse = filters?.filter { filter ->
            filter is SealedProductStoreFilters && filter in photoFilters
        }
        // Picking both photo filters ORs them together, which keeps every product.
        photoFiltersInUse?.let {
            if (it.isNotEmpty()) {
                query.append("AND (")
                it.forEachIndexed { index, item ->
                    query.append(item.correspondingQueryInDatabase)
                    if (index != it.size - 1)
                        query.append(" or ")
                }
                query.append(") ")
            }
        }
        // The outer joins yield one row per product record, and this grouping folds those rows
        // back into one row per product.
        query.append("group by product.id ")
        Log.d(TAG, "filters count: ${filters?.size}")
        // Stock filters depend on the aggregated stockNumber, so they go in the HAVING clause
        filters?.let { sealedFilters ->
            val stockAndAvailableFilters = sealedFilters.filter { filter ->
                filter is SealedProductStoreFilters && filter !in photoFilters
            }
            // Stock filters are OR-ed in the same way. A product with no qualifying records gets a
            // null stockNumber, because SUM over no rows is null, so it passes neither IN_STOCK
            // nor OUT_OF_STOCK.
            if (stockAndAvailableFilters.isNotEmpty()) {
                query.append("HAVING (")
                stockAndAvailableFilters.forEachIndexed { index, item ->
                    query.append(item.correspondingQueryInDatabase)
                    if (index != stockAndAvailableFilters.size - 1)
                        query.append(" or ")
                }
                query.append(") ")
            }
        }
        // Sort order
        val defaultSortQuery = SealedProductStoreSorts.ALPHABET_ASC.correspondingQueryInDatabase
        val sorts = filterAndSortState?.second
        Log.d(TAG, "sorts count: ${sorts?.size}")
        // Sort fragments are comma-joined in list order, so MOST_AMOUNT then ALPHABET_ASC gives
        // "order by stockNumber DESC , product.name ASC". An empty or null list sorts by name
        // ascending.
        val orderQueryString = sorts?.let {
            if (it.isNotEmpty()) {
                "order by " + it.joinToString(" , ") { it.correspondingQueryInDatabase }
            } else {
                "order by $defaultSortQuery"
            }
        } ?: "order by $defaultSortQuery"


        query.append(orderQueryString)


        val queryWithOffset = SimpleSQLiteQuery(
            query.toString().trimIndent(),
            args.toTypedArray()
        )
        Log.d(TAG, "[from:$from]buildQuery:\n${queryWithOffset.sql}")
        return queryWithOffset

    }

    /**
     * Filter options with ids from 100. The photo conditions test a product column, while the
     * stock conditions test the stockNumber alias and so only work after grouping.
     */
    @Keep
    sealed class SealedProductStoreFilters(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
    ) : SealedFilter(title, correspondingQueryInDatabase) {
        @Keep
        object WITH_PHOTO :
            SealedProductStoreFilters(100,
                "عکسدار", "product.photo IS NOT NULL ")
        @Keep
        object WITHOUT_PHOTO :
            SealedProductStoreFilters(101,
                "بدون عکس", "product.photo IS NULL")

        @Keep
        object IN_STOCK :
            SealedProductStoreFilters(102,
                "موجود", "stockNumber > 0")

        @Keep
        object OUT_OF_STOCK :
            SealedProductStoreFilters(103,
                "ناموجود", "stockNumber <= 0")
    }

    /**
     * Sort options of the product store query.
     * @param title Persian title of the sort option
     * @param correspondingQueryInDatabase The expression appended after `order by` when the sort is selected
     * */
    @Keep
    sealed class SealedProductStoreSorts(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String
    ) : SealedFilter(title, correspondingQueryInDatabase) {

        /**
         * Sort option ids run from 200, apart from the filter ids.
         */
        @Keep
        object ALPHABET_ASC : SealedProductStoreSorts(
            200,
            "الفبا (آ - ی)",
            "product.name ASC"
        )

        @Keep
        object ALPHABET_DESC : SealedProductStoreSorts(
            201,
            "الفبا (ی - آ)",
            "product.name DESC"
        )

        /**
         * Sorting on the stockNumber alias puts products whose stock is null at one end, since
         * SQLite orders nulls before other values.
         */
        @Keep
        object LEAST_AMOUNT : SealedProductStoreSorts(
            202,
            "کمترین مقدار",
            "stockNumber ASC"
        )

        @Keep
        object MOST_AMOUNT : SealedProductStoreSorts(
            203,
            "بیشترین مقدار",
            "stockNumber DESC"
        )
    }
}
