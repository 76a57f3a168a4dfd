/*
 * Builds SQLite SELECT statements over the bill table for one partner and wraps each with its
 * positional arguments in a SimpleSQLiteQuery. Each bill is left-joined to its bank transaction
 * and bank account. Settings live in mutable fields: most come only from the constructor, while
 * filterAndSort and searchText can be changed through setters before a build call. Each buildQuery
 * overload appends conditions to a StringBuilder and adds values to an argument list in the same
 * order as the ? placeholders, then appends the ordering. The no-argument and billId overloads
 * apply type, credit, sortBy and sortOrder, while the limit/offset overload pages results using
 * filterAndSort instead.
 */
package net.galrevo.booking.RoomDatabases

import com.microsoft.clarity.ak.g
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlin.Pair
import com.microsoft.clarity.yj.o

/**
 * Settings are held in fields, so one instance can be reused: change the search text or
 * filterAndSort, then call a buildQuery overload again to get a query that reflects them.
 */
@Deprecated("use query builders with sealed class filters and sorts")
class RoomBillQueryBuilder(
    private val TAG: String = RoomBillQueryBuilder::class.java.simpleName,
    private var partnerId: String = "",
    private var type: String? = null,
    private var credit: CreditFilter? = null,
    private var hasAttachment: Boolean = false,
    private var hasBank: Boolean = false,
    private var searchText: String? = null,
    private var sortBy: SortField = SortField.CREATED_AT,
    private var sortOrder: SortOrder = SortOrder.DESCENDING,
    private var filterAndSort: Pair<List<g>, List<com.microsoft.clarity.ak.m>>? = null
) {



    /**
     * Read only by buildQuery(limit, offset): the first list supplies conditions and the second
     * supplies ordering text. Null means no extra conditions and ordering by createdAt descending.
     */
    fun setFilterAndSort(filterAndSort: Pair<List<g>, List<com.microsoft.clarity.ak.m>>?) {
        this.filterAndSort = filterAndSort
    }

    /**
     * Null or empty text adds no search clause in any overload.
     */
    fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }




    enum class SortOrder {
        ASCENDING,
        DESCENDING
    }

    /**
     * Each value maps to a fixed comparison of bill.credit against zero, so none of them binds an
     * argument.
     */
    enum class CreditFilter {
        POSITIVE_CREDIT,
        NEGATIVE_CREDIT,
        ZERO_CREDIT
    }

    /**
     * CREDIT orders by absolute value, so credits -50, 30 and 10 in ascending order come out as
     * 10, 30, -50.
     */
    enum class SortField {
        CREATED_AT,
        CREDIT
    }


    /**
     * Example: with partnerId "p", type "X", credit NEGATIVE_CREDIT and searchText "ab", the WHERE
     * clause gains "and Bill.type = ? and bill.credit  < 0" plus the LIKE group, and the arguments
     * are ["p", "X", "%ab%", "%ab%"].
     */
    fun buildQuery(): SimpleSQLiteQuery {
        val appended = mutableListOf<Pair<String, Any?>>()
        if (type != null) {
            appended.add(Pair("Bill.type = ?", type))
        }

        // The else branch covers ZERO_CREDIT. The null second element means this condition has no
        // placeholder to bind.
        if (credit != null)
            appended.add(
                Pair(
                    "bill.credit " + when (credit) {
                        CreditFilter.POSITIVE_CREDIT -> " > 0 "
                        CreditFilter.NEGATIVE_CREDIT -> " < 0"
                        else -> " = 0 "
                    },
                    null
                )
            )

        if (hasAttachment)
            // In SQL, NULL <> '' is not true, so a null photo is excluded just like an empty one.
            appended.add(Pair("Bill.photo <> ''", null))

        if (hasBank)
            // A null value fails this comparison as well, the same as an empty string.
            appended.add(Pair("transactionId <> ''", null))

        var arguments = mutableListOf<Any?>()
        // partnerId must be first because its ? is the first placeholder in the base WHERE clause.
        // Every later argument follows the order in which its clause is appended.
        arguments.add(partnerId)

        // The "is null" checks keep bills that have no matching transaction or account after the
        // outer joins, while still hiding rows whose joined record is marked deleted.
        var query =
            StringBuilder("SELECT bill.*, bankTransaction.transactionType as transactionType, bankaccount.bankAccountName as bankName from bill left outer join BankTransaction on bill.billId = BankTransaction.transactionConnectingId left outer join bankaccount on transactionBankId = bankAccountId " +
                    " WHERE bill.deleted = 0 and (transactionDeleted is null or transactionDeleted = 0 ) and (bankAccountDeleted is null or bankAccountDeleted = 0) and partnerId = ? ")

        if (appended.isNotEmpty()) {
            for (filter in appended) {
                query.append(" and ").append(filter.first as String).append(" ")
                if (filter.second != null) {
                    // Only conditions that carry a value add an argument; type is the only such
                    // condition here.
                    arguments.add(filter.second)
                }
                Pair(filter.first as String, filter.second.toString())
            }
        }


        if (searchText != null) {
            if (searchText!!.isNotEmpty()) {
                // Both LIKE clauses take the same pattern, so it is added twice. LIKE compares
                // credit by its text form, so "12" also matches 120 or 3.12.
                query.append(" AND (bill.description LIKE ? OR bill.credit LIKE ?) ")
                arguments.add("%" + searchText + "%")
                arguments.add("%" + searchText + "%")
            }
        }

        val orderClause = when (sortBy) {
            SortField.CREATED_AT -> {
                " order by createdAt"
            }


            SortField.CREDIT -> {
                " order by ABS(credit)"
            }
        }


        query.append(orderClause).append(
            when (sortOrder) {
                SortOrder.ASCENDING -> " ASC"
                SortOrder.DESCENDING -> " DESC"
            }
        )

        return SimpleSQLiteQuery(o.a(query.toString()), arguments.toTypedArray())
    }

    /**
     * Works like buildQuery() but returns at most the one bill. billId is bound right after
     * partnerId to match the two placeholders that end the base WHERE clause.
     */
    fun buildQuery(billId: String): SimpleSQLiteQuery {
        val appended = mutableListOf<Pair<String, Any?>>()
        if (type != null) {
            appended.add(Pair("Bill.type = ?", type))
        }
        if (credit != null)
            appended.add(
                Pair(
                    "bill.credit " + when (credit) {
                        CreditFilter.POSITIVE_CREDIT -> " > 0 "
                        CreditFilter.NEGATIVE_CREDIT -> " < 0"
                        else -> " = 0 "
                    },
                    null
                )
            )

        if (hasAttachment)
            appended.add(Pair("Bill.photo <> ''", null))

        if (hasBank)
            appended.add(Pair("transactionId <> ''", null))

        var arguments = mutableListOf<Any?>()
        arguments.add(partnerId)
        arguments.add(billId)

        var query = StringBuilder("SELECT bill.*, bankTransaction.transactionType as transactionType, bankaccount.bankAccountName as bankName from bill left outer join BankTransaction on bill.billId = BankTransaction.transactionConnectingId left outer join bankaccount on transactionBankId = bankAccountId " +
                " WHERE bill.deleted = 0 and (transactionDeleted is null or transactionDeleted = 0 ) and (bankAccountDeleted is null or bankAccountDeleted = 0) and partnerId = ? and bill.billId = ? ")

        if (appended.isNotEmpty()) {
            for (filter in appended) {
                query.append(" and ").append(filter.first as String).append(" ")
                if (filter.second != null) {
                    arguments.add(filter.second)
                }
                Pair(filter.first as String, filter.second.toString())
            }
        }


        if (searchText != null) {
            if (searchText!!.isNotEmpty()) {
                query.append(" AND (bill.description LIKE ? OR bill.credit LIKE ?) ")
                arguments.add("%" + searchText + "%")
                arguments.add("%" + searchText + "%")
            }
        }

        val orderClause = when (sortBy) {
            SortField.CREATED_AT -> {
                " order by createdAt"
            }


            SortField.CREDIT -> {
                " order by ABS(credit)"
            }
        }


        query.append(orderClause).append(
            when (sortOrder) {
                SortOrder.ASCENDING -> " ASC"
                SortOrder.DESCENDING -> " DESC"
            }
        )

        return SimpleSQLiteQuery(o.a(query.toString()), arguments.toTypedArray())
    }


    /**
     * This paged query reads only partnerId, filterAndSort, hasAttachment, hasBank and searchText;
     * type, credit, sortBy and sortOrder have no effect.
     */
    fun buildQuery(limit: String, offset: String): SimpleSQLiteQuery {
        val appended = mutableListOf<Pair<String, Any?>>()
        val sortsAndFilters = mutableListOf<Pair<String, Any?>>()

        if (filterAndSort?.first != null) {
            for (filter in filterAndSort?.first!!) {
                // Each element gives its c_3 as the condition text and its d as the value bound to
                // that condition.
                sortsAndFilters.add(Pair(filter.c_3, filter.d))
            }

        }

        // These two conditions are added to appended, which is written into the query after
        // sortsAndFilters.
        if (hasAttachment)
            appended.add(Pair("Bill.photo <> ''", null))

        if (hasBank)
            appended.add(Pair("transactionId <> ''", null))

        var arguments = mutableListOf<Any?>()
        arguments.add(partnerId)

        var query =
            StringBuilder("SELECT bill.*, bankTransaction.transactionType as transactionType, bankaccount.bankAccountName as bankName from bill left outer join BankTransaction on bill.billId = BankTransaction.transactionConnectingId left outer join bankaccount on transactionBankId = bankAccountId " +
                    " WHERE bill.deleted = 0 and (transactionDeleted is null or transactionDeleted = 0 ) and (bankAccountDeleted is null or bankAccountDeleted = 0) and partnerId = ? ")

        // Several filters are combined with OR inside one AND group
        if (sortsAndFilters.isNotEmpty() && sortsAndFilters.size > 1) {
            query.append(" AND (")
            // Example: filters A and B become " AND ((A) OR (B) ) ". A filter whose value is null
            // adds text but no argument.
            for ((index, filter) in sortsAndFilters.withIndex()) {
                query.append("(").append(filter.first as String).append(") ").append(
                    if (index != sortsAndFilters.size - 1) {
                        " OR "
                    } else {
                        ""
                    }
                )
                if (filter.second != null) {
                    arguments.add(filter.second)
                }
                Pair(filter.first as String, filter.second.toString())
            }

            query.append(") ")


        } else {
            // A single filter is added without parentheses. Its value must be non-null, or the !!
            // throws a NullPointerException.
            if (sortsAndFilters.size == 1) {
                query.append(" AND ").append(sortsAndFilters[0].first as String)
                val testFilter = sortsAndFilters[0].second!!
                arguments.add(testFilter)
            }
        }

        // These conditions carry no placeholders, so only their SQL text is appended.
        for (filter in appended) {
            query.append(" and ").append(filter.first as String).append(" ")
        }



        if (searchText != null) {
            if (searchText!!.isNotEmpty()) {
                query.append(" AND (bill.description LIKE ? OR bill.credit LIKE ?) ")
                arguments.add("%" + searchText + "%")
                arguments.add("%" + searchText + "%")
            }
        }

        // With no sort list, or an empty one, the newest bills come first. Otherwise each
        // element's c is appended after a space with nothing added, so that text must hold the
        // whole ORDER BY clause itself.
        if(filterAndSort?.second?.size == null || filterAndSort!!.second!!.isEmpty()) {
            query.append(" ORDER BY createdAt DESC ")
        }else{
            for (sort in filterAndSort!!.second!!) {
                query.append(" ").append(sort.c).append("")
            }

        }

        // LIMIT and OFFSET close the SQL, so their values are added after every filter and search
        // argument, in that order.
        query.append(" LIMIT ? OFFSET ? ")
        arguments.add(limit)
        arguments.add(offset)

        arguments.forEach {
            it.toString()
        }
        return SimpleSQLiteQuery(o.a(query.toString()), arguments.toTypedArray())
    }
}
