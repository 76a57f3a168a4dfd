/*
 * Builds raw SQLite queries over Product and its ProductRecord rows: the product list, its
 * filtered count, one product's stock, and its last sale and purchase prices. buildQueryFast and
 * buildQueryForCountOfFilteredItemsFast each build a base query with CTEs that ends in an open
 * WHERE clause. Both hand it to addFilterSearchSortToProductsQuery, which appends AND clauses for
 * search text, photo, category, stock and date filters, plus an ORDER BY unless it is counting.
 * The sealed filter and sort objects carry the SQL fragments that get spliced in. Text values go
 * into the SQL with single quotes doubled; buildPurchasePriceQuery binds its id as an argument
 * instead.
 */
package net.galrevo.booking.RoomDatabases

import javax.inject.Inject

import net.galrevo.booking.compose.components.alphabetSort
import net.galrevo.booking.utilModule.general.replaceEnglishDigitsWithPersianDigits
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits

import unnamed.sqliteTimestampExpr
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

/**
 * Holds no mutable state, so each build call returns an independent query.
 */
class RoomProductsQueryBuilder  @Inject constructor() {
    private val TAG = "RoomProductStoreQueryBuilder"
    /**
     * Splits the selected store filters into two groups. Photo filters are OR-ed among themselves,
     * the remaining stock filters are OR-ed among themselves, and the two groups are AND-ed
     * together.
     */
    private val photoFilters = listOf(
        SealedProductStoreFilters.WITHOUT_PHOTO,
        SealedProductStoreFilters.WITH_PHOTO
    )

    /**
     * Each object pairs a Persian label with a WHERE fragment that is appended verbatim. Ids
     * 100–103 keep these objects distinct from the sort ids in the 200s.
     */
    sealed class SealedProductStoreFilters(
        // Add the Id to each filter to safely identify/persist selection in the UI
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val reportFilter: String,
    ) : SealedFilter(
        title, correspondingQueryInDatabase
    ){
        object WITH_PHOTO : SealedProductStoreFilters(
            itemId = 100,
            title = "عکسدار",
            correspondingQueryInDatabase = "product.photo IS NOT NULL ",
            reportFilter = "with-photo",
        )
        object WITHOUT_PHOTO : SealedProductStoreFilters(
            itemId = 101,
            title = "بدون عکس",
            correspondingQueryInDatabase = "product.photo IS NULL",
            reportFilter = "without-photo",
        )
        object IN_STOCK : SealedProductStoreFilters(
            itemId = 102,
            title = "موجود",
            correspondingQueryInDatabase = "stockNumber > 0",
            reportFilter = "in-stock",
        )
        // The IS NULL branch covers products that the left join leaves without a stock sum. The
        // fragment has no parentheses of its own, so it relies on the builder wrapping each group.
        // For example, IN_STOCK plus OUT_OF_STOCK gives (stockNumber > 0 OR stockNumber <= 0 OR
        // stockNumber IS NULL), which keeps every product.
        object OUT_OF_STOCK : SealedProductStoreFilters(
            itemId = 103,
            title = "ناموجود",
            correspondingQueryInDatabase = "stockNumber <= 0 OR stockNumber IS NULL",
            reportFilter = "out-of-stock",
        )

    }





    /**
     * correspondingQueryInDatabase is an ORDER BY term. orderBy and order hold the same choice as
     * a plain column name and direction.
     */
    sealed class SealedProductStoreSorts(
        // Stable identifier for sorts
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val orderBy: String,
        val order: String
    ) : SealedFilter(
        title, correspondingQueryInDatabase
    ){
        object ALPHABET_ASC : SealedProductStoreSorts(
            itemId = 200,
            title = "الفبا (آ - ی)",
            correspondingQueryInDatabase = alphabetSort("product.name", "ASC"),
            order = "asc",
            orderBy = "name"
        )
        object ALPHABET_DESC : SealedProductStoreSorts(
            itemId = 201,
            title = "الفبا (ی - آ)",
            correspondingQueryInDatabase = alphabetSort("product.name", "DESC"),
            order = "desc",
            orderBy = "name"
        )
        /**
         * Sorts on the stockNumber computed by the base query, so the smallest stock comes first.
         */
        object LEAST_AMOUNT : SealedProductStoreSorts(
            itemId = 202,
            title = "کمترین مقدار",
            correspondingQueryInDatabase = "stockNumber ASC",
            order = "asc",
            orderBy = "stockNumber"
        )
        object MOST_AMOUNT : SealedProductStoreSorts(
            itemId = 203,
            title = "بیشترین مقدار",
            correspondingQueryInDatabase = "stockNumber DESC",
            order = "desc",
            orderBy = "stockNumber"
        )

    }






