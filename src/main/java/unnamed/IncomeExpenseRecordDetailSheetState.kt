package unnamed

/**
 * The income/expense record detail sheet's state (IncomeExpenseRecordDetailSheetState.java is the
 * compiled form of the same class). The default is hidden, with no record and no error.
 */
data class IncomeExpenseRecordDetailSheetState(
    val isVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isDeleting: Boolean = false,
    val showDeleteConfirmation: Boolean = false,
    val details: IncomeExpenseRecordDetails? = null,
    val errorMessage: String? = null
)
