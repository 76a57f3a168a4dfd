package net.galrevo.booking.RoomDatabases

import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Builds the product records screen's queries: one product's records (ProductRecord.*, as
 * InvoiceDao.pagedWithBill reads them) under the chosen filters, date range, search text and
 * sorts, or with listCount their number. Values go in as parameters; the filters', sorts' and
 * date range's conditions are their own fixed SQL.
 */
class RoomProductRecordsQueryBuilder {
    private val TAG = "RoomProductRecordsQueryBuilder"

    /** A records filter: its condition on ProductRecord and the name the report server takes. */
    sealed class SealedProductFilter(
        private val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val reportFilter: String,
    ) : SealedFilter(title, correspondingQueryInDatabase) {
        fun getItemId() = itemId
    }

    /** A records sort: its ORDER BY term and the field and direction the report server takes. */
    sealed class SealedProductSort(
        private val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val orderBy: String,
        val order: String,
    ) : SealedFilter(title, correspondingQueryInDatabase) {
        fun getItemId() = itemId

        /** The list's order when no sort is chosen (and the report's default): newest first. */
        object NEWEST : SealedProductSort(
            itemId = 400,
            title = "جدیدترین",
            correspondingQueryInDatabase = "ProductRecord.createdAt DESC",
            orderBy = "createdAt",
            order = "desc"
        )
    }

    /**
     * primaryKey, when not empty, keeps only records with a smaller id; limitOfRecord, when not
     * empty, caps the rows. listCount gives COUNT(*) instead of the rows (and no ORDER BY).
     */
    fun buildProductQuery(
        productGlobalId: String,
        filterAndSortPair: Pair<List<SealedFilter>, List<SealedFilter>>,
        dateRange: SealedLocalDateRange?,
        searchValue: String?,
        primaryKey: String,
        limitOfRecord: String,
        listCount: Boolean,
        archive: Boolean,
        calledFrom: String
    ): SimpleSQLiteQuery {
        val args = mutableListOf<Any>()
        val sql = StringBuilder(if (listCount) "SELECT COUNT(*) FROM ProductRecord " else "SELECT ProductRecord.* FROM ProductRecord ")
        sql.append(whereClause(productGlobalId, filterAndSortPair.first, dateRange, searchValue, archive, args))
        if (primaryKey.isNotEmpty()) {
            sql.append("AND ProductRecord.id < ? ")
            args.add(primaryKey)
        }
        if (!listCount) sql.append(orderClause(filterAndSortPair.second))
        if (limitOfRecord.isNotEmpty()) {
            sql.append("LIMIT ? ")
            args.add(limitOfRecord.toLong())
        }
        Log.d(TAG, "[$calledFrom] $sql")
        return SimpleSQLiteQuery(sql.toString(), args.toTypedArray())
    }

    /** The rows for a Pager: the page's LIMIT/OFFSET are added by the paging source. */
    fun buildProductQueryPaging(
        productId: String,
        filterAndSortPair: Pair<List<SealedFilter>, List<SealedFilter>>,
        dateRange: SealedLocalDateRange?,
        searchValue: String?,
        archive: Boolean,
        calledFrom: String
    ): SimpleSQLiteQuery = buildProductQuery(
        productId, filterAndSortPair, dateRange, searchValue, "", "", false, archive, calledFrom
    )

    /**
     * Live records of the product (of an archived product when archive is set); filters are
     * ANDed; the search matches the description.
     */
    private fun whereClause(
        productId: String,
        filters: List<SealedFilter>,
        dateRange: SealedLocalDateRange?,
        searchValue: String?,
        archive: Boolean,
        args: MutableList<Any>
    ): String {
        val where = StringBuilder("WHERE ProductRecord.productId = ? AND ProductRecord.deleted = 0 AND ProductRecord.productDeleted = ? ")
        args.add(productId)
        args.add(if (archive) 1 else 0)
        filters.forEach { where.append("AND (${it.correspondingQueryInDatabase}) ") }
        dateRange?.getCorrespondingQueryAndTitle("COALESCE(ProductRecord.date, ProductRecord.createdAt)")?.second
            ?.takeIf { it.isNotEmpty() }
            ?.let { where.append("AND $it ") }
        if (!searchValue.isNullOrEmpty()) {
            where.append("AND ProductRecord.desc LIKE ? ")
            args.add("%$searchValue%")
        }
        return where.toString()
    }

    private fun orderClause(sorts: List<SealedFilter>): String =
        "ORDER BY " + (sorts.ifEmpty { listOf(SealedProductSort.NEWEST) }
            .joinToString(", ") { it.correspondingQueryInDatabase }) + " "
}
