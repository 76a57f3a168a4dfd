package unnamed

/**
 * The products tab's summary state (InventoryUiState.java is the compiled form of the same class):
 * the chosen subject (selectedFilterIndex) and date span, what the summary sums, and the custom
 * range's dates.
 */
data class InventoryUiState(
    val selectedFilterIndex: Int,
    val selectedDateSpanIndex: Int,
    val summaryType: SummaryType,
    val selectedDateSpan: DateSpan?,
    val startDate: String,
    val startDateUtc: String,
    val endDate: String,
    val endDateUtc: String,
    val isSeparated: Boolean
)
