package unnamed

import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.FilterState

/**
 * What the bank transactions screen sends BankTransactionsViewModel.onEvent: a search, a filter
 * chip removed, or a new filter state from the filter sheet.
 */
sealed interface BankTransactionsEvent {
    data class Search(val text: String) : BankTransactionsEvent
    data class Filter(val option: FilterOption) : BankTransactionsEvent
    data class FiltersChanged(val filterState: FilterState) : BankTransactionsEvent
}
