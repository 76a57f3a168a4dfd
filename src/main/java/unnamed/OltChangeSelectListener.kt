package unnamed

/**
 * Told whether the shared bill list's info stays visible; InfoBottomSheet's button listener, given
 * the do-not-show-again box's state.
 */
fun interface OltChangeSelectListener {
    fun setBillListVisibility(visible: Boolean)
}
