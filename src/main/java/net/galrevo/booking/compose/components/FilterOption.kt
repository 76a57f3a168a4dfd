package net.galrevo.booking.compose.components

import unnamed.endOfDay
import unnamed.formatDate
import unnamed.parseIsoDateTimeOrNull

import java.time.LocalDateTime
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.currentDay
import unnamed.daysBefore
import unnamed.formatIsoDateTime
import unnamed.startOfDay

data class FilterOption(
    val name: String,
    val order: Int = 0,
    val isSelected: Boolean = false,
    val queryNetwork: String = "",
    val queryLocal: String = "",
    val value: String = "",
    val reportFilter: String = "",
    val orderString: String = "",
    val orderBy: String = "",
    val lt: String? = null,
    val gt: String? = null,
) {
    // Reads the dates back out of the local " BETWEEN '...' AND '...' " clause.
    val startCustomDate: LocalDateTime?
        get() = queryLocal.substringAfter("BETWEEN '")
            .substringBefore("'").takeIf { it.isNotEmpty() }
            ?.let { it.parseIsoDateTimeOrNull() }

    /**
     * Takes the first "AND '" in queryLocal, so it relies on the start value never containing that
     * text. Empty quotes give null without a parse attempt.
     */
    val endCustomDate: LocalDateTime?
        get() = queryLocal.substringAfter("AND '")
            .substringBefore("'").takeIf { it.isNotEmpty() }
            ?.let { it.parseIsoDateTimeOrNull() }

    // Builds a range covering whole days, from the start of the first day to the end of the last.
    fun setCustomDate(startCustomDate: LocalDateTime?, endCustomDate: LocalDateTime?): FilterOption {
        // The end is moved to the end of its day, so a range ending on one date still includes
        // that whole day.
        val queryLocal = " BETWEEN '${
            startCustomDate?.let { it.startOfDay().formatIsoDateTime() }
        }' AND '${
            endCustomDate?.let { it.endOfDay().formatIsoDateTime() }
        }' "
        // lt and gt carry the same day bounds as the local clause, so both describe one range.
        // Fields not named here keep their values.
        return copy(
            name = "از ${
                startCustomDate?.let { it.formatDate() }
            } تا ${
                endCustomDate?.let { it.formatDate() }
            }",
            queryLocal = queryLocal,
            lt = endCustomDate?.let { it.endOfDay().formatIsoDateTime() },
            gt = startCustomDate?.let { it.startOfDay().formatIsoDateTime() },
        )
    }
}

/**
 * The custom range entry has no query or range. Order 1000 places it after orders 100 to 104.
 */
val CUSTOM_DATE_ORDER = 1000
/**
 * These are top-level vals, so they are computed once on first access and keep that day's values
 * for the life of the process. The SQL in unsafeQuery is evaluated by SQLite at query time
 * instead.
 */
val today = currentDay()
val last30Days = daysBefore(30)
val last60Days = daysBefore(60)
val last90Days = daysBefore(90)
val last180Days = daysBefore(180)
val lastYear = LocalDateTime.now().minusYears(1).startOfDay()


/**
 * unsafeQuery begins with a space and an operator, so the caller appends it directly after a date
 * column. startRange is today and endRange is the earlier day. The SQL steps back calendar months
 * while endRange steps back fixed day counts, so the two can differ by a day or two.
 */
