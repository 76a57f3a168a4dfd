package unnamed

import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.FilterState

/**
 * What the bank accounts screen sends BankAccountsViewModel.onEvent: a search, a filter chip
 * removed, or a new filter state from the filter sheet.
 */
sealed interface BankAccountsEvent {
    data class SearchQueryEvent(val query: String) : BankAccountsEvent
    data class FilterToggleEvent(val filterOption: FilterOption) : BankAccountsEvent
    data class DateSpanEvent(val dateSpan: FilterState) : BankAccountsEvent
}
