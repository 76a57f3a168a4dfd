package unnamed

/**
 * Answer of BottomSheetCardNumber: the checked card number and owner name.
 */
fun interface CardNumberListener {
    fun onSubmitCardNumberClick(cardNumberBody: CardNumberBody)
}
