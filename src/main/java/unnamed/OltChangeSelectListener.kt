package unnamed

/** Told whether the shared bill list's info stays visible. */
interface OltChangeSelectListener {
    fun setBillListVisibility(visible: Boolean)
}
