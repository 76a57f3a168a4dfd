package unnamed

import net.galrevo.booking.compose.components.FilterState

/**
 * The archived partners page's settings: the book, the search, the filters and sort, and the date
 * span.
 */
data class PartnersPageState(
    val bookId: String,
    val searchText: String,
    val isSearchAllBooks: Boolean,
    val filterState: FilterState,
    val dateSpan: String,
    val isBookArchived: Boolean,
)
