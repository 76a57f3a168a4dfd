package unnamed

/**
 * Answer of a description sheet: isValid decides whether the typed text may be saved (any text by
 * default), onPositiveClicked gets the text that was accepted.
 */
fun interface BillDescriptionListener {
    fun isValid(text: String?): Boolean = true

    fun onPositiveClicked(text: String?)
}
