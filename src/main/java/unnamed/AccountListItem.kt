package unnamed

/**
 * One row of the payment-type sheet's account list: the account's name and the account with its
 * balance.
 */
data class AccountListItem(
    val name: String,
    val accountBalance: BankAccountWithBalance
)
