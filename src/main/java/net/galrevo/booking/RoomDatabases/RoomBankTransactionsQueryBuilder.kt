/*
 * Builds raw SQLite queries that list, count and total the transactions of one bank account, using
 * the account id, archive flag, date span, filters, sort and search text held in a
 * BankAccountsUiState. The list and count queries share fromClause plus the same date, filter and
 * search fragments, so the count matches the rows listed. The list query collapses joined
 * duplicates with GROUP BY, and the count uses COUNT(DISTINCT). The summary query builds its own
 * narrower joins, applies only the filter and date fragments, and returns deposit and withdrawal
 * counts and sums in one row.
 */
package net.galrevo.booking.RoomDatabases

import unnamed.chequeStatusFilter

import androidx.sqlite.db.SimpleSQLiteQuery
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.utilModule.general.searchVariants
import unnamed.BankAccountsUiState

class RoomBankTransactionsQueryBuilder {

    /**
     * Sort choices, each carrying an ORDER BY fragment and an item id in the 200 range. The
     * fragment is appended after "ORDER BY" in buildQueryCompose.
     */
    sealed class SealedTransactionSorts(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String
    ) : SealedFilter(title, correspondingQueryInDatabase) {
        /**
         * COALESCE falls back to transactionCreatedAt when transactionDate is null, so undated
         * rows still sort.
         */
        data object NEWEST :
            SealedTransactionSorts(200, "جدیدترین", "COALESCE(transactionDate, transactionCreatedAt) DESC")

        data object OLDEST :
            SealedTransactionSorts(201, "قدیمی\u200cترین", "COALESCE(transactionDate, transactionCreatedAt) ASC")

        /**
         * ABS ranks by size regardless of sign, so in CREDIT_DESC a -500 withdrawal comes before a
         * +200 deposit.
         */
        data object CREDIT_ASC :
            SealedTransactionSorts(202, "کمترین مبلغ", "ABS(transactionCredit) ASC")

        data object CREDIT_DESC :
            SealedTransactionSorts(203, "بیشترین مبلغ", "ABS(transactionCredit) DESC")
    }

    /**
     * Filter choices with item ids in the 100 range. Value is empty for the two credit-sign
     * filters and equals the stored transactionType for the others.
     */
    sealed class SealedTransactionFilters(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val value: String,
    ) : SealedFilter(title, correspondingQueryInDatabase) {
        data object POSITIVE_GREEN_CREDIT : SealedTransactionFilters(
            itemId = 100,
            title = "واریز",
            correspondingQueryInDatabase = "transactionCredit > 0",
            value = ""
        )

        data object NEGATIVE_RED_CREDIT : SealedTransactionFilters(
            itemId = 101,
            title = "برداشت",
            correspondingQueryInDatabase = "transactionCredit < 0",
            value = ""
        )


        data object CASH : SealedTransactionFilters(
            itemId = 102,
            title = "نقدی",
            correspondingQueryInDatabase = "transactionType = 'cash'",
            value = "cash"
        )

        data object CARD_TO_CARD : SealedTransactionFilters(
            itemId = 103,
            title = "کارت به کارت",
            correspondingQueryInDatabase = "transactionType = 'card_to_card'",
            value = "card_to_card"
        )

        data object POS : SealedTransactionFilters(
            itemId = 104,
            title = "پوز",
            correspondingQueryInDatabase = "transactionType = 'pos'",
            value = "pos"
        )

        data object ONLINE : SealedTransactionFilters(
            itemId = 105,
            title = "پرداخت آنلاین",
            correspondingQueryInDatabase = "transactionType = 'online'",
            value = "online"
        )

        data object PAYA : SealedTransactionFilters(
            itemId = 106,
            title = "پایا",
            correspondingQueryInDatabase = "transactionType = 'paya'",
            value = "paya"
        )

        data object SATNA : SealedTransactionFilters(
            itemId = 107,
            title = "ساتنا",
            correspondingQueryInDatabase = "transactionType = 'satna'",
            value = "satna"
        )

        data object BANK_TRANSFER : SealedTransactionFilters(
            itemId = 108,
            title = "حواله",
            correspondingQueryInDatabase = "transactionType = 'bank_transfer'",
            value = "bank_transfer"
        )

        data object CHEQUE : SealedTransactionFilters(
            itemId = 109,
            title = "چک پاس\u200cشده",
            correspondingQueryInDatabase = "transactionType = 'cheque'",
            value = "cheque"
        )

        data object POL : SealedTransactionFilters(
            itemId = 110,
            title = "پل",
            correspondingQueryInDatabase = "transactionType = 'pol'",
            value = "pol"
        )

        data object OTHER : SealedTransactionFilters(
            itemId = 111,
            title = "سایر",
            correspondingQueryInDatabase = "transactionType = 'other'",
            value = "other"
        )
    }

