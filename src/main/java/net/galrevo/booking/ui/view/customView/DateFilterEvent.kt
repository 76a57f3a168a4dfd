package net.galrevo.booking.ui.view.customView

/**
 * The date range chosen in a report's date filter, as ISO date-times. An open end takes the
 * report's own bound: the first or last record's date.
 */
data class DateFilterEvent(val start: String? = null, val end: String? = null) {
    fun startDateOr(firstDate: String): String = start ?: firstDate

    fun endDateOr(lastDate: String): String = end ?: lastDate
}
