package unnamed

/**
 * Told the id of the book that was chosen, e.g. the book picked before a bill is created.
 */
fun interface BookSelectedListener {
    fun onSelected(value: String)
}