    private val TAG = "RoomBankTransactionsQueryBuilder"

    /**
     * Supplies the join chain and the open WHERE clause, ending in a space, so callers can append
     * "and ..." directly. With isArchived true it selects transactions of deleted accounts
     * (transactionAccountDeleted = 1), otherwise live ones. Deleted transactions are always
     * excluded.
     */
    private fun fromClause(isArchived: Boolean): String {
        // Every join is LEFT OUTER, so a transaction with no bill, cheque or category is still
        // returned, with nulls in those columns. The cheque.deleted test sits in the ON clause, so
        // a deleted cheque only nulls the cheque columns and does not drop the transaction.
        return "from bankTransaction bt left outer join bill on transactionConnectingId = bill.billId " +
            "left outer join partner on bill.partnerId = partner.partnerId " +
            "left outer join invoice on bill.billId = invoice.invoiceId " +
            "left outer join book on partner.bookId = book.bookId " +
            "left outer join cheque_bill on bill.billId = cheque_bill.billId " +
            "left outer join cheque on cheque_bill.chequeId = cheque.chequeId and cheque.deleted = 0 " +
            "left outer join income_expense_record on bt.transactionId = income_expense_record.connectingId " +
            "left outer join income_expense_category on income_expense_record.categoryId = income_expense_category.id " +
            "where transactionAccountDeleted = ${if (isArchived) 1 else 0} and transactionDeleted = 0 "
    }

    /**
     * The span's queryLocal is placed right after "transactionCreatedAt", so it must begin with a
     * comparison. A null span or a blank fragment yields "". The date range tests creation time,
     * while the default sort uses transactionDate when present.
     */
    private fun getDateConditions(pageState: BankAccountsUiState): String {
        val dateCondition = pageState.filterState.dateSpan?.queryLocal?.takeIf { it.isNotBlank() }
        return if (dateCondition != null) {
            "AND transactionCreatedAt $dateCondition"
        } else ""
    }

    /**
     * Selected filters are joined with OR inside one AND group. Fragments A and B become " AND (A
     * OR B) ", so choosing deposits and cash matches rows that are either, not both.
     */
    private fun getFiltersCondition(filters: FilterState): String {
        return if (filters.filter.isNotEmpty()) {
            " AND (${filters.filter.joinToString(" OR ") { it.queryLocal }}) "
        } else ""
    }

