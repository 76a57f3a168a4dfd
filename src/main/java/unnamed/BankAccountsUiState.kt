package unnamed

import net.galrevo.booking.compose.components.FilterState

/**
 * The bank accounts list's search text and filters; deleted picks the archived accounts instead.
 * The bank transactions page holds one account (bankId, bankAccount) in the same state.
 */
data class BankAccountsUiState(
    val searchQuery: String = "",
    val filterState: FilterState = FilterState.BankAccountsDefault,
    val deleted: Boolean = false,
    val bankId: String = "",
    val bankAccount: BankAccount? = null
) {
    companion object {
        val Default = BankAccountsUiState()
        val Initial = BankAccountsUiState(filterState = FilterState.BankTransactionsDefault)
    }
}
