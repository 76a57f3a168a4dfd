package net.galrevo.booking.utilModule.general

/**
 * Whether the row at position starts a new date group in a list (NotifAdapter's headers): the
 * first row, or a row whose date label differs from the previous row's.
 */
fun <T> List<T>.shouldNotifHaveTitlePrime(position: Int, dateLabel: (T) -> String): Boolean =
    position == 0 || dateLabel(this[position]) != dateLabel(this[position - 1])
