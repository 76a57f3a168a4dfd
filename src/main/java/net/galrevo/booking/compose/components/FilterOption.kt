/*
 * Describes filter and sort choices as FilterOption values and groups them into preset lists for
 * date spans, bank transactions, bank accounts, archived books and archived partners. Each
 * option's queryLocal holds raw SQL text that callers splice into a local query. Date fragments
 * start with an operator so they can follow a date column, filter fragments are boolean
 * conditions, and sort fragments are ORDER BY terms. Date options also carry lt and gt as ISO
 * date-time bounds, and setCustomDate writes a chosen range into a copy that startCustomDate and
 * endCustomDate can parse back. dateFilters builds a further list from SealedLocalDateRange and
 * sorts it by order.
 */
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

/**
 * An immutable value in which every field except name has a default, so an option given only a
 * name and order carries empty SQL, as the first quickDateSpanList entry and the custom-date entry
 * do. Changes such as selection go through copy, and equality compares every field.
 */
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
     * Both getters rely on Kotlin's substring rules: when a delimiter is absent, substringAfter
     * returns the whole string, so the parser receives the text before the first quote. An empty
     * queryLocal gives an empty string, which takeIf turns into null without parsing.
     */
    val endCustomDate: LocalDateTime?
        get() = queryLocal.substringAfter("AND '")
            .substringBefore("'").takeIf { it.isNotEmpty() }
            ?.let { it.parseIsoDateTimeOrNull() }

    // Builds a range covering whole days, from the start of the first day to the end of the last.
    fun setCustomDate(startCustomDate: LocalDateTime?, endCustomDate: LocalDateTime?): FilterOption {
        // The clause keeps the leading space and operator used by dateSpanList, so it can be
        // appended after a date column in the same way. Picking the same day for both ends still
        // covers that whole day, from its start to its end.
        val queryLocal = " BETWEEN '${
            startCustomDate?.let { it.startOfDay().formatIsoDateTime() }
        }' AND '${
            endCustomDate?.let { it.endOfDay().formatIsoDateTime() }
        }' "
        // copy keeps order and isSelected, so the option keeps its place in its list, for example
        // CUSTOM_DATE_ORDER. lt and gt repeat the two bounds of the BETWEEN clause, with lt as the
        // later one and gt as the earlier one, as in dateSpanList.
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
 * Set well above the 100–104 orders in dateSpanList, so the custom-range entry sorts after the
 * preset spans. That entry is the only one in its list with an empty queryLocal, and setCustomDate
 * can fill it in.
 */
val CUSTOM_DATE_ORDER = 1000
/**
 * These are computed on each read, so a process that stays alive past midnight gets that day's
 * values, as the SQL in queryLocal does, which SQLite evaluates at query time.
 */
val today get() = currentDay()
/**
 * The day counts 30, 60, 90 and 180 match the gt bounds of dateSpanList entries 100 to 103.
 */
val last30Days get() = daysBefore(30)
val last60Days get() = daysBefore(60)
val last90Days get() = daysBefore(90)
val last180Days get() = daysBefore(180)
/**
 * Steps back one calendar year with java.time rather than a fixed day count, so the span is 365 or
 * 366 days, and a leap day maps to February 28.
 */
val lastYear get() = LocalDateTime.now().minusYears(1).startOfDay()


/**
 * queryLocal begins with a space and an operator, so the caller appends it directly after a date
 * column. lt is today and gt is the earlier day. The SQL steps back calendar months
 * while gt steps back fixed day counts, so the two can differ by a day or two.
 */
val dateSpanList get() = listOf(
    FilterOption(
        "ماه اخیر",
        100,
        queryLocal = " >= DATETIME('now', 'localtime', '-1 month', 'start of day')",
        lt = today.formatIsoDateTime(),
        gt = last30Days.formatIsoDateTime()
    ),
    FilterOption(
        "۲ ماه اخیر",
        101,
        queryLocal = " >= DATETIME('now', 'localtime', '-2 month', 'start of day')",
        lt = today.formatIsoDateTime(),
        gt = last60Days.formatIsoDateTime()
    ),
    FilterOption(
        "۳ ماه اخیر",
        102,
        queryLocal = " >= DATETIME('now', 'localtime', '-3 months', 'start of day')",
        lt = today.formatIsoDateTime(),
        gt = last90Days.formatIsoDateTime()
    ),
    FilterOption(
        "۶ ماه اخیر",
        103,
        queryLocal = " >= DATETIME('now', 'localtime', '-6 months', 'start of day')",
        lt = today.formatIsoDateTime(),
        gt = last180Days.formatIsoDateTime()
    ),
    FilterOption(
        "۱۲ ماه اخیر",
        104,
        queryLocal = " >= DATETIME('now', 'localtime', '-12 months', 'start of day')",
        lt = today.formatIsoDateTime(),
        gt = lastYear.formatIsoDateTime()
    ),
    FilterOption(
        "انتخاب بازه زمانی...",
        CUSTOM_DATE_ORDER
    )
)

