/*
 * Each issue-date range can be expressed in four forms: a pair of ISO bound strings (toDateRange),
 * a title with a local `column BETWEEN 'start' AND 'end'` fragment
 * (getCorrespondingQueryAndTitle), a title with a JSONObject using `$gt`/`$lt` keys
 * (getCorrespondingNetworkQueryAndTitle), and a FilterOption. In most ranges the FilterOption is
 * built from the local query. The presets are stateless objects that read LocalDateTime.now() on
 * every call, so two calls moments apart can produce different bounds. CUSTOM_RANGE is the only
 * variant holding state: two nullable dates that must both be set before real query text or bounds
 * are produced. The forms are computed independently per variant, so their bounds do not always
 * agree, and any change to one range must be checked in every method of that variant.
 */
package net.galrevo.booking.RoomDatabases

import java.time.LocalDateTime

import net.galrevo.booking.compose.components.FilterOption

import org.json.JSONObject

import unnamed.daysBefore
import unnamed.endOfDay
import unnamed.formatDate
import unnamed.formatIsoDateTime
import unnamed.startOfDay

/**
 * Closed set of preset issue-date ranges plus one custom range; itemId becomes the FilterOption
 * order, with presets using 300 to 304 and the custom range using CustomRangeId.
 */
sealed class SealedIssueDateRange(val itemId: Int) {
    /**
     * 400 is distinct from every preset itemId (300 to 304), so a FilterOption order alone tells
     * the custom range apart from the presets.
     */
    companion object {
        const val CustomRangeId = 400
    }

    // Only a custom range carries explicit bounds
    open val startCustomDate: LocalDateTime?
        get() = null

    /**
     * CUSTOM_RANGE overrides both getters with its constructor properties. Every preset inherits
     * these null getters.
     */
    open val endCustomDate: LocalDateTime?
        get() = null

    /**
     * The second element is typed Any?, so callers must cast it to read the JSONObject. The title
     * is the first element, as in the local variant.
     */
    abstract fun getCorrespondingNetworkQueryAndTitle(): Pair<String?, Any?>

    /**
     * The default argument lives only here because Kotlin overrides inherit defaults and cannot
     * redeclare them. That is why toFilterOption can call getCorrespondingQueryAndTitle() with no
     * argument, and each override then falls back to createdAt.
     */
    abstract fun getCorrespondingQueryAndTitle(dateField: String? = null): Pair<String?, Any?>

    /**
     * Both strings are non-null for the presets. CUSTOM_RANGE yields null for whichever bound is
     * unset.
     */
    abstract fun toDateRange(): Pair<String?, String?>

    abstract fun toFilterOption(): FilterOption

    data object LAST_WEEK : SealedIssueDateRange(300) {
        /**
         * Both bounds cover whole days, from the start of the day seven days ago through the end
         * of today.
         */
        override fun toDateRange(): Pair<String?, String?> {
            val start =
                LocalDateTime.now().minusDays(7L).startOfDay().formatIsoDateTime()
            val end = LocalDateTime.now().endOfDay().formatIsoDateTime()
            return Pair(start, end)
        }

        override fun toFilterOption(): FilterOption {
            // Unlike the other ranges this option carries an empty query instead of a built
            // BETWEEN clause.
            return FilterOption(
                name = "هفته اخیر",
                order = itemId,
                queryLocal = ""
            )
        }

        /**
         * The upper bound here is the current instant, not the end of today as in toDateRange.
         * Rows stamped later today fall outside this query.
         */
        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String?, Any?> {
            val end = LocalDateTime.now()
            val start = daysBefore(7)
            val column = dateField ?: "createdAt"
            return Pair(
                "هفته اخیر",
                buildString {
                    // The column name is inserted as given, and only the two date values are
                    // wrapped in single quotes.
                    append(column)
                    append(" BETWEEN '")
                    append(start.formatIsoDateTime())
                    append("' AND '")
                    append(end.formatIsoDateTime())
                    append("'")
                }
            )
        }

        /**
         * The backslash stops Kotlin from reading `$gt` and `$lt` as string templates. The keys
         * must keep the literal dollar sign.
         */
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String?, Any?> {
            val start =
                LocalDateTime.now().minusDays(7L).startOfDay().formatIsoDateTime()
            val end = LocalDateTime.now().endOfDay().formatIsoDateTime()
            return Pair(
                "هفته اخیر",
                JSONObject()
                    .put("\$gt", start)
                    .put("\$lt", end)
            )
        }

