/*
 * Builds the parameterized Room SQL query for the bill list of one book, either as a page of rows
 * or as a row count. buildBillListQuery takes the shared join-and-where body from fromClause. It
 * then appends book, date-range, filter, search and sort parts, collecting one bound value for
 * each "?" in the order it appears in the text. The nested sealed classes supply the SQL fragments
 * passed in as filterAndSortState: filter fragments go into an OR group and sort fragments into
 * ORDER BY. Every appended condition starts with "and", so the where clause from fromClause must
 * stay open-ended.
 */
package net.galrevo.booking.RoomDatabases

import net.galrevo.booking.utilModule.general.searchVariants
import unnamed.chequeStatusFilter
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

/**
 * Holds no state, so each call builds a fresh query and argument list.
 */
class RoomBillListQueryBuilder {
    /**
     * Left joins keep bills that have no bank transaction, invoice or cheque, and those rows carry
     * nulls in the joined columns; the cheque.chequeId IS NULL filters rely on this. A bill linked
     * to several live cheques appears once per cheque.
     */
    private fun fromClause(): String {
        val sb = StringBuilder()
        sb.append("from bill ")
            .append("join partner on partner.partnerId = bill.partnerId ")
            .append(
                "left outer join banktransaction on " +
                        "transactionConnectingId = bill.billId and transactionDeleted = 0 "
            )
            .append(
                "left outer join bankaccount on " +
                        "transactionBankId = bankAccountId "
            )
            .append(
                "left outer join invoice on " +
                        "invoice.invoiceId = bill.billId "
            )
            .append(
                "left outer join cheque_bill on " +
                        "bill.billId = cheque_bill.billId and cheque_bill.deleted = 0 "
            )
            .append(
                "left outer join cheque on " +
                        "cheque_bill.chequeId = cheque.chequeId and cheque.deleted = 0 "
            )
            .append("where partner.deleted = 0 and bill.deleted = 0 and ")
            .append("(transactionDeleted is null or transactionDeleted = 0) ")

        return sb.toString()
    }

