/*
 * Builds raw SQLite queries over bills for a partner's bill list, its row count and its balance
 * summary. The bills are joined with bank transactions, bank accounts, invoices and linked
 * cheques. Each builder starts from the shared select or count prefix, whose FROM text already
 * ends in a WHERE on undeleted bills. Later conditions are therefore appended as AND fragments in
 * a fixed order: partner, date range, OR-joined filters, search, then ordering and paging. The
 * sealed filter and sort objects carry the SQL fragments or keys that the builders splice in. Two
 * builders read everything from an ArchivedCustomerState, while buildCustomerQuery takes explicit
 * arguments and binds some values as parameters.
 */
package net.galrevo.booking.RoomDatabases

import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.utilModule.general.searchVariants
import unnamed.ArchivedCustomerState
import unnamed.chequeStatusFilter
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

/**
 * Keeps no fields, so its builders can be called in any order, and each call assembles its own
 * StringBuilder and returns a separate query.
 */
class RoomBillsQueryBuilder {


    /**
     * Here correspondingQueryInDatabase is a sign-and-kind key, not SQL. Each key equals the
     * reportFilter of the same-named SealedCustomerFilter, and this set has no NOTE entry.
     */
    sealed class SharedBillFilter(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String
    ) : SealedFilter(title = title, correspondingQueryInDatabase = correspondingQueryInDatabase) {

        data object CHEQUE_BUY : SharedBillFilter(108, "\u062e\u0631\u06cc\u062f \u0686\u06a9\u06cc", "positive-invoice-cheque")

        data object CHEQUE_GAVE : SharedBillFilter(106, "\u0686\u06a9 \u062f\u0627\u062f\u06cc\u062f", "negative-bill-cheque")

        data object CHEQUE_GOT : SharedBillFilter(107, "\u0686\u06a9 \u06af\u0631\u0641\u062a\u06cc\u062f", "positive-bill-cheque")

        data object CHEQUE_SALE : SharedBillFilter(109, "\u0641\u0631\u0648\u0634 \u0686\u06a9\u06cc", "negative-invoice-cheque")

        data object CREDIT_INVOICE_BUY : SharedBillFilter(100, "\u062e\u0631\u06cc\u062f \u0646\u0633\u06cc\u0647", "positive-credit-invoice")

        data object CREDIT_INVOICE_SELL : SharedBillFilter(101, "\u0641\u0631\u0648\u0634 \u0646\u0633\u06cc\u0647", "negative-credit-invoice")

        data object GAVE : SharedBillFilter(103, "\u062f\u0627\u062f\u06cc\u062f", "negative-bill")

        data object GOT : SharedBillFilter(102, "\u06af\u0631\u0641\u062a\u06cc\u062f", "positive-bill")

        data object PAID_INVOICE_BUY : SharedBillFilter(104, "\u062e\u0631\u06cc\u062f \u0646\u0642\u062f\u06cc", "positive-paid-invoice")

        data object PAID_INVOICE_SELL : SharedBillFilter(105, "\u0641\u0631\u0648\u0634 \u0646\u0642\u062f\u06cc", "negative-paid-invoice")
    }

    /**
     * correspondingQueryInDatabase holds only a direction. NEWEST and MOST_UNIT_PRICE both carry
     * "desc", so a consumer has to tell them apart by the object or its itemId, not by this
     * string.
     */
    sealed class SharedBillSort(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String
    ) : SealedFilter(title = title, correspondingQueryInDatabase = correspondingQueryInDatabase) {

        data object LEAST_UNIT_PRICE : SharedBillSort(203, "\u06a9\u0645\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a", "asc")

        data object MOST_UNIT_PRICE : SharedBillSort(202, "\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a", "desc")

        data object NEWEST : SharedBillSort(200, "\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646", "desc")

        data object OLDEST : SharedBillSort(201, "\u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631\u06cc\u0646", "asc")
    }

