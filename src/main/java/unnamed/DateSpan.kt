package unnamed

/**
 * A date window a summary is limited to (e.g. RangedDate, from a picked start day); startDate() is
 * its start as an ISO date-time.
 */
abstract class DateSpan {
    abstract fun startDate(): String
}
