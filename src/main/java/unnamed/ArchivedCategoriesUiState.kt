package unnamed

/** The archived income/expense categories screen's state: search text, type filter and sort. */
data class ArchivedCategoriesUiState(
    val query: String = "",
    val filter: IncomeExpenseFilter = IncomeExpenseFilter(null),
    val sortOrder: CategorySortOrder? = CategorySortOrder.NEWEST
)

/** What the archived categories screen asks of its view model. */
sealed interface ArchivedEvent {
    data class FilterChanged(val filter: IncomeExpenseFilter) : ArchivedEvent
    data class SortChanged(val sort: CategorySortOrder?) : ArchivedEvent
}

data class SearchQueryChanged(val query: String) : ArchivedEvent

/** One-off effects of the archived categories view model. */
sealed interface ArchivedCategoriesUiEffect {
    data object NavigateBack : ArchivedCategoriesUiEffect
    data class ShowToastText(val text: String) : ArchivedCategoriesUiEffect
    data class ShowToastRes(val messageCode: Int) : ArchivedCategoriesUiEffect
}