    /**
     * filterCategory splits the entries into two groups. PENDING, CLEARED and BOUNCED are "status"
     * entries whose keys are upper-case status names. GAVE_CHEQUE and GOT_CHEQUE are "subType"
     * entries keyed by sign.
     */
    sealed class SharedChequeFilter(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val filterCategory: String
    ) : SealedFilter(title = title, correspondingQueryInDatabase = correspondingQueryInDatabase) {

        data object BOUNCED : SharedChequeFilter(104, "\u0628\u0631\u06af\u0634\u062a\u06cc", "BOUNCED", "status")

        data object CLEARED : SharedChequeFilter(103, "\u067e\u0627\u0633 \u0634\u062f\u0647", "CLEARED", "status")

        data object GAVE_CHEQUE : SharedChequeFilter(100, "\u0686\u06a9 \u062f\u0627\u062f\u06cc\u062f", "negative-cheque", "subType")

        data object GOT_CHEQUE : SharedChequeFilter(101, "\u0686\u06a9 \u06af\u0631\u0641\u062a\u06cc\u062f", "positive-cheque", "subType")

        data object PENDING : SharedChequeFilter(102, "\u062c\u0627\u0631\u06cc", "PENDING", "status")
    }

    /**
     * The direction sits in correspondingQueryInDatabase and the field key in orderBy. NEWEST and
     * OLDEST both use issueDate and differ only in direction.
     */
    sealed class SharedChequeSort(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val orderBy: String
    ) : SealedFilter(title = title, correspondingQueryInDatabase = correspondingQueryInDatabase) {

        data object CLOSEST_DUE_DATE : SharedChequeSort(
            200,
            "\u0646\u0632\u062f\u06cc\u06a9\u200c\u062a\u0631\u06cc\u0646 \u0633\u0631\u0631\u0633\u06cc\u062f",
            "asc",
            "nearest"
        )

        data object FARTHEST_DUE_DATE : SharedChequeSort(
            201,
            "\u062f\u0648\u0631\u062a\u0631\u06cc\u0646 \u0633\u0631\u0631\u0633\u06cc\u062f",
            "desc",
            "farthest"
        )

        data object LEAST_AMOUNT : SharedChequeSort(203, "\u06a9\u0645\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a", "asc", "minAbsoluteAmount")

        data object MOST_AMOUNT : SharedChequeSort(202, "\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a", "desc", "maxAbsoluteAmount")

        data object NEWEST : SharedChequeSort(204, "\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646", "desc", "issueDate")

        data object OLDEST : SharedChequeSort(205, "\u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631\u06cc\u0646", "asc", "issueDate")
    }

    /**
     * correspondingQueryInDatabase is a SQL condition over the joined bill, invoice and cheque
     * columns, and buildCustomerQuery splices it in directly. reportFilter repeats the key used by
     * SharedBillFilter. Bill and cheque variants split on cheque.chequeId IS NULL versus IS NOT
     * NULL, so a bill row with credit 500 and a linked cheque matches CHEQUE_GOT but not GOT. The
     * mixed Bill/bill casing works because SQLite identifiers are case-insensitive.
     */
    sealed class SealedCustomerFilter(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val reportFilter: String
    ) : SealedFilter(title = title, correspondingQueryInDatabase = correspondingQueryInDatabase) {

        data object CHEQUE_BUY : SealedCustomerFilter(
            109,
            "\u062e\u0631\u06cc\u062f \u0686\u06a9\u06cc",
            "Bill.type = 'invoice' AND bill.paid > 0 AND cheque.chequeId IS NOT NULL",
            "positive-invoice-cheque"
        )

        data object CHEQUE_GAVE : SealedCustomerFilter(
            107,
            "\u0686\u06a9 \u062f\u0627\u062f\u06cc\u062f",
            "Bill.type = 'bill' AND bill.credit < 0 AND cheque.chequeId IS NOT NULL",
            "negative-bill-cheque"
        )

        data object CHEQUE_GOT : SealedCustomerFilter(
            108,
            "\u0686\u06a9 \u06af\u0631\u0641\u062a\u06cc\u062f",
            "Bill.type = 'bill' AND bill.credit > 0 AND cheque.chequeId IS NOT NULL",
            "positive-bill-cheque"
        )

        data object CHEQUE_SALE : SealedCustomerFilter(
            110,
            "\u0641\u0631\u0648\u0634 \u0686\u06a9\u06cc",
            "Bill.type = 'invoice' AND bill.paid < 0 AND cheque.chequeId IS NOT NULL",
            "negative-invoice-cheque"
        )

        data object CREDIT_INVOICE_BUY : SealedCustomerFilter(
            100,
            "\u062e\u0631\u06cc\u062f \u0646\u0633\u06cc\u0647",
            "Bill.type = 'invoice' AND bill.credit > 0",
            "positive-credit-invoice"
        )

        data object CREDIT_INVOICE_SELL : SealedCustomerFilter(
            101,
            "\u0641\u0631\u0648\u0634 \u0646\u0633\u06cc\u0647",
            "Bill.type = 'invoice' AND bill.credit < 0",
            "negative-credit-invoice"
        )

        data object GAVE : SealedCustomerFilter(
            103,
            "\u062f\u0627\u062f\u06cc\u062f",
            "Bill.type = 'bill' AND bill.credit < 0 AND cheque.chequeId IS NULL",
            "negative-bill"
        )

        data object GOT : SealedCustomerFilter(
            102,
            "\u06af\u0631\u0641\u062a\u06cc\u062f",
            "Bill.type = 'bill' AND bill.credit > 0 AND cheque.chequeId IS NULL",
            "positive-bill"
        )

        /**
         * Tests only the type, with no sign or cheque condition, so every note row matches
         * whatever its credit.
         */
        data object NOTE : SealedCustomerFilter(104, "\u06cc\u0627\u062f\u062f\u0627\u0634\u062a", "Bill.type = 'note'", "note")

        data object PAID_INVOICE_BUY : SealedCustomerFilter(
            105,
            "\u062e\u0631\u06cc\u062f \u0646\u0642\u062f\u06cc",
            "Bill.type = 'invoice' AND bill.paid > 0 AND cheque.chequeId IS NULL",
            "positive-paid-invoice"
        )

        data object PAID_INVOICE_SELL : SealedCustomerFilter(
            106,
            "\u0641\u0631\u0648\u0634 \u0646\u0642\u062f\u06cc",
            "Bill.type = 'invoice' AND bill.paid < 0 AND cheque.chequeId IS NULL",
            "negative-paid-invoice"
        )
    }

