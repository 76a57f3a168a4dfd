package unnamed

/** Decides whether the text typed in a SingleLineBottomSheet may be confirmed. */
fun interface SingleLineValidator {
    fun isValid(text: String?): Boolean
}
