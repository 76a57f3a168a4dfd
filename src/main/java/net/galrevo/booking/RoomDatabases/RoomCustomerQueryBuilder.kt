/*
 * Builds parameterized SQLite queries over one partner's bills, joined to each bill's bank
 * transaction and bank account. Every query starts from the shared fromClause text, which ends
 * inside a WHERE, so each later piece is appended as another "and" condition. buildCustomerQuery
 * appends the date range, the OR-ed filters, the text search, the sort and the paging in that
 * order, and collects the bound values in the same order as their ? markers. The nested sealed
 * classes supply the fixed SQL fragments that the filter and sort lists carry.
 */
package net.galrevo.booking.RoomDatabases

import android.util.Log
import androidx.annotation.Keep
import androidx.sqlite.db.SimpleSQLiteQuery

class RoomCustomerQueryBuilder {
    val TAG = "RoomCustomerQueryBuilder"
    /**
     * The left outer joins keep bills that have no transaction, and transactions that have no
     * account. For those rows the joined deleted columns are null, so each deleted test also
     * accepts null.
     */
    private fun fromClause(): String {
        return "from bill " +
                // Join with bankTransaction
                "left outer join BankTransaction " +
                "on bill.billId = BankTransaction.transactionConnectingId " +
                // Join with bankaccount
                "left outer join bankaccount " +
                "on transactionBankId = bankAccountId " +
                // Filter on not-deleted bills
                "WHERE bill.deleted = 0 " +
                // Filter on not-deleted bankTransactions
                "and (transactionDeleted is null or transactionDeleted = 0 ) " +
                // Filter on not-deleted bankAccounts or null ones
                "and (bankAccountDeleted is null or bankAccountDeleted = 0) "
    }

    fun buildCountQuery(
        partnerId: String
    ): SimpleSQLiteQuery {
        return SimpleSQLiteQuery(
            "select COUNT(*) ${fromClause()}" +
                    " and partnerId = ? ",
            arrayOf<Any>(partnerId)
        )
    }