    /**
     * correspondingQueryInDatabase is a complete ORDER BY term that buildCustomerQuery appends as
     * is. orderBy and order repeat the same choice as a separate key and direction.
     */
    sealed class SealedCustomerSort(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val orderBy: String,
        val order: String,
    ) : SealedFilter(title = title, correspondingQueryInDatabase = correspondingQueryInDatabase) {

        /**
         * Amount sorts ignore sign and use ABS(paid) when credit is zero, ABS(credit) otherwise. A
         * row with credit 0 and paid -300 sorts by 300; a row with credit -50 sorts by 50.
         */
        data object LEAST_UNIT_PRICE : SealedCustomerSort(
            203,
            "\u06a9\u0645\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a",
            "CASE WHEN credit = 0 THEN ABS(paid) ELSE ABS(credit) END ASC",
            "absoluteCredit",
            "asc"
        )

        data object MOST_UNIT_PRICE : SealedCustomerSort(
            202,
            "\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0645\u0628\u0644\u063a",
            "CASE WHEN credit = 0 THEN ABS(paid) ELSE ABS(credit) END DESC",
            "absoluteCredit",
            "desc"
        )

        data object NEWEST : SealedCustomerSort(200, "\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646", "createdAt DESC", "createdAt", "desc")

        data object OLDEST : SealedCustomerSort(
            201,
            "\u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631\u06cc\u0646",
            "createdAt ASC",
            "createdAt",
            "asc"
        )
    }

    /**
     * Bill, BankAccount and Invoice columns come through unaliased. Each cheque column gets a
     * cheque_ prefix so that names such as deleted don't collide with the bill's own columns. The
     * string ends with fromClause, so callers continue straight after its WHERE.
     */
    private fun selectColumns(): String {
        return "SELECT bill.*, " +
                "BankAccount.*, " +
                "bankTransaction.transactionType as transactionType, " +
                "Invoice.*, " +
                "cheque.chequeId as cheque_chequeId, " +
                "cheque.v as cheque_v, " +
                "cheque.deleted as cheque_deleted, " +
                "cheque.status as cheque_status, " +
                "cheque.photos as cheque_photos, " +
                "cheque.serialNumber as cheque_serialNumber, " +
                "cheque.sayadiId as cheque_sayadiId, " +
                "cheque.bankId as cheque_bankId, " +
                "cheque.issuerNationalCode as cheque_issuerNationalCode, " +
                "cheque.receiverNationalCode as cheque_receiverNationalCode, " +
                "cheque.issueDate as cheque_issueDate, " +
                "cheque.dueDate as cheque_dueDate " +
                fromClause() + " "
    }

    /**
     * Uses the same fromClause as selectColumns, so with the same appended conditions it counts
     * exactly the joined rows the select returns. A bill with two live cheque links counts twice.
     */
    private fun countColumns(): String {
        return "SELECT COUNT(*) ${fromClause()} "
    }