val DateSpanList = listOf(
    FilterOption(
        "ماه اخیر",
        100,
        unsafeQuery = " >= DATETIME('now', 'localtime', '-1 month', 'start of day')",
        startRange = today.formatIsoDateTime(),
        endRange = last30Days.formatIsoDateTime()
    ),
    FilterOption(
        "۲ ماه اخیر",
        101,
        unsafeQuery = " >= DATETIME('now', 'localtime', '-2 month', 'start of day')",
        startRange = today.formatIsoDateTime(),
        endRange = last60Days.formatIsoDateTime()
    ),
    FilterOption(
        "۳ ماه اخیر",
        102,
        unsafeQuery = " >= DATETIME('now', 'localtime', '-3 months', 'start of day')",
        startRange = today.formatIsoDateTime(),
        endRange = last90Days.formatIsoDateTime()
    ),
    FilterOption(
        "۶ ماه اخیر",
        103,
        unsafeQuery = " >= DATETIME('now', 'localtime', '-6 months', 'start of day')",
        startRange = today.formatIsoDateTime(),
        endRange = last180Days.formatIsoDateTime()
    ),
    FilterOption(
        "۱۲ ماه اخیر",
        104,
        unsafeQuery = " >= DATETIME('now', 'localtime', '-12 months', 'start of day')",
        startRange = today.formatIsoDateTime(),
        endRange = lastYear.formatIsoDateTime()
    ),
    FilterOption(
        "انتخاب بازه زمانی...",
        CUSTOM_DATE_ORDER
    )
)

/**
 * The third entry covers a rolling 30 days from the start of that day, not the calendar month.
 */
val QuickDateSpanList = listOf(
    FilterOption("کل", 10),
    FilterOption(
        "امروز",
        11,
        unsafeQuery = " >= DATETIME('now', 'localtime', 'start of day')"
    ),
    FilterOption(
        "ماه جاری",
        12,
        unsafeQuery = " >= DATETIME('now', 'localtime', '-30 days', 'start of day')"
    )
)

/**
 * Orders are not unique here: two entries take the default and 1 appears twice. The conditions
 * reference transaction, bill, income_expense_record and income_expense_category columns, so the
 * enclosing query must expose all of them. The last two entries have an empty comparator.
 */
val BankTransactionsFilter = listOf(
    FilterOption(
        "واریز",
        unsafeQuery = """
                transactionCredit > 0 and
                transactionConnectingId is null
                """.trimIndent(),
        comparator = "positive-transaction"
    ),
    FilterOption(
        "برداشت",
        1,
        unsafeQuery = """
                transactionCredit < 0 and
                transactionConnectingId is null
                """.trimIndent(),
        comparator = "negative-transaction"
    ),
    FilterOption(
        "گرفتید",
        unsafeQuery = """
                transactionConnectingId IN (
                    SELECT billId FROM bill
                    WHERE type = 'bill' AND bill.credit > 0
                )
                """.trimIndent(),
        comparator = "positive-bill"
    ),
    FilterOption(
        "دادید",
        1,
        unsafeQuery = """
                transactionConnectingId IN (
                    SELECT billId FROM bill
                    WHERE type = 'bill' AND bill.credit < 0
                )
                """.trimIndent(),
        comparator = "negative-bill"
    ),
    FilterOption(
        "فروش نقدی",
        2,
        unsafeQuery = """
                transactionConnectingId IN (
                    SELECT billId FROM bill
                    WHERE type = 'invoice' AND paid < 0
                )
                """.trimIndent(),
        comparator = "negative-invoice"
    ),
    FilterOption(
        "خرید نقدی",
        3,
        unsafeQuery = """
                transactionConnectingId IN (
                    SELECT billId FROM bill
                    WHERE type = 'invoice' AND paid > 0
                )
                """.trimIndent(),
        comparator = "positive-invoice"
    ),

    FilterOption(
        "درآمد",
       4,
        unsafeQuery = """
                income_expense_record.deleted = 0 AND
                income_expense_category.type = ${IncomeExpenseCategoryType.INCOME.value}
                """.trimIndent(),
        comparator = ""
    ),

    FilterOption(
        "هزینه",
        5,
        unsafeQuery = """
                income_expense_record.deleted = 0 AND
                income_expense_category.type = ${IncomeExpenseCategoryType.EXPENSE.value}
                """.trimIndent(),
        comparator = ""
    )
)


/**
 * sortOrder and sortAttribute restate each SQL order for another consumer, so keep both in step. A
 * null transactionDate falls back to transactionCreatedAt.
 */