    /**
     * Returns one page of rows. With asResultCount it returns a COUNT(*) over the same conditions,
     * for computing totals.
     */
    fun buildBillListQuery(
        activeBookId: String = "",
        searchText: String? = null,
        filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>,
        dateRange: SealedLocalDateRange?,
        limit: String,
        offset: String,
        asResultCount: Boolean = false,
        from: String? = null
    ): ProductQuery {

        // Bind values are added in exactly the order their "?" placeholders are appended. A new
        // condition with a placeholder must add its value at the same point, or every later value
        // lands on the wrong placeholder.
        val args = mutableListOf<Any?>()
        val query = StringBuilder()

        if (asResultCount) {
            query.append("select COUNT(*) ")
                .append(fromClause())
        } else {
            // Partner columns are aliased with a partner_ prefix so they stay distinct from bill
            // columns of the same name, such as partnerId and deleted, that come in through
            // bill.*.
            query.append(
                "select transactionType, bankAccountName as bankName, " +
                        "bill.*, invoice.*, " +
                        "partner.partnerId as partner_partnerId, " +
                        "partner.v as partner_v, " +
                        "partner.deleted as partner_deleted, " +
                        "partner.name as partner_name, " +
                        "partner.bookId as partner_bookId, " +
                        "partner.phone as partner_phone, " +
                        "partner.balance as partner_balance, " +
                        "partner.positiveBalance as partner_positiveBalance, " +
                        "partner.negativeBalance as partner_negativeBalance, "
            )
                .append("cheque.status as chequeStatus ")
                .append(fromClause())
                .append(" ")
        }

        // Values are bound as arguments so quotes in them cannot alter the query
        query.append(" and partner.bookId = ? ")
        args.add(activeBookId)
        // Only the second element of the pair, the SQL condition, is used. It adds no bound value,
        // so the arguments stay aligned only while that fragment holds no placeholder.
        if (dateRange != null) {
            query.apply {
                val (_, generatedQuery) = dateRange.getCorrespondingQueryAndTitle()
                append(" AND ")
                    .append(generatedQuery)
                    .append(" ")
            }

        }

        // Filters are ORed inside one parenthesised group, so choosing more filters widens the
        // result. GAVE plus NOTE gives "and (Bill.type = 'bill' AND bill.credit < 0 AND
        // cheque.chequeId IS NULL or Bill.type = 'note') ". Each fragment stays intact because AND
        // binds tighter than OR.
        if (filterAndSortState.first.isNotEmpty()) {
            query.append("and (")
            filterAndSortState.first.forEachIndexed { index, filter ->
                query.append(filter.correspondingQueryInDatabase)
                if (index != filterAndSortState.first.size - 1) {
                    query.append(" or ")
                }
            }

            query.append(") ")
        }

        // Null or blank text adds nothing. Each variant from searchVariants adds its own OR-joined
        // block. With two variants the group holds 14 placeholders, and args gains seven copies of
        // each variant's pattern.
        if (!searchText.isNullOrBlank()) {
            val variants = searchText.searchVariants()
            query.append("AND (")
            variants.forEachIndexed { index, variant ->
                val pattern = "%$variant%"
                // Wrapping the variant in % matches it anywhere in the column, and SQLite LIKE
                // compares the numeric credit by its text form. The chequeStatusFilter fragment
                // binds no value, which is why seven patterns are added, not eight.
                query.append("bill.description like ? ")
                    .append("or bill.credit like ? ")
                    .append("or invoice.number like ? ")
                    .append("or cheque.sayadiId like ? ")
                    .append("or cheque.serialNumber like ? ")
                    .append("or cheque.issuerNationalCode like ? ")
                    .append("or cheque.receiverNationalCode like ? ")
                    .append("or ${variant.chequeStatusFilter()} ")
                // one pattern per "like ?" above
                repeat(7) { args.add(pattern) }

                if (index != variants.size - 1) {
                    query.append(" or ")
                }
            }
            query.append(") ")
        }

        // Sort fragments are joined with commas in list order, so the first is the primary key and
        // later ones break ties. With none chosen, rows come newest first, the same as NEWEST.
        if (filterAndSortState.second.isNotEmpty()) {
            query.append("order by ")
            filterAndSortState.second.forEachIndexed { index, sort ->
                query.append(sort.correspondingQueryInDatabase)
                if (index != filterAndSortState.second.size - 1) {
                    query.append(" , ")
                }
            }
        } else {
            query.append(" ORDER BY createdAt DESC ")
        }

        // The count query keeps the ORDER BY but has no LIMIT or OFFSET, so its args hold only the
        // book id and the search patterns.
        if (asResultCount) {
            return ProductQuery(
                query.toString(),
                args.toTypedArray()
            )
        } else {
            // These values are bound last because their placeholders come last in the text. For
            // example, limit "20" with offset "40" returns rows 41 to 60.
            query.append(" LIMIT ? OFFSET ? ")
            args.apply {
                add(limit)
                add(offset)
            }

            return ProductQuery(query.toString(), args.toTypedArray())
        }
    }

