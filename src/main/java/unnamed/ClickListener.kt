package unnamed

/**
 * A click callback with no arguments. BankTransactionsFragment keeps one for its transaction sheet.
 */
fun interface ClickListener {
    fun onClick()
}