    /**
     * Every join is a left outer join, so a bill without a transaction, invoice or cheque still
     * appears, with nulls in those columns. The deleted checks on linked tables sit in the ON
     * clauses, so they drop only the linked row, not the bill. Ending with WHERE bill.deleted = 0
     * lets each caller append conditions that begin with AND.
     */
    private fun fromClause(): String {
        return " from bill " +
                "left outer join BankTransaction " +
                "on bill.billId = BankTransaction.transactionConnectingId " +
                "and transactionDeleted = 0 " +
                "left outer join " +
                "bankaccount" + " on " +
                "transactionBankId = bankAccountId " +
                "left outer join Invoice on bill.billId = Invoice.invoiceId " +
                "left outer join cheque_bill on bill.billId = cheque_bill.billId and cheque_bill.deleted = 0 " +
                "left outer join cheque on cheque_bill.chequeId = cheque.chequeId and cheque.deleted = 0 " +
                "WHERE bill.deleted = 0 "
    }

    private fun appendSearch(
        finalQuery: StringBuilder,
        searchText: String
    ) {
        // Blank text adds nothing. Otherwise each variant from searchVariants contributes one OR
        // chain over description, credit, invoice number, the cheque identifiers and the
        // chequeStatusFilter condition. All chains sit inside a single AND ( ... ).
        if (searchText.isNotBlank()) {
            val list = searchText.searchVariants()
            // Returning before AND ( is written means an empty variant list leaves no half-open
            // group.
            if (list.isEmpty()) return
            finalQuery.append("AND (")
            list.forEachIndexed { index, s ->
                val escaped = s.replace("'", "''")
                finalQuery
                    .append("bill.description LIKE '%$escaped%' ")
                    .append("or bill.credit like '%$escaped%' ")
                    .append("or invoice.number like '%$escaped%' ")
                    .append("or cheque.sayadiId like '%$escaped%' ")
                    .append("or cheque.serialNumber like '%$escaped%' ")
                    .append("or cheque.issuerNationalCode like '%$escaped%' ")
                    .append("or cheque.receiverNationalCode like '%$escaped%' ")
                    .append("or ${s.chequeStatusFilter()} ")
                // The separator goes only between variants, so two variants give chain1 or chain2
                // with no trailing or before the closing parenthesis.
                if (index != list.size - 1) {
                    finalQuery.append(" or ")
                }
            }
            finalQuery.append(") ")
        }
    }

    /**
     * Wraps the queryLocal fragments of all filters in one group opened by typeQuery, joined by
     * or. An empty list appends nothing, not even the opener. Because SQL AND binds tighter than
     * OR, each fragment's own conditions stay intact.
     */
    private fun appendFilters(
        finalQuery: StringBuilder,
        filtersList: List<FilterOption>,
        typeQuery: String = "and ("
    ) {
        if (filtersList.isNotEmpty()) {
            finalQuery.append(typeQuery)
            filtersList.forEachIndexed { index, filter ->
                finalQuery.append(filter.queryLocal)
                // Filters A and B produce and (A or B) followed by a space.
                if (index != filtersList.size - 1) {
                    finalQuery.append(" or ")
                }
            }
            finalQuery.append(") ")
        }
    }

    /**
     * Produces the count for buildArchivedBookCustomerQuery. It appends the same partner, date
     * span, filter and search conditions in the same order, but adds no ORDER BY or paging. The
     * partner id is embedded as a quoted hex string, and the query carries no bind arguments.
     */
    fun buildArchivedBookCustomerCountQuery(
        pageState: ArchivedCustomerState,
        from: String? = null
    ): ProductQuery {
        val filterAndSortState = pageState.filterState
        val finalQuery: StringBuilder = StringBuilder()
        finalQuery.append(countColumns())

        finalQuery.append(
            " and bill.partnerId = '${pageState.partner?.partnerId?.toHexString()}' "
        )

        // DATE RANGE (single condition)
        filterAndSortState.dateSpan?.let {
            // The date span is one fragment, ANDed as a single condition.
            finalQuery.append(" AND ${it.queryLocal} ")
        }

        appendFilters(finalQuery, filterAndSortState.filter)
        appendSearch(finalQuery, pageState.searchText)

        return ProductQuery(
            finalQuery.toString(),
            null
        )
    }

