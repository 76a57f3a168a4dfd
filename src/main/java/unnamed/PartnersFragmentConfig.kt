package unnamed

import net.galrevo.booking.RoomDatabases.SealedFilter

/**
 * The partner list's settings: search, filters and sorts, the active book and the summary's date
 * span. widgetEndDateSpan alone may be null. (PartnersFragmentConfig.java is the compiled form of
 * this class.)
 */
data class PartnersFragmentConfig(
    val searchText: String = "",
    val isSearchAllBooks: Boolean = false,
    val filter: List<SealedFilter> = emptyList(),
    val sort: List<SealedFilter> = emptyList(),
    val widgetDateSpan: String = "0",
    val widgetEndDateSpan: String? = null,
    val activeBookId: String = "",
    val summaryType: SummaryType = SummaryType.BALANCE,
)
