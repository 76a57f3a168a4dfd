package unnamed

import net.galrevo.booking.compose.components.FilterState

/**
 * The bank accounts list's search text and filters; deleted picks the archived accounts instead.
 */
data class BankAccountsUiState(
    val searchQuery: String = "",
    val filterState: FilterState = FilterState.BankAccountsDefault,
    val deleted: Boolean = false
) {
    companion object {
        val Default = BankAccountsUiState()
    }
}