    /**
     * Appends partner, date span, filters and search in the same order as the count builder, so
     * both see the same row set and the count matches the unpaged page total.
     */
    fun buildArchivedBookCustomerQuery(
        pageState: ArchivedCustomerState,
        limit: Int? = null,
        offset: Int? = null
    ): ProductQuery {
        val filterAndSortState = pageState.filterState
        val finalQuery: StringBuilder = StringBuilder()

        finalQuery.append(selectColumns())

        finalQuery.append(
            " and bill.partnerId = '${pageState.partner?.partnerId?.toHexString()}' "
        )

        filterAndSortState.dateSpan?.let {
            finalQuery.append(" AND ${it.queryLocal} ")
        }

        appendFilters(finalQuery, filterAndSortState.filter)
        appendSearch(finalQuery, pageState.searchText)

        filterAndSortState.sort?.let {
            "${it.queryLocal} ".also { sortClause -> finalQuery.append("ORDER BY $sortClause") }
        } ?: run {
            // With no sort chosen, rows come newest createdAt first.
            finalQuery.append(" ORDER BY createdAt DESC ")
        }

        // Paging applies only when both values are given. If either is null, the query returns
        // every matching row.
        if (limit != null && offset != null) {
            finalQuery.append(" LIMIT $limit OFFSET $offset ")
        }

        return ProductQuery(
            finalQuery.toString(),
            null
        )
    }

    /**
     * Mirrors the archived builders but takes explicit arguments. The partnerId and three search
     * columns per variant are bound through ? placeholders, while the cheque search terms are
     * embedded as literals. args must grow in the same order the placeholders appear in the text:
     * partnerId, then three patterns per variant, then limit and offset. With asResultCount it
     * returns a count query without paging.
     */
    fun buildCustomerQuery(
        partnerId: String = "",
        searchText: String? = null,
        filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>,
        dateRange: SealedLocalDateRange?,
        limit: String?,
        offset: String?,
        asResultCount: Boolean = false
    ): ProductQuery {
        val finalQuery = StringBuilder()
        val args = arrayListOf<Any?>()

        if (asResultCount) {
            finalQuery.append(countColumns())
        } else {
            finalQuery.append(selectColumns())
        }

        finalQuery.append(" AND bill.partnerId = ? ")
        // Bound first because its placeholder is the first ? in the text, and no earlier fragment
        // adds one.
        args += partnerId

        dateRange?.let {
            // Only the query half of the returned pair is used; the title is dropped.
            val (_, query) = dateRange.getCorrespondingQueryAndTitle()
            finalQuery.append(" AND $query ")
        }

        // GOT and GAVE together give AND (Bill.type = 'bill' AND bill.credit > 0 AND
        // cheque.chequeId IS NULL OR Bill.type = 'bill' AND bill.credit < 0 AND cheque.chequeId IS
        // NULL). AND precedence keeps each filter's conditions together.
        filterAndSortState.first.takeIf { it.isNotEmpty() }?.let { filters ->
            finalQuery.append("AND (")
            filters.forEachIndexed { index, f ->
                finalQuery.append(f.correspondingQueryInDatabase)
                if (index != filters.size - 1) {
                    finalQuery.append(" OR ")
                }
            }
            finalQuery.append(") ")
        }

        searchText?.takeIf { it.isNotBlank() }?.let { s ->
            val variants = s.searchVariants()
            if (variants.isNotEmpty()) {
                // Unlike appendSearch, each variant's chain gets its own parentheses, so the OR
                // between variants is explicit.
                finalQuery.append("AND (")
                variants.forEachIndexed { index, v ->
                    val like = "%$v%"

                    finalQuery.append("(")
                        .append("bill.description LIKE ? ")
                        .append("OR ")
                        .append("bill.credit LIKE ? ")
                        .append("OR ")
                        .append("invoice.number LIKE ? ")
                    // Three copies of the same %v% pattern fill the three ? just written, in the
                    // order description, credit, invoice number.
                    args += like
                    args += like
                    args += like

                    // The cheque terms are not bound, so quotes are doubled before being embedded
                    // in the literals.
                    val escaped = v.replace("'", "''")
                    finalQuery
                        .append("or cheque.sayadiId like '%$escaped%' ")
                        .append("or cheque.serialNumber like '%$escaped%' ")
                        .append("or cheque.issuerNationalCode like '%$escaped%' ")
                        .append("or cheque.receiverNationalCode like '%$escaped%' ")
                        .append("or ${v.chequeStatusFilter()} ")
                    finalQuery.append(")")
                    if (index != variants.size - 1) {
                        finalQuery.append(" OR ")
                    }
                }
                finalQuery.append(") ")
            }
        }

        // Sorts are joined by commas in list order, and earlier ones take precedence. NEWEST then
        // LEAST_UNIT_PRICE gives ORDER BY createdAt DESC, CASE WHEN credit = 0 THEN ABS(paid) ELSE
        // ABS(credit) END ASC. An empty list falls back to bill.createdAt DESC.
        filterAndSortState.second.takeIf { it.isNotEmpty() }?.let { sorts ->
            finalQuery.append("ORDER BY ")

            sorts.forEachIndexed { index, sort ->
                finalQuery.append(sort.correspondingQueryInDatabase)
                if (index != sorts.size - 1) {
                    finalQuery.append(", ")
                }
            }
        } ?: run {
            finalQuery.append(" ORDER BY bill.createdAt DESC ")
        }

        // toString and toTypedArray copy the current text and arguments, so appending LIMIT and
        // its arguments afterwards leaves this query unchanged.
        val withoutPaginate = ProductQuery(
            finalQuery.toString(),
            args.toTypedArray()
        )

        // Count mode never pages, and paging needs both values. limit and offset are bound as the
        // strings passed in.
        if (!asResultCount) {
            if (limit != null && offset != null) {
                finalQuery.append(" LIMIT ? OFFSET ? ")
                args += limit
                args += offset
            }
        }

        val withPaginate = ProductQuery(
            finalQuery.toString(),
            args.toTypedArray()
        )


        // In count mode the returned text still carries its ORDER BY clause, but no LIMIT.
        return if (asResultCount) withoutPaginate else withPaginate
    }

