/*
 * Defines a closed set of due-date filter choices: five fixed windows that start on the current
 * day, and one custom range built from two optional dates. Each choice turns the clock or its
 * stored dates into the same window in several forms: a pair of ISO strings, a SQL BETWEEN clause
 * with a label, a JSON object with $gt and $lt bounds with a label, and a FilterOption for the UI.
 * The fixed windows read LocalDateTime.now() on every call, so results move from day to day and
 * nothing is cached. The custom range holds no state besides its two dates.
 */
package net.galrevo.booking.RoomDatabases

import java.time.LocalDateTime

import net.galrevo.booking.compose.components.FilterOption

import org.json.JSONObject

import unnamed.endOfDay
import unnamed.formatDate
import unnamed.formatIsoDateTime
import unnamed.startOfDay

/**
 * itemId is the number handed to FilterOption. The fixed windows use 300 to 304 and the custom
 * range uses CustomRangeId, so each choice has its own id.
 */
sealed class SealedDueDateRange(val itemId: Int) {

    // FUTURE DATES ===============================================

    data object NEXT_WEEK : SealedDueDateRange(300) {
        override fun toString(): String = "NEXT_WEEK"

        /**
         * The start is today passed through startOfDay, and the end is seven days ahead passed
         * through endOfDay. For example, a call on the 10th of a month spans the 10th to the 17th.
         */
        override fun toDateRange() = (LocalDateTime.now()
            .startOfDay()
            .formatIsoDateTime() to
                LocalDateTime.now()
                    .plusDays(7)
                    .endOfDay()
                    .formatIsoDateTime())


        /**
         * queryLocal stays empty for all five fixed windows, so callers that need the SQL clause
         * must take it from getCorrespondingQueryAndTitle rather than from the FilterOption.
         */
        override fun toFilterOption() = FilterOption(
            "هفته پیش رو", itemId, queryLocal = ""
        )

        /**
         * When dateField is null the clause filters on createdAt. The column name is pasted into
         * the SQL text as given, and both bounds are quoted string literals built the same way as
         * in toDateRange.
         */
        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String> = "هفته پیش رو" to
                "${(dateField ?: "createdAt")} BETWEEN '" +
                LocalDateTime.now()
                    .startOfDay()
                    .formatIsoDateTime() +
                "' AND '" +
                LocalDateTime.now()
                    .plusDays(7)
                    .endOfDay()
                    .formatIsoDateTime() + "'"

        /**
         * The dollar signs are escaped so that Kotlin writes the literal keys $gt and $lt instead
         * of reading them as string templates.
         */
        override fun getCorrespondingNetworkQueryAndTitle() = "هفته پیش رو" to JSONObject()
            .put("\$gt", LocalDateTime.now().startOfDay().formatIsoDateTime())
            .put(
                "\$lt", LocalDateTime.now()
                    .plusDays(7)
                    .endOfDay()
                    .formatIsoDateTime()
            )
    }

    data object NEXT_MONTH : SealedDueDateRange(301) {
        override fun toString(): String = "NEXT_MONTH"
        /**
         * This has the same shape as NEXT_WEEK with a 30-day end, so the window does not follow
         * calendar month length.
         */
        override fun toDateRange() = (LocalDateTime.now()
            .startOfDay()
            .formatIsoDateTime() to
                LocalDateTime.now()
                    .plusDays(30)
                    .endOfDay()
                    .formatIsoDateTime())

        override fun toFilterOption() = FilterOption(
            "ماه پیش رو", itemId, queryLocal = ""
        )

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String> = "ماه پیش رو" to
                "${(dateField ?: "createdAt")} BETWEEN '" +
                LocalDateTime.now()
                    .startOfDay()
                    .formatIsoDateTime() +
                "' AND '" +
                LocalDateTime.now()
                    .plusDays(30)
                    .endOfDay()
                    .formatIsoDateTime() + "'"

        override fun getCorrespondingNetworkQueryAndTitle() = "ماه پیش رو" to JSONObject()
            .put("\$gt", LocalDateTime.now().startOfDay().formatIsoDateTime())
            .put(
                "\$lt", LocalDateTime.now()
                    .plusDays(30)
                    .endOfDay()
                    .formatIsoDateTime()
            )
    }

    data object NEXT_SEASON : SealedDueDateRange(302) {
        override fun toString(): String = "NEXT_SEASON"
        /**
         * The end is 90 days ahead, counted in days rather than calendar months.
         */
        override fun toDateRange() = (LocalDateTime.now()
            .startOfDay()
            .formatIsoDateTime() to
                LocalDateTime.now()
                    .plusDays(90)
                    .endOfDay()
                    .formatIsoDateTime())

        override fun toFilterOption() = FilterOption(
            "فصل پیش رو", itemId, queryLocal = ""
        )

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String> = "فصل پیش رو" to
                "${(dateField ?: "createdAt")} BETWEEN '" +
                LocalDateTime.now()
                    .startOfDay()
                    .formatIsoDateTime() +
                "' AND '" +
                LocalDateTime.now()
                    .plusDays(90)
                    .endOfDay()
                    .formatIsoDateTime() + "'"

        override fun getCorrespondingNetworkQueryAndTitle() = "فصل پیش رو" to JSONObject()
            .put("\$gt", LocalDateTime.now().startOfDay().formatIsoDateTime())
            .put(
                "\$lt", LocalDateTime.now()
                    .plusDays(90)
                    .endOfDay()
                    .formatIsoDateTime()
            )
    }

    data object NEXT_SIX_MONTHS : SealedDueDateRange(303) {
        override fun toString(): String = "NEXT_SIX_MONTHS"
        /**
         * The end is 180 days ahead, again counted in plain days.
         */
        override fun toDateRange() = (LocalDateTime.now()
            .startOfDay()
            .formatIsoDateTime() to
                LocalDateTime.now()
                    .plusDays(180)
                    .endOfDay()
                    .formatIsoDateTime())