        override fun toString(): String {
            return "LAST_WEEK"
        }
    }

    data object THIS_MONTH : SealedIssueDateRange(301) {
        override fun toDateRange(): Pair<String?, String?> {
            // This is a rolling window of 30 days ending now, not the current calendar month.
            val end = LocalDateTime.now()
            val start = daysBefore(30)
            return Pair(start.formatIsoDateTime(), end.formatIsoDateTime())
        }

        override fun toFilterOption(): FilterOption {
            // The casts hold because this override always returns two non-null Strings. A variant
            // returning null here would make toFilterOption throw.
            val (title, query) = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title as String,
                order = itemId,
                queryLocal = query as String
            )
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String?, Any?> {
            val end = LocalDateTime.now()
            val start = daysBefore(30)
            val column = dateField ?: "createdAt"
            return Pair(
                "ماه اخیر",
                buildString {
                    append(column)
                    append(" BETWEEN '")
                    append(start.formatIsoDateTime())
                    append("' AND '")
                    append(end.formatIsoDateTime())
                    append("'")
                }
            )
        }

        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String?, Any?> {
            // Unlike the local query, this lower bound snaps to the first day of a month. For
            // example, from day 15, going back 30 days lands in the previous month, so the bound
            // becomes that month's first day at start of day. There is no upper bound.
            val start =
                LocalDateTime.now().minusDays(30L).withDayOfMonth(1).startOfDay().formatIsoDateTime()
            return Pair(
                "ماه اخیر",
                JSONObject()
                    .put("\$gt", start)
            )
        }

        override fun toString(): String {
            return "THIS_MONTH"
        }
    }

    data object LAST_THREE_MONTH : SealedIssueDateRange(302) {
        override fun toDateRange(): Pair<String?, String?> {
            val end = LocalDateTime.now()
            // This is a rolling window of 90 days ending now.
            val start = daysBefore(90)
            return Pair(start.formatIsoDateTime(), end.formatIsoDateTime())
        }

        override fun toFilterOption(): FilterOption {
            val (title, query) = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title as String,
                order = itemId,
                queryLocal = query as String
            )
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String?, Any?> {
            val end = LocalDateTime.now()
            val start = daysBefore(90)
            val column = dateField ?: "createdAt"
            return Pair(
                "فصل اخیر",
                buildString {
                    append(column)
                    append(" BETWEEN '")
                    append(start.formatIsoDateTime())
                    append("' AND '")
                    append(end.formatIsoDateTime())
                    append("'")
                }
            )
        }

        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String?, Any?> {
            // The same month snapping as THIS_MONTH applies here, so this lower bound can reach
            // back more than 90 days. There is no upper bound.
            val start =
                LocalDateTime.now().minusDays(90L).withDayOfMonth(1).startOfDay().formatIsoDateTime()
            return Pair(
                "فصل اخیر",
                JSONObject()
                    .put("\$gt", start)
            )
        }

        override fun toString(): String {
            return "LAST_THREE_MONTH"
        }
    }

    data object LAST_SIX_MONTH : SealedIssueDateRange(303) {
        override fun toDateRange(): Pair<String?, String?> {
            val end = LocalDateTime.now()
            // This is a rolling window of 180 days ending now.
            val start = daysBefore(180)
            return Pair(start.formatIsoDateTime(), end.formatIsoDateTime())
        }

        override fun toFilterOption(): FilterOption {
            val (title, query) = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title as String,
                order = itemId,
                queryLocal = query as String
            )
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String?, Any?> {
            val end = LocalDateTime.now()
            val start = daysBefore(180)
            val column = dateField ?: "createdAt"
            return Pair(
                "\u06F6 ماه اخیر",
                buildString {
                    append(column)
                    append(" BETWEEN '")
                    append(start.formatIsoDateTime())
                    append("' AND '")
                    append(end.formatIsoDateTime())
                    append("'")
                }
            )
        }

        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String?, Any?> {
            // Unlike THIS_MONTH and LAST_THREE_MONTH, there is no month snapping here, so this
            // lower bound matches the one in the local query.
            val start =
                daysBefore(180).formatIsoDateTime()
            return Pair(
                "\u06F6 ماه اخیر",
                JSONObject()
                    .put("\$gt", start)
            )
        }

        override fun toString(): String {
            return "LAST_SIX_MONTH"
        }
    }

