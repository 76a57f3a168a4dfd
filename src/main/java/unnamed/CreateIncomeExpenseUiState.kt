package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * The create/edit income-expense form's state (CreateIncomeExpenseUiState.java is the compiled form
 * of the same class, under older field names: inputDate, isAccountSearchLoading,
 * isCreateAccountLoading, isCreatingCategory, isSubmitLoading, twentySubscriptionWarning,
 * remainingBills, showCategorySheetOnInit, showAmountSheetOnInit).
 */
data class CreateIncomeExpenseUiState(
    val recordId: String? = null,
    val type: IncomeExpenseCategoryType = IncomeExpenseCategoryType.INCOME,
    val recordDate: JalaliDate = JalaliDate(),
    val categories: List<CategoryEntry> = emptyList(),
    val categorySearchText: String = "",
    val selectedCategory: CategoryEntry? = null,
    val selectedAccount: BankAccountInfo? = null,
    val accountSearchText: String = "",
    val isAccountLoading: Boolean = false,
    val isLoading: Boolean = false,
    val isCategoryLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val successSheetState: SuccessSheetState = SuccessSheetState(),
    val amount: String = "",
    val description: String = "",
    val categoryError: String? = null,
    val amountError: String? = null,
    val dateError: String? = null,
    val isOpenedShowSubscriptionWarnings: Boolean = false,
    val subscriptionWarningsState: Int = 0,
    val smsId: String? = null,
    val showCategoryDrawer: Boolean = false,
    val requestAmountFocus: Boolean = false,
    val categoryIcons: List<CategoryItem> = emptyList(),
    val hasAmount: Boolean = false,
    val accountValidationError: Boolean = false,
)