/**
 * Unlike dateSpanList, this is a plain val evaluated once, which is harmless because its SQL uses
 * 'now' at query time. It sets no lt or gt. The third entry steps back '-30 days', whereas order
 * 100 in dateSpanList steps back '-1 month'.
 */
val quickDateSpanList = listOf(
    FilterOption("کل", 10),
    FilterOption(
        "امروز",
        11,
        queryLocal = " >= DATETIME('now', 'localtime', 'start of day')"
    ),
    FilterOption(
        "ماه جاری",
        12,
        queryLocal = " >= DATETIME('now', 'localtime', '-30 days', 'start of day')"
    )
)

/**
 * Orders are not unique here: two entries take the default and 1 appears twice. The conditions
 * reference transaction, bill, income_expense_record and income_expense_category columns, so the
 * enclosing query must expose all of them. The last two entries have an empty reportFilter.
 */
val bankTransactionsFilter = listOf(
    FilterOption(
        "واریز",
        queryLocal = """
                transactionCredit > 0 and
                transactionConnectingId is null
                """.trimIndent(),
        reportFilter = "positive-transaction"
    ),
    FilterOption(
        "برداشت",
        1,
        queryLocal = """
                transactionCredit < 0 and
                transactionConnectingId is null
                """.trimIndent(),
        reportFilter = "negative-transaction"
    ),
    FilterOption(
        "گرفتید",
        queryLocal = """
                transactionConnectingId IN (
                    SELECT billId FROM bill
                    WHERE type = 'bill' AND bill.credit > 0
                )
                """.trimIndent(),
        reportFilter = "positive-bill"
    ),
    FilterOption(
        "دادید",
        1,
        queryLocal = """
                transactionConnectingId IN (
                    SELECT billId FROM bill
                    WHERE type = 'bill' AND bill.credit < 0
                )
                """.trimIndent(),
        reportFilter = "negative-bill"
    ),
    FilterOption(
        "فروش نقدی",
        2,
        queryLocal = """
                transactionConnectingId IN (
                    SELECT billId FROM bill
                    WHERE type = 'invoice' AND paid < 0
                )
                """.trimIndent(),
        reportFilter = "negative-invoice"
    ),
    FilterOption(
        "خرید نقدی",
        3,
        queryLocal = """
                transactionConnectingId IN (
                    SELECT billId FROM bill
                    WHERE type = 'invoice' AND paid > 0
                )
                """.trimIndent(),
        reportFilter = "positive-invoice"
    ),

    FilterOption(
        "درآمد",
       4,
        queryLocal = """
                income_expense_record.deleted = 0 AND
                income_expense_category.type = ${IncomeExpenseCategoryType.INCOME.value}
                """.trimIndent(),
        reportFilter = ""
    ),

    FilterOption(
        "هزینه",
        5,
        queryLocal = """
                income_expense_record.deleted = 0 AND
                income_expense_category.type = ${IncomeExpenseCategoryType.EXPENSE.value}
                """.trimIndent(),
        reportFilter = ""
    )
)


/**
 * orderString and orderBy restate each SQL order for another consumer, so keep both in step. A
 * null transactionDate falls back to transactionCreatedAt.
 */
val bankTransactionsSorts = listOf(
    FilterOption(
        "جدیدترین",
        queryLocal = "COALESCE(transactionDate, transactionCreatedAt) DESC",
        orderString = "desc",
        orderBy = "createdAt"
    ),
    FilterOption(
        "قدیمی\u200cترین",
        1,
        queryLocal = "COALESCE(transactionDate, transactionCreatedAt) ASC",
        orderString = "asc",
        orderBy = "createdAt"
    ),
    FilterOption(
        "کمترین مبلغ",
        2,
        queryLocal = "ABS(transactionCredit) ASC",
        orderString = "asc",
        orderBy = "absoluteCredit"
    ),
    FilterOption(
        "بیشترین مبلغ",
        3,
        queryLocal = "ABS(transactionCredit) DESC",
        orderString = "desc",
        orderBy = "absoluteCredit"
    )
)

/**
 * The alphabetical entries expand through alphabetSort against ba.bankAccountName, so the
 * enclosing query must alias the bank account table as ba. The first entry takes the default order
 * 0, and no entry sets orderString or orderBy.
 */
val bankAccountsSorts = listOf(
    FilterOption("جدیدترین", queryLocal = "createdAt DESC"),
    FilterOption(
        "الفبا(آ - ی)",
        1,
        queryLocal = alphabetSort("ba.bankAccountName", "ASC")
    ),
    FilterOption(
        "الفبا(ی - آ)",
        2,
        queryLocal = alphabetSort("ba.bankAccountName", "DESC")
    ),
    FilterOption("کمترین مبلغ", 3, queryLocal = "ABS(balance) ASC"),
    FilterOption("بیشترین مبلغ", 4, queryLocal = "ABS(balance) DESC")
)