    /**
     * Each filter pairs a menu itemId with a display title, the WHERE fragment used by
     * buildBillListQuery and a reportFilter key. Cash and cheque kinds are told apart by whether a
     * joined cheque row exists, and the two directions by the sign of credit or paid. SQLite
     * matches the Bill identifier to the bill table regardless of case.
     */
    sealed class SealedBillListFilter(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val reportFilter: String
    ) : SealedFilter(title, correspondingQueryInDatabase) {

        data object GAVE : SealedBillListFilter(
            itemId = 100,
            title = "دادید",
            correspondingQueryInDatabase =
                "Bill.type = 'bill' AND bill.credit < 0 AND cheque.chequeId IS NULL",
            reportFilter = "negative-bill"
        )

        data object GOT : SealedBillListFilter(
            itemId = 101,
            title = "گرفتید",
            correspondingQueryInDatabase =
                "Bill.type = 'bill' AND bill.credit > 0 AND cheque.chequeId IS NULL",
            reportFilter = "positive-bill"
        )

        /**
         * The two credit-invoice filters do not test cheque.chequeId, so they match whether or not
         * a cheque is linked.
         */
        data object CREDIT_INVOICE_BUY : SealedBillListFilter(
            itemId = 102,
            title = "خرید نسیه",
            correspondingQueryInDatabase =
                "Bill.type = 'invoice' AND bill.credit > 0",
            reportFilter = "positive-credit-invoice"
        )

        data object CREDIT_INVOICE_SELL : SealedBillListFilter(
            itemId = 103,
            title = "فروش نسیه",
            correspondingQueryInDatabase =
                "Bill.type = 'invoice' AND bill.credit < 0",
            reportFilter = "negative-credit-invoice"
        )

        data object PAID_INVOICE_BUY : SealedBillListFilter(
            itemId = 104,
            title = "خرید نقدی",
            correspondingQueryInDatabase =
                "Bill.type = 'invoice' AND bill.paid > 0 AND cheque.chequeId IS NULL",
            reportFilter = "positive-paid-invoice"
        )

        data object PAID_INVOICE_SELL : SealedBillListFilter(
            itemId = 105,
            title = "فروش نقدی",
            correspondingQueryInDatabase =
                "Bill.type = 'invoice' AND bill.paid < 0 AND cheque.chequeId IS NULL",
            reportFilter = "negative-paid-invoice"
        )

        /**
         * Like GAVE, but it requires a live cheque linked through cheque_bill; a bill matches one
         * of the two depending on that link.
         */
        data object CHEQUE_GAVE : SealedBillListFilter(
            itemId = 106,
            title = "چک دادید",
            correspondingQueryInDatabase =
                "Bill.type = 'bill' AND bill.credit < 0 AND cheque.chequeId IS NOT NULL",
            reportFilter = "negative-bill-cheque"
        )

        data object CHEQUE_GOT : SealedBillListFilter(
            itemId = 107,
            title = "چک گرفتید",
            correspondingQueryInDatabase =
                "Bill.type = 'bill' AND bill.credit > 0 AND cheque.chequeId IS NOT NULL",
            reportFilter = "positive-bill-cheque"
        )

        data object CHEQUE_BUY : SealedBillListFilter(
            itemId = 108,
            title = "خرید چکی",
            correspondingQueryInDatabase =
                "Bill.type = 'invoice' " +
                        "AND bill.paid > 0 " +
                        "AND cheque.chequeId IS NOT NULL",
            reportFilter = "positive-invoice-cheque"
        )

        data object CHEQUE_SALE : SealedBillListFilter(
            itemId = 109,
            title = "فروش چکی",
            correspondingQueryInDatabase =
                "Bill.type = 'invoice' AND bill.paid < 0 AND cheque.chequeId IS NOT NULL",
            reportFilter = "negative-invoice-cheque"
        )

        /**
         * Notes are matched by type alone, with no amount or cheque condition.
         */
        data object NOTE : SealedBillListFilter(
            itemId = 110,
            title = "یادداشت",
            correspondingQueryInDatabase = "Bill.type = 'note'",
            reportFilter = "note"
        )
    }

    /**
     * correspondingQueryInDatabase is the term placed in ORDER BY. orderBy and order carry the
     * same choice as separate column and direction strings, which buildBillListQuery does not
     * read.
     */
    sealed class SealedBillListSort(
        val itemId: Int,
        title: String,
        correspondingQueryInDatabase: String,
        val orderBy: String,
        val order: String
    ) : SealedFilter(title, correspondingQueryInDatabase) {

        data object NEWEST : SealedBillListSort(
            itemId = 200,
            title = "جدیدترین",
            correspondingQueryInDatabase = "createdAt DESC",
            orderBy = "createdAt",
            order = "desc"
        )

        data object OLDEST : SealedBillListSort(
            itemId = 201,
            title = "قدیمی\u200cترین",
            correspondingQueryInDatabase = "createdAt ASC",
            orderBy = "createdAt",
            order = "asc"
        )

        /**
         * Ranks by absolute amount, taking paid when credit is zero. Credit 0 with paid -500 ranks
         * as 500, and credit -200 with paid 100 ranks as 200.
         */
        data object MOST_UNIT_PRICE : SealedBillListSort(
            itemId = 202,
            title = "بیشترین مبلغ",
            correspondingQueryInDatabase = "CASE WHEN credit = 0 THEN ABS(paid) ELSE ABS(credit) END DESC",
            orderBy = "absoluteCredit",
            order = "desc"
        )

        /**
         * Uses the same amount expression as MOST_UNIT_PRICE in ascending order, so ties between
         * bills with no credit and no paid amount come first as 0.
         */
        data object LEAST_UNIT_PRICE : SealedBillListSort(
            itemId = 203,
            title = "کمترین مبلغ",
            correspondingQueryInDatabase = "CASE WHEN credit = 0 THEN ABS(paid) ELSE ABS(credit) END ASC",
            orderBy = "absoluteCredit",
            order = "asc"
        )
    }
}