    data object LAST_YEAR : SealedIssueDateRange(304) {
        override fun toDateRange(): Pair<String?, String?> {
            // The end is the current instant rather than the end of today, which differs from
            // LAST_WEEK's toDateRange.
            val end = LocalDateTime.now().formatIsoDateTime()
            // minusYears keeps the month and day. From a leap day it clamps to the last valid day
            // of that month in the prior year.
            val startDate = LocalDateTime.now().minusYears(1)
            val start = startDate.startOfDay().formatIsoDateTime()
            return Pair(start, end)
        }

        override fun toFilterOption(): FilterOption {
            val (title, query) = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title as String,
                order = itemId,
                queryLocal = query as String
            )
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String?, Any?> {
            val end = LocalDateTime.now()
            val startDate = LocalDateTime.now().minusYears(1)
            // The start is snapped to the start of day while the end stays at now, so the window
            // is slightly longer than exactly one year.
            val start = startDate.startOfDay()
            val column = dateField ?: "createdAt"
            return Pair(
                "سال اخیر",
                buildString {
                    append(column)
                    append(" BETWEEN '")
                    append(start.formatIsoDateTime())
                    append("' AND '")
                    append(end.formatIsoDateTime())
                    append("'")
                }
            )
        }

        /**
         * This yields only a lower bound, taken from the same start-of-day instant one year back
         * as the local query uses.
         */
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String?, Any?> {
            val startDate = LocalDateTime.now().minusYears(1)
            val start = startDate.startOfDay()
            return Pair(
                "سال اخیر",
                JSONObject()
                    .put("\$gt", start.formatIsoDateTime())
            )
        }

        override fun toString(): String {
            return "LAST_YEAR"
        }
    }

    /**
     * Both dates default to null, so an empty CUSTOM_RANGE() represents "not yet chosen". As a
     * data class, two instances with equal dates compare equal.
     */
    data class CUSTOM_RANGE(
        override val startCustomDate: LocalDateTime? = null,
        override val endCustomDate: LocalDateTime? = null
    ) : SealedIssueDateRange(CustomRangeId) {
        /**
         * Each side is converted independently, so one bound can be present while the other is
         * null. A single-day choice (start equal to end) still spans that whole day.
         */
        override fun toDateRange(): Pair<String?, String?> {
            val start = startCustomDate?.let {
                it.startOfDay().formatIsoDateTime()
            }
            val end = endCustomDate?.let {
                it.endOfDay().formatIsoDateTime()
            }
            return Pair(start, end)
        }

        override fun toFilterOption(): FilterOption {
            val (title, query) = getCorrespondingQueryAndTitle()
            return FilterOption(
                name = title as String,
                order = itemId,
                queryLocal = query as String
            )
        }

        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String?, Any?> {
            val column = dateField ?: "createdAt"
            // If either date is missing, the result is a prompt title and an empty query string.
            // toFilterOption then produces an option whose queryLocal is empty.
            if (startCustomDate == null || endCustomDate == null) {
                return Pair("انتخاب بازه زمانی...", "")
            }
            // The null check above lets the compiler smart-cast these stable val properties to
            // non-null. The title formats the raw dates, while the query uses the start-of-day and
            // end-of-day bounds.
            return Pair(
                "از ${
                    startCustomDate.formatDate()
                } تا ${endCustomDate.formatDate()}",
                buildString {
                    append(column)
                    append(" BETWEEN '")
                    append(startCustomDate.startOfDay().formatIsoDateTime())
                    append("' AND '")
                    append(endCustomDate.endOfDay().formatIsoDateTime())
                    append("'")
                }
            )
        }

        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String?, Any?> {
            // An incomplete range yields an empty JSONObject with neither `$gt` nor `$lt`,
            // alongside the same prompt title as the local variant.
            if (startCustomDate == null || endCustomDate == null) {
                return Pair("انتخاب بازه زمانی...", JSONObject())
            }
            // This title carries an extra leading word that the local title lacks, and it formats
            // the day-snapped dates. The JSON bounds use the same start-of-day and end-of-day
            // instants as toDateRange.
            return Pair(
                "صدور از ${
                    startCustomDate.startOfDay().formatDate()
                } تا ${endCustomDate.endOfDay().formatDate()}",
                JSONObject()
                    .put(
                        "\$gt",
                        startCustomDate.startOfDay().formatIsoDateTime()
                    )
                    .put(
                        "\$lt",
                        endCustomDate.endOfDay().formatIsoDateTime()
                    )
            )
        }
    }
}