// Orders rows by the Persian alphabet position of the first letter of attr, then by attr itself.
fun alphabetSort(attr: String, order: String): String {
    // The CASE turns the first letter into a rank from 0 to 33, and the raw value then breaks
    // ties. A NULL value or one starting with any other character, such as a Latin letter or a
    // digit, falls to else 34. These rows therefore come last with ASC and first with DESC. For
    // example, alphabetSort("x", "DESC") ends with "end DESC,x DESC". Both arguments are inserted
    // into the SQL unescaped, so attr must be a column expression and order must be ASC or DESC.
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
 * The orders run from 200 to 204. The amount sorts use the aggregate sum(bill.credit), so they
 * only make sense in a query that joins bill and groups rows per book.
 */
val archivedBookSorts = listOf(
    FilterOption("جدیدترین", 200, queryLocal =  "updatedAt DESC"),
    FilterOption(
        "قدیمی\u200cترین",
        201,
        queryLocal = "updatedAt ASC"
    ),
    FilterOption(
        "الفبا (آ - ی)",
        202,
        queryLocal = "partner.name ASC"
    ),
    FilterOption(
        "کمترین مبلغ",
        203,
        queryLocal = "ABS(sum(bill.credit)) ASC"
    ),
    FilterOption(
        "بیشترین مبلغ",
        204,
        queryLocal = "ABS(sum(bill.credit)) DESC"
    )
)


/**
 * The first three conditions use aggregates, which SQLite rejects in WHERE, so they belong in a
 * HAVING clause. A negative sum selects the first option and a positive sum the second. The third
 * option also accepts a NULL sum, which is what a group with no bill rows produces.
 */
val archivedBookFilters = listOf(
    FilterOption("طلبکار هستم", 100, queryLocal = "sum(bill.credit) < 0"),
    FilterOption("بدهکار هستم", 101, queryLocal = "sum(bill.credit) > 0"),
    FilterOption("تسویه", 102, queryLocal = "sum(bill.credit) = 0 or sum(bill.credit) is null"),
    FilterOption("عضو دفترک", 103, queryLocal = "partner.isRegistered = 1")
)



/**
 * Each row sorts by credit unless credit is zero, in which case it sorts by paid. For example,
 * credit 0 with paid -500 sorts as 500, while credit -200 with paid 900 sorts as 200.
 */
val archivedPartnerSorts = listOf(
    FilterOption("جدیدترین", 200, queryLocal = "createdAt DESC"),
    FilterOption("قدیمی\u200cترین",201, queryLocal = "createdAt ASC"),
    FilterOption(
        "بیشترین مبلغ",
       202,
        queryLocal = "CASE WHEN credit = 0 THEN ABS(paid) ELSE ABS(credit) END DESC"
    ),
    FilterOption(
        "کمترین مبلغ",
       203,
        queryLocal = "CASE WHEN credit = 0 THEN ABS(paid) ELSE ABS(credit) END ASC"
    )
)

/**
 * Options split bill rows by type, by the sign of credit or paid, and by whether a cheque row
 * joins. The query must therefore join cheque in a way that leaves chequeId NULL for bills without
 * a cheque. Options that share a type and sign come in pairs that differ only in IS NULL versus IS
 * NOT NULL. SQLite matches identifiers without regard to case, so Bill and bill name the same
 * table.
 */
val archivedPartnerFilters = listOf(
    FilterOption("خرید نسیه", 100, queryLocal = "Bill.type = 'invoice' AND bill.credit > 0"),
    FilterOption("فروش نسیه", 101, queryLocal = "Bill.type = 'invoice' AND bill.credit < 0"),
    FilterOption("گرفتید", 102, queryLocal = "Bill.type = 'bill' AND bill.credit > 0 AND cheque.chequeId IS NULL"),
    FilterOption("دادید", 103, queryLocal = "Bill.type = 'bill' AND bill.credit < 0 AND cheque.chequeId IS NULL"),
    FilterOption("یادداشت", 104, queryLocal = "Bill.type = 'note'"),
    FilterOption("خرید نقدی", 105, queryLocal = "Bill.type = 'invoice' AND bill.paid > 0 AND cheque.chequeId IS NULL"),
    FilterOption("فروش نقدی", 106, queryLocal = "Bill.type = 'invoice' AND bill.paid < 0 AND cheque.chequeId IS NULL"),
    FilterOption("چک دادید", 107, queryLocal = "Bill.type = 'bill' AND bill.credit < 0 AND cheque.chequeId IS NOT NULL"),
    FilterOption("چک گرفتید", 108, queryLocal = "Bill.type = 'bill' AND bill.credit > 0 AND cheque.chequeId IS NOT NULL"),
    FilterOption("خرید چکی", 109, queryLocal = "Bill.type = 'invoice' AND bill.paid > 0 AND cheque.chequeId IS NOT NULL"),
    FilterOption("فروش چکی", 110, queryLocal = "Bill.type = 'invoice' AND bill.paid < 0 AND cheque.chequeId IS NOT NULL")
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
