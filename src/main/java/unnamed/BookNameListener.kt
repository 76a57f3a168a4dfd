package unnamed

/** Told the name chosen in BottomSheetBookName. */
fun interface BookNameListener {
    fun onBookNameChosen(name: String)
}
