/*
 * Describes date filters as a closed set of variants: five rolling windows counted back from the
 * current clock, a window that starts at a stored settlement timestamp, and a user-picked start
 * and end. Each variant renders itself three ways: a title with a local SQL-style condition on a
 * date column, a title with a JSON object of $gt/$lt bounds for network requests, and a raw pair
 * of local ISO start and end strings. toFilterOption wraps the local condition for the filter UI.
 * The base methods toDateRange2 and getCorrespondingQueryAndTitle2 reuse toDateRange to build a
 * UTC-shifted condition on an expression the caller supplies. Nothing is cached, so rolling
 * windows read the clock on every call and two calls can give slightly different bounds.
 */
package net.galrevo.booking.RoomDatabases

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import net.galrevo.booking.compose.components.FilterOption

import org.json.JSONObject

import unnamed.daysBefore
import unnamed.endOfDay
import unnamed.formatDate
import unnamed.formatIsoDateTime
import unnamed.parseIsoDateTime
import unnamed.startOfDay

/**
 * Each range has a fixed itemId, which toFilterOption passes on as the FilterOption order. Every
 * CUSTOM_RANGE shares CustomRangeId, whatever dates it holds.
 */
sealed class SealedLocalDateRange(val itemId: Int) {
    /**
     * The base defaults are null, and only CUSTOM_RANGE overrides the two custom dates and only
     * LAST_SETTLE overrides settledDate, so callers can read them from any range without a type
     * check.
     */
    open val startCustomDate: LocalDateTime?
        get() = null
    open val endCustomDate: LocalDateTime?
        get() = null
    open val settledDate: String?
        get() = null

    /**
     * Returns the title first and the condition second, despite the name. The condition compares
     * dateField, or createdAt when it is null, against quoted bounds, and variants with missing
     * input return an empty string rather than null.
     */
    abstract fun getCorrespondingQueryAndTitle(dateField: String? = null): Pair<String, String?>

    /**
     * Bounds are keyed by the literal strings $gt and, for CUSTOM_RANGE only, $lt; the dollar sign
     * is escaped so Kotlin does not read it as a template. Missing input yields an empty
     * JSONObject, not null.
     */
    abstract fun getCorrespondingNetworkQueryAndTitle(): Pair<String, JSONObject?>

    /**
     * Either side may be null, and getCorrespondingQueryAndTitle2 chooses the shape of its
     * condition from which sides are present.
     */
    abstract fun toDateRange(): Pair<String?, String?>
    abstract fun toFilterOption(): FilterOption

    // Converts a local date-time string to a UTC timestamp; null if it cannot be parsed.
    private fun asUtcBound(value: String?): String? {
        if (value == null) return null
        // Example: in a zone at UTC+02:00, a local 10:00 becomes 08:00:00.000Z at the same
        // instant. runCatching swallows any exception from parsing or formatting, so a malformed
        // bound drops out of the query instead of throwing.
        return runCatching {
            value.parseIsoDateTime()
                .atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        }.getOrNull()
    }

    /**
     * Unlike getCorrespondingQueryAndTitle, the bounds here come from toDateRange2, so they are
     * shifted to UTC, and the column is the caller's expression rather than createdAt. The title
     * is still the first element of getCorrespondingQueryAndTitle.
     */
    fun getCorrespondingQueryAndTitle2(
        timestampExpression: String
    ): Pair<String, String> {
        val (title, _) = getCorrespondingQueryAndTitle()
        val (start, end) = toDateRange2()

        // Two bounds give an inclusive BETWEEN, and a start alone gives a strict greater-than, as
        // LAST_SETTLE produces. An end alone, or no bounds, gives an empty condition.
        val query = when {
            start != null && end != null ->
                "$timestampExpression BETWEEN '$start' AND '$end'"
            start != null ->
                "$timestampExpression > '$start' "
            else -> ""
        }

        return Pair(title, query)
    }

    /**
     * Each side converts on its own, so one bound that cannot be parsed nulls only that side.
     */
    fun toDateRange2(): Pair<String?, String?> {
        val (start,end) = toDateRange()
        return Pair(
            asUtcBound(start),
            asUtcBound(end)
        )
    }
    data object THIS_MONTH : SealedLocalDateRange(itemId = 300) {
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, JSONObject?> {
            // The network start snaps to the first of the month that was 30 days ago, so it
            // reaches further back than the local 30-day window. Example: on the 10th, after a
            // 30-day month, minusDays(30) lands on the 10th of the previous month and
            // withDayOfMonth(1) moves it to the 1st.
            val startDate = LocalDateTime.now().minusDays(30).withDayOfMonth(1)
            return Pair("ماه اخیر", JSONObject().put("\$gt", startDate.startOfDay().formatIsoDateTime()))
        }