    /**
     * Appends clauses to baseQuery in a fixed order: search, photo, category, stock, date, then
     * ORDER BY. The base query must end inside a WHERE condition so that each appended AND extends
     * it. It must also end in whitespace, because the search clause starts with "AND (" and no
     * leading space. The builder is returned rather than a string so callers can still add
     * LIMIT/OFFSET after the ORDER BY.
     */
    private fun addFilterSearchSortToProductsQuery(
        baseQuery: String,
        searchText: String?,
        filterAndSortState: Pair<List<SealedFilter>?, List<SealedFilter>?>?,
        dateRange: SealedLocalDateRange? = null,
        isCounting: Boolean = false,
    ): StringBuilder {
        val queryBuilder = StringBuilder(baseQuery)

        // ─── LIKE search on name and desc ──────────────────────────────────────
        if (!searchText.isNullOrEmpty()) {

            // Quotes are doubled so the text stays inside the SQL literals
            val safeSearchText = searchText.replace("'", "''")
            // The digits are converted after the quotes are doubled, and the conversion leaves
            // quotes alone. A name stored with Persian digits therefore still matches text typed
            // with English digits, and the reverse.
            val persianized = safeSearchText.replaceEnglishDigitsWithPersianDigits()
            val englishized = safeSearchText.replacePersianDigitsWithEnglishDigits()

            // Each LIKE pattern is wrapped in % on both sides, so it matches the text anywhere in
            // the name or description. All six alternatives sit inside one parenthesized group, so
            // a match on any of them passes.
            queryBuilder.append("AND (")
                // ---- the text as typed and with its digits converted, for both name and desc ----
                .append("product.name like '%$safeSearchText%' OR ")
                .append("product.name like '%$englishized%' OR ")
                .append("product.name like '%$persianized%' OR ")
                .append("product.desc like '%$safeSearchText%' OR ")
                .append("product.desc like '%$englishized%' OR ")
                .append("product.desc like '%$persianized%' ")
                .append(") ")

        }

        // ─── extract filter / sort lists (null-safe) ───────────────────────────
        val filters = filterAndSortState?.first
        // Sorts are read only when isCounting is false.
        val sorts   = filterAndSortState?.second

        // Photo filters: WITH_PHOTO / WITHOUT_PHOTO
        val photoFilterQueryList: List<SealedFilter>? =
            filters
                ?.filterIsInstance<SealedProductStoreFilters>()
                ?.filter { it in photoFilters }
                ?.takeIf { it.isNotEmpty() }

        // Example: with both photo filters selected this appends " AND (product.photo IS NOT NULL
        // OR product.photo IS NULL) ", which matches every product.
        if (!photoFilterQueryList.isNullOrEmpty()) {
            queryBuilder.append(" AND (")
            photoFilterQueryList.forEachIndexed { i, f ->
                queryBuilder.append(f.correspondingQueryInDatabase)
                if (i != photoFilterQueryList.lastIndex) queryBuilder.append(" OR ")
            }
            queryBuilder.append(") ")
        }

        // Category filter (only the first one is used)
        val category = filters?.filterIsInstance<SealedCategoryFilter>()
            ?.firstOrNull()

        // A CategoryFilter built from a null or empty name has an empty query, so it adds no
        // clause and no product is excluded.
        if (category != null && category.correspondingQueryInDatabase.isNotEmpty()) {
            queryBuilder.append(" AND (")
                .append(category.correspondingQueryInDatabase)
                .append(") ")
        }

        // Other stock filters (in-stock / out-of-stock)
        val normalFilters: List<SealedFilter>? =
            filters
                ?.filterIsInstance<SealedProductStoreFilters>()
                ?.filter { it !in photoFilters }
                ?.takeIf { it.isNotEmpty() }

        // In-stock and out-of-stock are OR-ed, so selecting both is the same as selecting neither.
        if (!normalFilters.isNullOrEmpty()) {
            queryBuilder.append(" AND (")
            normalFilters.forEachIndexed { i, f ->
                queryBuilder.append(f.correspondingQueryInDatabase)
                if (i != normalFilters.lastIndex) queryBuilder.append(" OR ")
            }
            queryBuilder.append(") ")
        }

        // Optional date-range filter.
        if (dateRange != null) {
            // The second value is the WHERE condition; stockDateClause treats a missing range as no clause.
            val dateWhereClause = dateRange.getCorrespondingQueryAndTitle2(
                timestampExpression = sqliteTimestampExpr("prd.date")
            ).second
            // Keeps only products that have at least one non-deleted record whose date falls in
            // the range. Separately, stockDateClause in the base query limits which records are
            // summed into stockNumber.
            if (dateWhereClause.isNotEmpty()) {
                queryBuilder
                    .append(" AND EXISTS (SELECT 1 FROM ProductRecord prd WHERE prd.productId = Product.id AND prd.deleted = 0 AND ")
                    .append(dateWhereClause)
                    .append(") ")
            }
        }

        // ─── ORDER BY handling ────────────────────────────────────────────────
        if (!isCounting) {
            if (sorts.isNullOrEmpty()) {
                // Puts the product with the newest record first. Products with no records fall
                // back to their own id. lpr is joined only in buildQueryFast; the count query
                // never reaches this branch because it passes isCounting = true.
                queryBuilder.append("ORDER BY  COALESCE(lpr.lastRecordId, Product.id) DESC ")
            } else {
                // Sort terms are joined with commas in list order, so the first selected sort is
                // the primary key.
                queryBuilder.append("ORDER BY ")
                sorts.forEachIndexed { index, s ->
                    queryBuilder.append(s.correspondingQueryInDatabase)
                    if (index != sorts.lastIndex) queryBuilder.append(" , ")
                }
            }
        }

        return queryBuilder

    }

