package unnamed

/**
 * Told by the inventory status view which date span the user picked; null means all time.
 */
interface DateSpanClickCallback {
    fun onDateSpanClick(dateSpan: DateSpan?)
}
