package unnamed

/** What the income/expense category settings screen asks of its view model. */
abstract class IncomeExpenseSettingsArgs

data class IncomeExpenseSettingsData(val categoryId: String, val name: String, val iconName: String) : IncomeExpenseSettingsArgs()

data class EditCategoryIntent(val icon: CategoryItem?) : IncomeExpenseSettingsArgs()

/** Opens the archive sheet. */
object SaveIntent : IncomeExpenseSettingsArgs()

/** Closes the archive sheet. */
object DeleteIntent : IncomeExpenseSettingsArgs()

/** Saves the name and icon. */
object ConfirmationIntent : IncomeExpenseSettingsArgs()

/** Clears the name error. */
object DismissDialog : IncomeExpenseSettingsArgs()

/** Archives the category. */
object CancelIntent : IncomeExpenseSettingsArgs()

/** One-off events of the category settings view model. */
sealed interface CategoryResultEvent {
    data object Updated : CategoryResultEvent
    data object Archived : CategoryResultEvent
}

data class ErrorEvent(val message: String)

data object MissingCategoryEvent

data object NameConfirmedEvent
