package net.galrevo.booking.ui.view.customView

import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange

/**
 * The date range chosen in a report's date filter, as ISO date-times. An open end takes the
 * report's own bound: the first or last record's date.
 */
data class DateFilterEvent(val start: String? = null, val end: String? = null) {
    fun startDateOr(firstDate: String): String = start ?: firstDate

    fun endDateOr(lastDate: String): String = end ?: lastDate

    /** The range as report requests send it (null for all dates); an open end keeps DateRange's default bound. */
    fun dateRange(): DateRange? =
        if (start == null && end == null) null else DateRange().let { DateRange(end ?: it.toDate, start ?: it.fromDate) }
}