        override fun toFilterOption() = FilterOption(
            "۶ ماه پیش رو", itemId, queryLocal = ""
        )

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String> = "6 ماه پیش رو" to
                "${(dateField ?: "createdAt")} BETWEEN '" +
                LocalDateTime.now()
                    .startOfDay()
                    .formatIsoDateTime() +
                "' AND '" +
                LocalDateTime.now()
                    .plusDays(180)
                    .endOfDay()
                    .formatIsoDateTime() + "'"

        override fun getCorrespondingNetworkQueryAndTitle() = "۶ ماه پیش رو" to JSONObject()
            .put("\$gt", LocalDateTime.now().startOfDay().formatIsoDateTime())
            .put(
                "\$lt", LocalDateTime.now()
                    .plusDays(180)
                    .endOfDay()
                    .formatIsoDateTime()
            )
    }

    data object NEXT_YEAR : SealedDueDateRange(304) {
        override fun toString(): String = "NEXT_YEAR"
        /**
         * Unlike the other windows, this one adds a calendar year with plusYears, which java.time
         * clamps to the last valid day. From 29 February, the end falls on 28 February of the next
         * year.
         */
        override fun toDateRange() = (LocalDateTime.now()
            .startOfDay()
            .formatIsoDateTime() to
                LocalDateTime.now()
                    .plusYears(1)
                    .endOfDay()
                    .formatIsoDateTime())

        override fun toFilterOption() = FilterOption(
            "یکسال پیش رو", itemId, queryLocal = ""
        )

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String> = "سال پیش رو" to
                "${(dateField ?: "createdAt")} BETWEEN '" +
                LocalDateTime.now()
                    .startOfDay()
                    .formatIsoDateTime() +
                "' AND '" +
                LocalDateTime.now()
                    .plusYears(1)
                    .endOfDay()
                    .formatIsoDateTime() + "'"

        override fun getCorrespondingNetworkQueryAndTitle() = "یکسال پیش رو" to JSONObject()
            .put("\$gt", LocalDateTime.now().startOfDay().formatIsoDateTime())
            .put(
                "\$lt", LocalDateTime.now()
                    .plusYears(1)
                    .endOfDay()
                    .formatIsoDateTime()
            )
    }

    // CUSTOM RANGES =================================================

    data class CUSTOM_RANGE(
        override val startCustomDate: LocalDateTime? = null,
        override val endCustomDate: LocalDateTime? = null
    ) : SealedDueDateRange(CustomRangeId) {
        /**
         * Each side is converted on its own, so a range with only one date yields a pair with one
         * null element.
         */
        override fun toDateRange() = (startCustomDate?.startOfDay()?.formatIsoDateTime() to endCustomDate?.endOfDay()
            ?.formatIsoDateTime())

        /**
         * The first element of getCorrespondingQueryAndTitle() is the visible label and the second
         * is the SQL clause, stored as queryLocal. While either date is missing, queryLocal is empty.
         */
        override fun toFilterOption() = FilterOption(
            getCorrespondingQueryAndTitle().first, itemId,
            queryLocal = getCorrespondingQueryAndTitle().second,
        )

        /**
         * Only when both dates are set does this build a label from formatDate and a BETWEEN
         * clause on dateField, which defaults to createdAt. Otherwise it returns a prompt label
         * and an empty clause.
         */
        override fun getCorrespondingQueryAndTitle(dateField: String?) =
            if (startCustomDate != null && endCustomDate != null) {
                "از ${startCustomDate?.formatDate()} تا ${endCustomDate?.formatDate()}" to "${
                    dateField
                        ?: "createdAt"
                } BETWEEN '${startCustomDate?.startOfDay()?.formatIsoDateTime()}' AND '${endCustomDate?.endOfDay()?.formatIsoDateTime()}'"
            } else "انتخاب بازه زمانی..." to ""

        /**
         * This mirrors getCorrespondingQueryAndTitle. With both dates set, it fills $gt and $lt
         * from the start and end of the chosen days; otherwise it returns the prompt label with an
         * empty JSONObject.
         */
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, JSONObject> =
            if (startCustomDate != null && endCustomDate != null) {
                "سررسید از ${startCustomDate?.startOfDay()?.formatDate()} تا ${endCustomDate?.endOfDay()
                    ?.formatDate()}" to JSONObject()
                    .put("\$gt", startCustomDate?.startOfDay()?.formatIsoDateTime())
                    .put("\$lt", endCustomDate?.endOfDay()?.formatIsoDateTime())
            } else "انتخاب بازه زمانی..." to JSONObject()

    }

    /**
     * These return null for the fixed windows. Only CUSTOM_RANGE overrides them through its
     * constructor, so callers can read the chosen dates from any choice without a type check.
     */
    open val endCustomDate: LocalDateTime? get() = null
    open val startCustomDate: LocalDateTime? get() = null

    abstract fun toFilterOption(): FilterOption

    /**
     * For the fixed windows both elements are always set; only CUSTOM_RANGE can return nulls.
     */
    abstract fun toDateRange(): Pair<String?, String?>

    /**
     * dateField defaults to null, which every implementation replaces with createdAt.
     */
    abstract fun getCorrespondingQueryAndTitle(dateField: String? = null): Pair<String, String>

    /**
     * The first element is the label and the second holds the bound keys. Each fixed window builds
     * a new JSONObject on every call.
     */
    abstract fun getCorrespondingNetworkQueryAndTitle(): Pair<String, JSONObject>

    companion object {
        // This is a named constant so that code outside the class can compare an itemId against
        // the custom choice.
        const val CustomRangeId = 401
    }
}
