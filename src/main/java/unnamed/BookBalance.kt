package unnamed

/**
 * A total before and after a change, e.g. a book's balance with and without one partner; the
 * archive sheets show the two side by side.
 */
data class BookBalance(val fromValue: Long, val toValue: Long)