    /**
     * Returns " AND <condition> " for splicing into a CTE's WHERE clause, or an empty string when
     * there is no range or its condition is empty. For example, alias "pr" builds the timestamp
     * from pr.date.
     */
    private fun stockDateClause(dateRange: SealedLocalDateRange?, alias: String): String {
        val dateQuery = dateRange?.getCorrespondingQueryAndTitle2(
            timestampExpression = sqliteTimestampExpr("$alias.date")
        )?.second
        return dateQuery?.takeIf { it.isNotEmpty() }?.let { " AND $it " }.orEmpty()
    }

    /**
     * Unit price of the product's latest sale that is not deleted and whose bill,
     * if any, is not deleted; when there is none, the product's `sellUnitPrice`.
     */
    fun buildLastPriceQuery(productId: String): ProductQuery {
        // The id is spliced into the SQL text, so its single quotes are doubled to keep it inside
        // the literal.
        val safeProductId = productId.replace("'", "''")
        // latest_sell always has exactly one row, because MAX over no matching sale gives NULL.
        // The fallback therefore tests lastSellId IS NOT NULL instead of row existence, and in
        // that case the first branch's JOIN matches nothing. Sales are records with a negative
        // amount. Records not tied to a bill are kept through the IS NULL check on orderId.
        val query = """
            WITH latest_sell AS (
                SELECT MAX(id) AS lastSellId
                FROM ProductRecord pr
                LEFT JOIN Bill b ON pr.orderId = b.billId
                WHERE pr.productId = '$safeProductId'
                AND pr.deleted = 0
                AND pr.amount < 0
                AND (pr.orderId IS NULL OR b.deleted = 0)
            )
            SELECT pr.unitPrice
            FROM ProductRecord pr
            JOIN latest_sell ls ON pr.id = ls.lastSellId

            UNION ALL

            SELECT p.sellUnitPrice AS price
            FROM Product p
            WHERE p.id = '$safeProductId'
              AND NOT EXISTS (
                  SELECT 1
                  FROM latest_sell ls
                  WHERE ls.lastSellId IS NOT NULL
              )

            """.trimIndent()

        return ProductQuery(query)
    }

    /**
     * The id is bound to the "?" placeholder as an argument, so no quote doubling is needed. The
     * result is one row whose price is null when no record qualifies.
     */
    fun buildPurchasePriceQuery(productId: String): ProductQuery {
        val query = """
            SELECT ${latestPurchasePriceSubQuery("?")} AS price
            """.trimIndent()
        return ProductQuery(query, arrayOf(productId))
    }

