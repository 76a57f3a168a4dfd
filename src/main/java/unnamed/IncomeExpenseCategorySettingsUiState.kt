package unnamed

/**
 * The income/expense category settings screen's state (IncomeExpenseCategorySettingsUiState.java
 * is the compiled form of the same class).
 */
data class IncomeExpenseCategorySettingsUiState(
    val categoryId: String,
    val name: String,
    val originalName: String,
    val selectedIcon: CategoryItem?,
    val originalIcon: CategoryItem?,
    val isLoading: Boolean,
    val isSaveEnabled: Boolean,
    val nameError: String?,
    val availableIcons: List<CategoryItem>,
    val category: CategoryEntry?,
    val currentSummary: BalanceWidgetSummary?,
    val expectedSummary: BalanceWidgetSummary?,
    val showArchiveSheet: Boolean,
    val isArchiving: Boolean
)
