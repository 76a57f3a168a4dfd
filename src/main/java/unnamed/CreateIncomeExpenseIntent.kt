package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * What the create/edit income-expense screen asks of CreateIncomeExpenseViewModel.reduce.
 */
sealed class CreateIncomeExpenseIntent {
    data class Init(val type: IncomeExpenseCategoryType, val categoryId: String?) : CreateIncomeExpenseIntent()
    data class InitEdit(val record: IncomeExpenseRecordDetails) : CreateIncomeExpenseIntent()
    data class DateChanged(val date: JalaliDate) : CreateIncomeExpenseIntent()
    data class CategorySelected(val category: CategoryEntry) : CreateIncomeExpenseIntent()
    data object CategoryCleared : CreateIncomeExpenseIntent()
    data class CategorySearchChanged(val text: String) : CreateIncomeExpenseIntent()
    data class CreateCategory(val name: String, val icon: String) : CreateIncomeExpenseIntent()
    data class AmountChanged(val amount: String) : CreateIncomeExpenseIntent()
    data class AccountSelected(val account: BankAccountInfo) : CreateIncomeExpenseIntent()
    data object AccountCleared : CreateIncomeExpenseIntent()
    data class AccountSearchChanged(val text: String) : CreateIncomeExpenseIntent()
    data class CreateAccount(val accountName: String, val initialBalance: String) : CreateIncomeExpenseIntent()
    data class DescriptionChanged(val description: String) : CreateIncomeExpenseIntent()
    data class Submit(val attachments: List<AttachmentData>) : CreateIncomeExpenseIntent()
    data object DismissSuccessSheet : CreateIncomeExpenseIntent()
    data object ClearForm : CreateIncomeExpenseIntent()
    data object CategorySheetShown : CreateIncomeExpenseIntent()
    data object AmountFocusHandled : CreateIncomeExpenseIntent()
}
