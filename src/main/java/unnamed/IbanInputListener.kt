package unnamed

/**
 * Answer of BottomSheetIBANInput: the checked IBAN, or null when the field was left empty.
 */
fun interface IbanInputListener {
    fun onPositiveClicked(text: String?)
}
