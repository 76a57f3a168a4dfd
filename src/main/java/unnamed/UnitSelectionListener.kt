package unnamed

/** Answer of a one-line input sheet (SingleLineBottomSheet): gets the text when the user confirms it. */
fun interface UnitSelectionListener {
    fun onPositiveClicked(result: String?)
}