    /**
     * productIdExpression is inserted verbatim, so it must be a SQL expression or a placeholder.
     * The subquery takes the newest qualifying record. A purchase (positive amount) yields
     * unitPrice minus discount*1000/amount: unitPrice 500, discount 2 and amount 4 give 500 -
     * 2000/4 = 375. A sale (negative amount) yields its stored purchasePrice. Records whose net
     * price is not above zero are skipped.
     */
    fun latestPurchasePriceSubQuery(productIdExpression: String): String {
        return """
        (
            SELECT
                CASE
                    WHEN pr.amount > 0 THEN
                        pr.unitPrice - ((COALESCE(pr.discount,0) * 1000.0) / pr.amount)
                    ELSE
                        pr.purchasePrice
                END
            FROM ProductRecord pr
            WHERE pr.productId = $productIdExpression
              AND pr.deleted = 0
              AND (
                    (
                        pr.amount > 0
                        AND pr.unitPrice IS NOT NULL
                        AND (
                            pr.unitPrice
                            - ((COALESCE(pr.discount,0) * 1000.0) / pr.amount)
                        ) > 0
                    )
                    OR
                    (
                        pr.amount < 0
                        AND COALESCE(pr.purchasePrice,0) > 0
                    )
              )
            ORDER BY pr.id DESC
            LIMIT 1
        )
    """.trimIndent()
    }

    /**
     * Returns a query with no bind arguments. Everything is spliced into the SQL text, including
     * limit and offset, which are used only when both are non-empty.
     */
    fun buildQueryFast(
        filterAndSortState: Pair<List<SealedFilter>?, List<SealedFilter>?>?,
        searchText: String? = null,
        dateRange: SealedLocalDateRange? = null,
        isArchived : Boolean = false,
        from: String = "Not Specified!",
        limit: String = "",
        offset: String = "",
    ): ProductQuery {


        // filtered_productrecord sums non-zero, non-deleted amounts per product, skipping records
        // whose bill is deleted; a date range narrows this sum. latest_prices finds each product's
        // highest-id sale and purchase. The last_* CTEs read prices from those records, and
        // lastPurchasePrice comes from the latest sale record. COALESCE turns a missing value into
        // 0 for each joined figure. latest_product_record feeds the default ORDER BY.
        val baseQuery = """
                        WITH filtered_productrecord AS (
                           SELECT
                               pr.productId,
                               SUM(pr.amount) AS stockNumber
                           FROM ProductRecord pr
                           LEFT JOIN bill ON pr.orderId = bill.billId
                           LEFT JOIN partner ON bill.partnerId = partner.partnerId
                           LEFT JOIN book ON partner.bookId = book.bookId
                           WHERE pr.deleted = 0
                             AND pr.amount != 0
                             AND (bill.deleted = 0 OR bill.deleted IS NULL)
                             ${stockDateClause(dateRange, "pr")}
                           GROUP BY pr.productId
                        ),
                         latest_prices AS (
                            SELECT
                                productId,
                                MAX(CASE WHEN amount < 0 THEN id END) AS lastSellId,
                                MAX(CASE WHEN amount > 0 THEN id END) AS lastBuyId
                            FROM ProductRecord
                            WHERE deleted = 0
                            GROUP BY productId
                        ),
                        latest_product_record AS (
                            SELECT
                                productId,
                                MAX(id) AS lastRecordId
                            FROM ProductRecord
                            WHERE deleted = 0
                            GROUP BY productId
                        ),
                         last_sell_price AS (
                            SELECT
                                pr.productId,
                                pr.unitPrice AS lastSellPrice
                            FROM ProductRecord pr
                            INNER JOIN latest_prices lp ON pr.id = lp.lastSellId
                        ),
                         last_buy_price AS (
                            SELECT
                                pr.productId,
                                pr.unitPrice AS lastBuyPrice
                            FROM ProductRecord pr
                            INNER JOIN latest_prices lp ON pr.id = lp.lastBuyId
                        ),
                        last_purchase_price AS (
                            SELECT
                                pr.productId,
                                pr.purchasePrice AS lastPurchasePrice
                            FROM ProductRecord pr
                            INNER JOIN latest_prices lp ON pr.id = lp.lastSellId
                        )

                         SELECT
                            Product.*,
                            COALESCE(filtered_productrecord.stockNumber, 0) AS stockNumber,
                            COALESCE(last_sell_price.lastSellPrice, 0) AS lastSellPrice,
                            COALESCE(last_buy_price.lastBuyPrice, 0) AS lastBuyPrice,
                            COALESCE(last_purchase_price.lastPurchasePrice, 0) AS lastPurchasePrice

                         FROM Product
                         LEFT JOIN filtered_productrecord ON filtered_productrecord.productId = Product.id
                         LEFT JOIN last_sell_price ON last_sell_price.productId = Product.id
                         LEFT JOIN last_buy_price ON last_buy_price.productId = Product.id
                         LEFT JOIN last_purchase_price ON last_purchase_price.productId = Product.id
                         LEFT JOIN latest_product_record lpr ON lpr.productId = Product.id
                         WHERE Product.deleted = ${if (isArchived) 1 else 0}

                        """

            // isCounting keeps its default of false, so an ORDER BY is appended and any LIMIT
            // added below comes after it.
            val queryBuilder = addFilterSearchSortToProductsQuery(
                baseQuery = baseQuery,
                searchText = searchText,
                filterAndSortState = filterAndSortState,
                dateRange = dateRange,
            )

            // Example: limit "20" and offset "40" return the third page of 20 products.
            if (limit.isNotEmpty() && offset.isNotEmpty())
                queryBuilder.append(" LIMIT $limit OFFSET $offset ")

            val query = queryBuilder.toString()

            return ProductQuery(query, null)


    }