    /**
     * Each search variant expands to a set of LIKE tests across bill, transaction, partner, book,
     * invoice, cheque and category columns, plus the fragment from chequeStatusFilter inserted as
     * is. All variants are OR'ed inside a single AND group. Numeric columns are compared as text,
     * so searching 500 also matches 1500.
     */
    private fun getSearchTextCondition(searchText: String): String {
        return if (searchText.isNotBlank()) {
            "AND (${
                searchText.searchVariants().joinToString(" OR ") { variant ->
                    val chequeStatusQuery = variant.chequeStatusFilter()
                    // Single quotes are doubled so the variant stays inside the SQL literal
                    val safeVariant = variant.replace("'", "''")
                    "bill.description LIKE '%$safeVariant%' OR bill.credit LIKE '%$safeVariant%' OR bt.transactionDescription LIKE '%$safeVariant%' OR bt.transactionCredit LIKE '%$safeVariant%' OR partner.name LIKE '%$safeVariant%' OR book.name LIKE '%$safeVariant%' OR invoice.number LIKE '%$safeVariant%' OR cheque.sayadiId LIKE '%$safeVariant%' OR cheque.serialNumber LIKE '%$safeVariant%' OR cheque.issuerNationalCode LIKE '%$safeVariant%' OR cheque.receiverNationalCode LIKE '%$safeVariant%' OR $chequeStatusQuery OR income_expense_category.name LIKE '%$safeVariant%' "
                }
            })"
        } else ""
    }

    /**
     * Produces the paged list query. Columns that would clash, such as partner.name and book.name,
     * are renamed with aliases so the result row keeps them apart.
     */
    fun buildQueryCompose(pageState: BankAccountsUiState, from: String = ""): SimpleSQLiteQuery {
        val query = buildString {
            append(
                "select bt.*, bill.*, partner.name as partnerName, partner.deleted as partnerDeleted, book.deleted as bookDeleted , book.name as bookName , " +
                    "invoice.number as invoiceNumber, cheque.status as chequeStatus, " +
                    "income_expense_record.id as record_id, " +
                    "income_expense_category.id as category_id, " +
                    "income_expense_category.v as category_v, " +
                    "income_expense_category.name as category_name, " +
                    "income_expense_category.icon as category_icon, " +
                    "income_expense_category.type as category_type, " +
                    "income_expense_category.isDefault as category_isDefault, " +
                    "income_expense_category.lastItemCreatedAt as category_lastItemCreatedAt, " +
                    "income_expense_category.balance as category_balance, " +
                    "income_expense_category.recordsCount as category_recordsCount, " +
                    "income_expense_category.archived as category_archived " +
                    fromClause(isArchived = pageState.deleted)
            )
            // Conditions are appended after the fixed WHERE opened by fromClause. The date and
            // search fragments start with "AND" and no leading space, so spaces are added around
            // them here.
            append("and transactionBankId = '${pageState.bankId}' ")
            val dateConditions = getDateConditions(pageState)
            val filtersCondition = getFiltersCondition(pageState.filterState)
            val searchTextCondition = getSearchTextCondition(pageState.searchQuery)

            if (dateConditions.isNotBlank()) append(" $dateConditions ")
            if (filtersCondition.isNotBlank()) append(filtersCondition)
            if (searchTextCondition.isNotBlank()) append(" $searchTextCondition ")
            // The cheque_bill and income_expense_record joins can produce several rows for one
            // transaction. Grouping returns one row per transactionId, and SQLite fills the
            // ungrouped joined columns from one of those rows.
            append(" GROUP BY bt.transactionId ")
            val sort = pageState.filterState.sort
            sort.toString()
            // With no sort chosen, the fallback order is the same as NEWEST.
            if (sort != null)
                append("ORDER BY ${sort.queryLocal}")
            else
                append(" ORDER BY COALESCE(transactionDate, transactionCreatedAt) DESC ")
        }
        pageState.toString()
        return SimpleSQLiteQuery(query)
    }

    /**
     * Counts the rows buildQueryCompose would list. Its conditions must stay identical to those
     * there, or the count and the list diverge. DISTINCT stands in for the GROUP BY, and no ORDER
     * BY is needed.
     */
    fun buildQueryCountCompose(pageState: BankAccountsUiState, from: String = ""): SimpleSQLiteQuery {
        val query = buildString {
            append("select COUNT(DISTINCT bt.transactionId) ${fromClause(isArchived = pageState.deleted)} ")
            append("and transactionBankId = '${pageState.bankId}' ")
            val dateConditions = getDateConditions(pageState)
            val filtersCondition = getFiltersCondition(pageState.filterState)
            val searchTextCondition = getSearchTextCondition(pageState.searchQuery)

            if (dateConditions.isNotBlank()) append(" $dateConditions ")
            if (filtersCondition.isNotBlank()) append(filtersCondition)
            if (searchTextCondition.isNotBlank()) append(" $searchTextCondition ")
        }
        return SimpleSQLiteQuery(query)
    }

    /**
     * Returns a single row for the account: positiveCount and positiveSum from credits above zero,
     * negativeCount and negativeSum from credits below zero. negativeSum is therefore negative,
     * for example -300 for withdrawals of 100 and 200. Search text is not applied here.
     */
    fun buildQuerySummaryCompose(pageState: BankAccountsUiState): SimpleSQLiteQuery {
        val filtersQueryString = getFiltersCondition(pageState.filterState)
        val dateConditions = getDateConditions(pageState)
        val queryString = buildString {
            // This condition is used twice, once inside each subquery, before the sign test is
            // added. It does not check transactionAccountDeleted, unlike fromClause.
            append("transactionBankId = '${pageState.bankId}' and transactionDeleted = 0 ")
            if (filtersQueryString.isNotBlank()) append(filtersQueryString)
            if (dateConditions.isNotBlank()) append(" $dateConditions ")
        }
        // Each subquery groups by transactionBankId under a fixed account, so it gives at most one
        // row. The LEFT JOINs from bankaccount keep the row when one side has no transactions,
        // leaving that side's count and sum null instead of zero.
        val query = "select positiveCount, positiveSum, negativeCount, negativeSum from bankaccount left join(     select transactionBankId, count(*) as positiveCount, sum(transactionCredit) as positiveSum     from banktransaction bt left outer join bill on bt.transactionConnectingId = bill.billId left outer join income_expense_record on bt.transactionId = income_expense_record.connectingId left outer join income_expense_category on income_expense_record.categoryId = income_expense_category.id      where " +
            queryString +
            " and transactionCredit > 0     group by transactionBankId ) positive on bankAccountId = positive.transactionBankId left join(     select transactionBankId, count(*) as negativeCount, sum(transactionCredit) as negativeSum     from banktransaction bt left outer join bill on bt.transactionConnectingId = bill.billId left outer join income_expense_record on bt.transactionId = income_expense_record.connectingId left outer join income_expense_category on income_expense_record.categoryId = income_expense_category.id      where " +
            queryString +
            " and transactionCredit < 0     group by transactionBankId ) negative on bankAccountId = negative.transactionBankId where bankAccountId = '" +
            pageState.bankId +
            "' "
        // The result is the account row filtered by the trailing bankAccountId condition, or no
        // row when the account id does not exist.
        return SimpleSQLiteQuery(query)
    }
}