val BankTransactionsSorts = listOf(
    FilterOption(
        "جدیدترین",
        unsafeQuery = "COALESCE(transactionDate, transactionCreatedAt) DESC",
        sortOrder = "desc",
        sortAttribute = "createdAt"
    ),
    FilterOption(
        "قدیمی\u200cترین",
        1,
        unsafeQuery = "COALESCE(transactionDate, transactionCreatedAt) ASC",
        sortOrder = "asc",
        sortAttribute = "createdAt"
    ),
    FilterOption(
        "کمترین مبلغ",
        2,
        unsafeQuery = "ABS(transactionCredit) ASC",
        sortOrder = "asc",
        sortAttribute = "absoluteCredit"
    ),
    FilterOption(
        "بیشترین مبلغ",
        3,
        unsafeQuery = "ABS(transactionCredit) DESC",
        sortOrder = "desc",
        sortAttribute = "absoluteCredit"
    )
)

/**
 * The alphabet sorts expect the bank account table aliased as ba.
 */
val BankAccountsSorts = listOf(
    FilterOption("جدیدترین", unsafeQuery = "createdAt DESC"),
    FilterOption(
        "الفبا(آ - ی)",
        1,
        unsafeQuery = alphabetSort("ba.bankAccountName", "ASC")
    ),
    FilterOption(
        "الفبا(ی - آ)",
        2,
        unsafeQuery = alphabetSort("ba.bankAccountName", "DESC")
    ),
    FilterOption("کمترین مبلغ", 3, unsafeQuery = "ABS(balance) ASC"),
    FilterOption("بیشترین مبلغ", 4, unsafeQuery = "ABS(balance) DESC")
)

// Orders rows by the Persian alphabet position of the first letter of attr, then by attr itself.
fun alphabetSort(attr: String, order: String): String {
    // attr and order are pasted into the SQL text as given, so attr must be a column expression
    // and order must be ASC or DESC. The same order applies to the letter rank and to attr, so
    // ties within a letter follow the same direction. For example, 'آرش' ranks 0 and 'بهار' ranks
    // 2. The two ye forms rank 32 and 33 separately, and any other first character ranks 34, so
    // such names come last on ASC and first on DESC.
    return """
            case
            when $attr like 'آ%' then 0
            when $attr like 'ا%' then 1
            when $attr like 'ب%' then 2
            when $attr like 'پ%' then 3
            when $attr like 'ت%' then 4
            when $attr like 'ث%' then 5
            when $attr like 'ج%' then 6
            when $attr like 'چ%' then 7
            when $attr like 'ح%' then 8
            when $attr like 'خ%' then 9
            when $attr like 'د%' then 10
            when $attr like 'ذ%' then 11
            when $attr like 'ر%' then 12
            when $attr like 'ز%' then 13
            when $attr like 'ژ%' then 14
            when $attr like 'س%' then 15
            when $attr like 'ش%' then 16
            when $attr like 'ص%' then 17
            when $attr like 'ض%' then 18
            when $attr like 'ط%' then 19
            when $attr like 'ظ%' then 20
            when $attr like 'ع%' then 21
            when $attr like 'غ%' then 22
            when $attr like 'ف%' then 23
            when $attr like 'ق%' then 24
            when $attr like 'ک%' then 25
            when $attr like 'گ%' then 26
            when $attr like 'ل%' then 27
            when $attr like 'م%' then 28
            when $attr like 'ن%' then 29
            when $attr like 'و%' then 30
            when $attr like 'ه%' then 31
            when $attr like 'ی%' then 32
            when $attr like 'ي%' then 33
            else 34
            end ${order},$attr ${order}
            """.trimIndent()
}

/**
 * Ordering by sum(bill.credit) requires a grouped query.
 */
val ArchivedBookSorts = listOf(
    FilterOption("جدیدترین", 200, unsafeQuery =  "updatedAt DESC"),
    FilterOption(
        "قدیمی\u200cترین",
        201,
        unsafeQuery = "updatedAt ASC"
    ),
    FilterOption(
        "الفبا (آ - ی)",
        202,
        unsafeQuery = "partner.name ASC"
    ),
    FilterOption(
        "کمترین مبلغ",
        203,
        unsafeQuery = "ABS(sum(bill.credit)) ASC"
    ),
    FilterOption(
        "بیشترین مبلغ",
        204,
        unsafeQuery = "ABS(sum(bill.credit)) DESC"
    )
)


