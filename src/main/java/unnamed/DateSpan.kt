package unnamed

/**
 * A date window a summary is limited to (e.g. RangedDate, from a picked start day); startDate() is
 * its start as an ISO date-time.
 */
abstract class DateSpan {
    abstract fun startDate(): String
}

/** Today, from its start. */
object DateSpanOptionTwo : DateSpan() {
    override fun startDate(): String = currentDay().formatIsoDateTime()
}

/** The last 7 days. */
object DateSpanOptionThree : DateSpan() {
    override fun startDate(): String = daysBefore(7).formatIsoDateTime()
}

/** The last 30 days. */
object DateSpanOptionFour : DateSpan() {
    override fun startDate(): String = daysBefore(30).formatIsoDateTime()
}