    /**
     * Returns a paged query by default. When asResultCount is true it returns a COUNT(*) with the
     * same conditions but without LIMIT and OFFSET. The from value only appears in the log.
     */
    fun buildCustomerQuery(
        partnerId: String = "",
        hasAttachment: Boolean = false,
        hasBank: Boolean = false,
        searchText: String? = null,
        filterAndSortState: Pair<List<SealedFilter>?, List<SealedFilter>?>,
        dateRange: SealedLocalDateRange?,
        limit: String,
        offset: String,
        asResultCount: Boolean = false,
        from: String? = null
    ): SimpleSQLiteQuery {
        val query: StringBuilder = StringBuilder()
        if (asResultCount)
            query.append("SELECT COUNT(*) " + fromClause() + " ")
        else
            query.append(
                "SELECT bill.*" +
                        ", bankTransaction.transactionType as transactionType" +
                        ", bankaccount.bankAccountName as bankName " + fromClause() + " "
            )
        // Values are bound by position, so each value must be added at the moment its ? is
        // appended; the partner id is always first.
        val args = arrayListOf<Any>()
        val orderArgs = arrayListOf<Pair<String, Any>>()
        query.append(" and partnerId = ? ")
        args.add(partnerId)

        // The pair's first element is a title that is only logged, and its second is a SQL
        // condition appended after AND. A null range or pair adds nothing.
        dateRange?.getCorrespondingQueryAndTitle()?.let { (titleOfTheQuery, queryToDatabase) ->
            query.append(" AND ")
            query.append(queryToDatabase).append(" ")
            Log.d(TAG, "dateRange: $titleOfTheQuery")
        }

        // Append filters
        val (filters, sorts) = filterAndSortState
        Log.d(TAG, "filters count: ${filters?.size}")
        filters?.let {
            if (it.isNotEmpty()) {
                // Filters are OR-ed inside one parenthesis. For INVOICE_BUY and GOT this gives
                // "(Bill.type = 'invoice' AND bill.credit > 0 or Bill.type = 'bill' AND
                // bill.credit > 0)", which groups each filter correctly because AND binds tighter
                // than OR.
                query.append("and (")
                it.forEachIndexed { index, item ->
                    query.append(item.correspondingQueryInDatabase)
                    if (index != it.size - 1)
                        query.append(" or ")
                }
                query.append(") ")
            }
        }

        // Append search filter
        searchText?.let {
            // An empty search adds nothing. Otherwise the text "12" is bound twice as "%12%": once
            // for description and once for credit.
            if (it.isNotEmpty()) {
                query.append(" AND (")
                query.append("bill.description LIKE ? OR bill.credit LIKE ?")
                query.append(") ")
                args.add("%$it%")
                args.add("%$it%")
            }
        }

        // Append sort
        Log.d(TAG, "sorts count: ${sorts?.size}")
        sorts?.let {
            if (it.isNotEmpty()) {
                // Sort fragments are comma-joined in list order, so NEWEST then MOST_UNIT_PRICE
                // gives "order by createdAt DESC , ABS(credit) DESC". An empty or null list falls
                // back to newest first.
                query.append("order by ")
                it.forEachIndexed { index, item ->
                    query.append(item.correspondingQueryInDatabase)
                    if (index != it.size - 1)
                        query.append(" , ")
                }
            } else
                query.append(" ORDER BY createdAt DESC ")
        } ?:
        query.append(" ORDER BY createdAt DESC ")

        if (orderArgs.isNotEmpty()) {
            orderArgs.forEach {
                query.append(it.first)
                args.add(it.second)
            }
        }

        // toTypedArray copies the list into a new array, so the limit and offset added below never
        // reach this query's bindings.
        val queryWithoutOffset = SimpleSQLiteQuery(
            query.toString().trimIndent(),
            args.toTypedArray()
        )
        query.append(" LIMIT ? OFFSET ? ")
        args.add(limit)
        args.add(offset)

        Log.d(TAG, "value: " + args.map { it.toString() })
        val queryWithOffset = SimpleSQLiteQuery(
            query.toString().trimIndent(),
            args.toTypedArray()
        )
        Log.d(TAG, "[from:$from]buildQuery:\nWith Offset:${queryWithOffset.sql}\nWithout Offset:${queryWithoutOffset.sql}")
        return if (!asResultCount) queryWithOffset else queryWithoutOffset
    }

    /**
     * Filter options with ids from 100, whose text becomes one term of the OR group; the title and
     * fragment pass to SealedFilter.
     */
    @Keep
    sealed class SealedCustomerFilter(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
    ) : SealedFilter(title, correspondingQueryInDatabase) {
        @Keep
        object INVOICE_BUY : SealedCustomerFilter(
            100, "فاکتور خرید",
            "Bill.type = 'invoice' AND bill.credit > 0"
        )


        @Keep
        object INVOICE_CELL : SealedCustomerFilter(
            101, "فاکتور فروش",
            "Bill.type = 'invoice' AND bill.credit < 0"
        )


        @Keep
        object ORDER :
            SealedCustomerFilter(102, "سفارش", "Bill.type = 'order'")


        @Keep
        object GOT : SealedCustomerFilter(
            103, "گرفتید",
            "Bill.type = 'bill' AND bill.credit > 0"
        )


        @Keep
        object GAVE : SealedCustomerFilter(
            104, "دادید",
            "Bill.type = 'bill' AND bill.credit < 0"
        )

    }

    /**
     * Sort options with ids from 200. ABS(credit) ranks bills by size whatever the sign of credit.
     */
    @Keep
    sealed class SealedCustomerSort(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String
    ) : SealedFilter(
        title, correspondingQueryInDatabase
    ) {

        @Keep
        object NEWEST : SealedCustomerSort(200, "جدیدترین", "createdAt DESC")

        @Keep
        object OLDEST : SealedCustomerSort(201, "قدیمی‌ترین", "createdAt ASC")

        @Keep
        object MOST_UNIT_PRICE : SealedCustomerSort(202, "بیشترین مبلغ","ABS(credit) DESC")

        @Keep
        object LEAST_UNIT_PRICE : SealedCustomerSort(203, "کمترین مبلغ","ABS(credit) ASC")

    }
}