/**
 * These conditions test sum(), so they belong in a grouped query's HAVING clause, not in WHERE. A
 * partner with no bills has a null sum and counts under the third entry.
 */
val ArchivedBookFilters = listOf(
    FilterOption("طلبکار هستم", 100, unsafeQuery = "sum(bill.credit) < 0"),
    FilterOption("بدهکار هستم", 101, unsafeQuery = "sum(bill.credit) > 0"),
    FilterOption("تسویه", 102, unsafeQuery = "sum(bill.credit) = 0 or sum(bill.credit) is null"),
    FilterOption("عضو دفترک", 103, unsafeQuery = "partner.isRegistered = 1")
)



/**
 * Rows with zero credit sort by paid instead.
 */
val ArchivedPartnerSorts = listOf(
    FilterOption("جدیدترین", 200, unsafeQuery = "createdAt DESC"),
    FilterOption("قدیمی\u200cترین",201, unsafeQuery = "createdAt ASC"),
    FilterOption(
        "بیشترین مبلغ",
       202,
        unsafeQuery = "CASE WHEN credit = 0 THEN ABS(paid) ELSE ABS(credit) END DESC"
    ),
    FilterOption(
        "کمترین مبلغ",
       203,
        unsafeQuery = "CASE WHEN credit = 0 THEN ABS(paid) ELSE ABS(credit) END ASC"
    )
)

/**
 * IS NULL on cheque.chequeId requires cheque to be outer-joined to bill. Bill and bill name the
 * same table because SQLite identifiers ignore case. Each bill or invoice condition is split by
 * whether a cheque row exists.
 */
val ArchivedPartnerFilters = listOf(
    FilterOption("خرید نسیه", 100, unsafeQuery = "Bill.type = 'invoice' AND bill.credit > 0"),
    FilterOption("فروش نسیه", 101, unsafeQuery = "Bill.type = 'invoice' AND bill.credit < 0"),
    FilterOption("گرفتید", 102, unsafeQuery = "Bill.type = 'bill' AND bill.credit > 0 AND cheque.chequeId IS NULL"),
    FilterOption("دادید", 103, unsafeQuery = "Bill.type = 'bill' AND bill.credit < 0 AND cheque.chequeId IS NULL"),
    FilterOption("یادداشت", 104, unsafeQuery = "Bill.type = 'note'"),
    FilterOption("خرید نقدی", 105, unsafeQuery = "Bill.type = 'invoice' AND bill.paid > 0 AND cheque.chequeId IS NULL"),
    FilterOption("فروش نقدی", 106, unsafeQuery = "Bill.type = 'invoice' AND bill.paid < 0 AND cheque.chequeId IS NULL"),
    FilterOption("چک دادید", 107, unsafeQuery = "Bill.type = 'bill' AND bill.credit < 0 AND cheque.chequeId IS NOT NULL"),
    FilterOption("چک گرفتید", 108, unsafeQuery = "Bill.type = 'bill' AND bill.credit > 0 AND cheque.chequeId IS NOT NULL"),
    FilterOption("خرید چکی", 109, unsafeQuery = "Bill.type = 'invoice' AND bill.paid > 0 AND cheque.chequeId IS NOT NULL"),
    FilterOption("فروش چکی", 110, unsafeQuery = "Bill.type = 'invoice' AND bill.paid < 0 AND cheque.chequeId IS NOT NULL")
)

// Filter options of every object subclass of SealedLocalDateRange plus the parameterised ranges, sorted by order.
val dateFilters: List<FilterOption> = SealedLocalDateRange::class
    .sealedSubclasses
    .mapNotNull { it.objectInstance?.toFilterOption() }
    .plus(
        listOf(
            SealedLocalDateRange.LAST_SETTLE().toFilterOption(),
            SealedLocalDateRange.CUSTOM_RANGE().toFilterOption()
        )
    )
    .sortedBy { it.order }