        /**
         * The local window runs from daysBefore(30) to now. toDateRange rebuilds the same bounds
         * separately, so the two must change together.
         */
        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String?> {
            val endDate = LocalDateTime.now()
            val startDate = daysBefore(30)
            return Pair(
                "ماه اخیر",
                "${dateField ?: "createdAt"} BETWEEN '${startDate.formatIsoDateTime()}' AND '${endDate.formatIsoDateTime()}'"
            )
        }

        override fun toDateRange(): Pair<String?, String?> {
            val endDate = LocalDateTime.now()
            val startDate = daysBefore(30)
            return Pair(startDate.formatIsoDateTime(), endDate.formatIsoDateTime())
        }

        override fun toFilterOption(): FilterOption {
            // Every variant's toFilterOption calls this with the default dateField, so the stored
            // queryLocal always targets createdAt, and an absent condition becomes an empty
            // string.
            val title = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title.first,
                order = itemId,
                queryLocal = title.second.orEmpty()
            )
        }

        override fun toString(): String {
            return "THIS_MONTH"
        }
    }

    data object LAST_TWO_MONTH : SealedLocalDateRange(itemId = 301) {
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, JSONObject?> {
            // Uses the same first-of-month snapping as THIS_MONTH, applied 60 days back, while the
            // local query and toDateRange use daysBefore(60) as is.
            val startDate = LocalDateTime.now().minusDays(60).withDayOfMonth(1)
            return Pair(
                "دو ماه اخیر",
                JSONObject().put("\$gt", startDate.startOfDay().formatIsoDateTime())
            )
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String?> {
            return Pair(
                "دو ماه اخیر",
                "${dateField ?: "createdAt"} BETWEEN '${daysBefore(60).formatIsoDateTime()}' AND '${LocalDateTime.now().formatIsoDateTime()}'"
            )
        }

        override fun toDateRange(): Pair<String?, String?> {
            return Pair(daysBefore(60).formatIsoDateTime(), LocalDateTime.now().formatIsoDateTime())
        }

        override fun toFilterOption(): FilterOption {
            val title = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title.first,
                order = itemId,
                queryLocal = title.second.orEmpty()
            )
        }

        override fun toString(): String {
            return "LAST_TWO_MONTH"
        }
    }

    data object LAST_THREE_MONTH : SealedLocalDateRange(itemId = 302) {
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, JSONObject?> {
            // Uses the same first-of-month snapping, applied 90 days back; the local query and
            // toDateRange start at daysBefore(90).
            val startDate = LocalDateTime.now().minusDays(90).withDayOfMonth(1)
            return Pair(
                "فصل اخیر",
                JSONObject().put("\$gt", startDate.startOfDay().formatIsoDateTime())
            )
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String?> {
            return Pair(
                "فصل اخیر",
                "${dateField ?: "createdAt"} BETWEEN '${daysBefore(90).formatIsoDateTime()}' AND '${LocalDateTime.now().formatIsoDateTime()}'"
            )
        }

        override fun toDateRange(): Pair<String?, String?> {
            return Pair(daysBefore(90).formatIsoDateTime(), LocalDateTime.now().formatIsoDateTime())
        }

        override fun toFilterOption(): FilterOption {
            val title = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title.first,
                order = itemId,
                queryLocal = title.second.orEmpty()
            )
        }

        override fun toString(): String {
            return "LAST_THREE_MONTH"
        }
    }

    data object LAST_SIX_MONTH : SealedLocalDateRange(itemId = 303) {
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, JSONObject?> {
            // Unlike the shorter windows, this network bound has no first-of-month or startOfDay
            // step, so it uses the same expression as the local start.
            return Pair(
                "۶ ماه اخیر",
                JSONObject().put("\$gt", daysBefore(180).formatIsoDateTime())
            )
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String?> {
            return Pair(
                "۶ ماه اخیر",
                "${dateField ?: "createdAt"} BETWEEN '${daysBefore(180).formatIsoDateTime()}' AND '${LocalDateTime.now().formatIsoDateTime()}'"
            )
        }

        override fun toDateRange(): Pair<String?, String?> {
            return Pair(daysBefore(180).formatIsoDateTime(), LocalDateTime.now().formatIsoDateTime())
        }

        override fun toFilterOption(): FilterOption {
            val title = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title.first,
                order = itemId,
                queryLocal = title.second.orEmpty()
            )
        }

        override fun toString(): String {
            return "LAST_SIX_MONTH"
        }
    }

    data object LAST_YEAR : SealedLocalDateRange(itemId = 304) {
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, JSONObject?> {
            // Goes back one calendar year rather than a count of days; minusYears keeps the day of
            // month and clamps 29 February to 28 February in a non-leap year. The network start
            // and the local start both pass through startOfDay, so they agree.
            val startDate = LocalDateTime.now().minusYears(1)
            return Pair("سال اخیر", JSONObject().put("\$gt", startDate.startOfDay().formatIsoDateTime()))
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String?> {
            return Pair(
                "سال اخیر",
                "${dateField ?: "createdAt"} BETWEEN '${
                    LocalDateTime.now().minusYears(1).startOfDay().formatIsoDateTime()
                }' AND '${LocalDateTime.now().formatIsoDateTime()}'"
            )
        }

        override fun toDateRange(): Pair<String?, String?> {
            return Pair(
                LocalDateTime.now().minusYears(1).startOfDay().formatIsoDateTime(),
                LocalDateTime.now().formatIsoDateTime()
            )
        }

        override fun toFilterOption(): FilterOption {
            val title = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title.first,
                order = itemId,
                queryLocal = title.second.orEmpty()
            )
        }

        override fun toString(): String {
            return "LAST_YEAR"
        }
    }

    /**
     * Data class equality compares settledDate only, because itemId is held by the base class and
     * is not a constructor property here.
     */
    data class LAST_SETTLE constructor(override val settledDate: String? = null) :
        SealedLocalDateRange(itemId = 305) {
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, JSONObject?> {
            // settledDate goes into both queries exactly as stored, with no parsing or zone
            // conversion. The bound is strict, so a record stamped exactly at settledDate is
            // excluded.
            if (settledDate != null) {
                return Pair("از اخرین تسویه", JSONObject().put("\$gt", settledDate))
            }
            return Pair("از اخرین تسویه", JSONObject())
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String?> {
            if (settledDate != null) {
                return Pair(
                    "از اخرین تسویه",
                    "${dateField ?: "createdAt"} > '${settledDate}' "
                )
            }
            return Pair("از اخرین تسویه", "")
        }

        /**
         * The end is left open, so getCorrespondingQueryAndTitle2 makes a strict greater-than on
         * the UTC-shifted date, or an empty condition if settledDate cannot be parsed.
         */
        override fun toDateRange(): Pair<String?, String?> {
            return Pair(settledDate, null)
        }

        override fun toFilterOption(): FilterOption {
            val title = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title.first,
                order = itemId,
                queryLocal = title.second.orEmpty()
            )
        }

        override fun toString(): String {
            return "LAST_SETTLE(settledDate=$settledDate)"
        }
    }

    data class CUSTOM_RANGE constructor(
        override val startCustomDate: LocalDateTime? = null,
        override val endCustomDate: LocalDateTime? = null
    ) : SealedLocalDateRange(itemId = CustomRangeId) {
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, JSONObject?> {
            // A filter needs both dates; if either is missing, the title is the selection prompt
            // and the bounds are empty. The network title formats the dates after startOfDay and
            // endOfDay, while the local title formats the raw dates.
            if (startCustomDate != null && endCustomDate != null) {
                return Pair(
                    "از ${startCustomDate.startOfDay().formatDate()} تا ${endCustomDate.endOfDay().formatDate()}",
                    JSONObject().apply {
                        put("\$gt", startCustomDate.startOfDay().formatIsoDateTime())
                        put("\$lt", endCustomDate.endOfDay().formatIsoDateTime())
                    }
                )
            }
            return Pair("انتخاب بازه زمانی...", JSONObject())
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, String?> {
            if (startCustomDate != null && endCustomDate != null) {
                return Pair(
                    "از ${startCustomDate.formatDate()} تا ${endCustomDate.formatDate()}",
                    "${dateField ?: "createdAt"} BETWEEN '${startCustomDate.startOfDay().formatIsoDateTime()}' AND '${endCustomDate.endOfDay().formatIsoDateTime()}'"
                )
            }
            return Pair("انتخاب بازه زمانی...", "")
        }

        /**
         * The two sides are independent here, so a range with only a start still gives
         * toDateRange2 a bound and a greater-than condition, even though
         * getCorrespondingQueryAndTitle returns an empty condition for it.
         */
        override fun toDateRange(): Pair<String?, String?> {
            return Pair(startCustomDate?.startOfDay()?.formatIsoDateTime(),endCustomDate?.endOfDay()?.formatIsoDateTime())
        }

        override fun toFilterOption(): FilterOption {
            val title = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title.first,
                order = itemId,
                queryLocal = title.second.orEmpty()
            )
        }

        override fun toString(): String {
            return "CUSTOM_RANGE(startCustomDate=$startCustomDate, endCustomDate=$endCustomDate)"
        }
    }

    companion object {
        /**
         * Every CUSTOM_RANGE shares this value, so it identifies the variant and not the chosen
         * dates. Data class equality still compares both dates.
         */
        const val CustomRangeId = 399
    }


}
