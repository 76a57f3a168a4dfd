package unnamed

import net.galrevo.booking.RoomDatabases.SealedFilter

/**
 * Screen settings for partners (search, filters and sorts, the balance widget's date span and
 * summary, the active book), copied on every change; PartnersFragmentConfig.java is its compiled
 * form. Unset, the search is empty, the date span "0" (all time) and the summary the balance.
 */
data class PartnersFragmentConfig(
    val searchText: String = "",
    val isSearchAllBooks: Boolean = false,
    val filter: List<SealedFilter>,
    val sort: List<SealedFilter>,
    val widgetDateSpan: String = "0",
    val widgetEndDateSpan: String? = null,
    val activeBookId: String = "",
    val summaryType: SummaryType = SummaryType.BALANCE
)