    /**
     * Returns one summary row for a partner: net balance, positive and negative credit sums, and
     * their counts. Filters, search and date span are built into one string that is repeated
     * inside each CASE condition rather than placed in WHERE. Every undeleted bill of the partner
     * is scanned, but only matching ones contribute.
     */
    fun buildPartnerSummaryQuery(pageState: ArchivedCustomerState, from: String? = null): ProductQuery {
        val clauses = StringBuilder()

        appendFilters(
            clauses,
            pageState.filterState.filter,
            " AND ("
        )

        val search = pageState.searchText
        // This search covers only description and credit, not the invoice and cheque columns the
        // list queries search. So the summary can differ from a searched list.
        if (search.isNotBlank()) {
            clauses.append(" AND (")
            search.searchVariants().forEachIndexed { index, s ->
                val escaped = s.replace("'", "''")
                clauses.append("bill.description LIKE '%$escaped%' ")
                    .append("or bill.credit like '%$escaped%' ")
                if (index != search.searchVariants().size - 1) clauses.append(" or ")
            }
            clauses.append(") ")
        }

        // Appended last, but order doesn't matter here since every piece of filterSql is ANDed.
        pageState.filterState.dateSpan?.let {
            clauses.append(" AND ${it.queryLocal} ")
        }

        val filterSql = clauses.toString()
        val partnerId = pageState.partner?.partnerId?.toHexString() ?: ""

        // "1=1" lets the filter clauses, which start with AND, follow directly
        val positiveCondition = "1=1 $filterSql"

        // Sum expressions — when filter is empty, just plain sums (no unnecessary CASEs)
        val totalExpr = if (clauses.isBlank()) {
            "bill.credit"
        } else {
            "case when $positiveCondition then bill.credit else 0 end"
        }

        // SQLite total() yields 0.0 rather than NULL when nothing contributes, and count() skips
        // NULLs, which is why the count expressions use else null. With no filters and credits
        // 500, -200 and 0, the result is totalBalance 300, positiveSum 500, negativeSum -200,
        // positiveCount 1 and negativeCount 1. The zero-credit bill falls in neither count.
        val query = """
            select total($totalExpr) as totalBalance,
                   total(case when bill.credit > 0 $filterSql then bill.credit else 0 end) as positiveSum,
                   total(case when bill.credit < 0 $filterSql then bill.credit else 0 end) as negativeSum,
                   count(case when bill.credit > 0 $filterSql then bill.credit else null end) as positiveCount,
                   count(case when bill.credit < 0 $filterSql then bill.credit else null end) as negativeCount
            ${fromClause()} and bill.partnerId = '$partnerId'
            """

        // There are no bind arguments, since the partner id and search terms are embedded in the
        // text.
        return ProductQuery(query, null)
    }

}
