package unnamed

/**
 * Told the key that was chosen, e.g. the book picked before a bill is created.
 */
fun interface ClickCallback2 {
    fun onSelected(value: String)
}
