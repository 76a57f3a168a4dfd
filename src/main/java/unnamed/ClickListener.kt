package unnamed

/**
 * The transaction sheet's listener. BankTransactionsFragment keeps one, which opens the edit
 * screen for the sheet's transaction and account.
 */
fun interface ClickListener {
    fun onEditTransaction(transaction: BankTransaction2, bankAccount: BankAccount)
}