    /**
     * Runs the same filter path with isCounting = true, so it gets no ORDER BY and no lpr join.
     * The CTE names must stay aligned with the fragments the filters reference. stockNumber here
     * is filtered_productrecord's column, which is null for products with no counted records.
     */
    fun buildQueryForCountOfFilteredItemsFast(
        filterAndSortState: Pair<List<SealedFilter>?, List<SealedFilter>?>?,
        searchText: String? = null,
        dateRange: SealedLocalDateRange? = null,
        isArchived : Boolean = false,
        from: String = "Not Specified!",
    ): ProductQuery {


        // The trailing space after the deleted flag is what separates it from the appended "AND ("
        // of the search clause.
        val baseQuery = "WITH filtered_productrecord AS (     SELECT         productId,         SUM(amount) AS stockNumber     FROM ProductRecord     LEFT JOIN bill ON ProductRecord.orderId = bill.billId     WHERE ProductRecord.deleted = 0 AND (bill.deleted = 0 OR bill.deleted IS NULL) " +
            stockDateClause(dateRange, "ProductRecord") +
            "    GROUP BY productId ), latest_prices AS (     SELECT         productId,         MAX(CASE WHEN amount < 0 THEN id END) AS lastSellId,         MAX(CASE WHEN amount > 0 THEN id END) AS lastBuyId     FROM ProductRecord     WHERE deleted = 0     GROUP BY productId ), " +
            "last_sell_price AS (     SELECT         pr.productId     FROM ProductRecord pr     INNER JOIN latest_prices lp ON pr.id = lp.lastSellId ), " +
            "last_buy_price AS (     SELECT         pr.productId     FROM ProductRecord pr     INNER JOIN latest_prices lp ON pr.id = lp.lastBuyId ) " +
            "SELECT      COUNT(DISTINCT Product.id) AS productCount FROM Product LEFT JOIN filtered_productrecord ON filtered_productrecord.productId = Product.id LEFT JOIN last_sell_price ON last_sell_price.productId = Product.id LEFT JOIN last_buy_price ON last_buy_price.productId = Product.id WHERE Product.deleted = " +
            (if (isArchived) 1 else 0) + " "


        val queryBuilder = addFilterSearchSortToProductsQuery(
            baseQuery = baseQuery,
            searchText = searchText,
            filterAndSortState = filterAndSortState,
            dateRange = dateRange,
            isCounting = true,
        )

        val query = queryBuilder.toString()

        return ProductQuery(query, null)


    }

    /**
     * SQLite's total() returns 0.0 instead of NULL when no rows match, so a product with no
     * records reads as zero stock.
     */
    fun buildQueryStockCount(productId: String): ProductQuery {
        val safeProductId = productId.replace("'", "''")
        val query = """
            SELECT total(amount) AS stockNumber
            FROM ProductRecord
            LEFT OUTER JOIN bill ON productRecord.orderId = bill.billId
            WHERE productRecord.deleted = 0
            AND(bill.deleted = 0 OR bill.deleted IS NULL)
            AND productId = '$safeProductId'
            """.trimIndent()

        return ProductQuery(
            query = query,
        )
    }



    /**
     * Gives callers the same two photo filters that the builder uses to group its conditions.
     */
    fun getPhotoFilters(): List<SealedProductStoreFilters> {
        return photoFilters
    }

}
