package net.galrevo.booking.feature.income_expense.categorySettings.presentation

import android.widget.Toast
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel
import unnamed.AddExpenseItem
import unnamed.AddIncomeItem
import unnamed.ArchiveCategory
import unnamed.DeleteCategory
import unnamed.EnsureDefaultsFor
import unnamed.RestoreCategory
import unnamed.SaveCategory
import unnamed.UpdateCategoryName

@Composable
fun IncomeExpenseCategorySettingsScreen(
    categoryId: String,
    categoryName: String,
    categoryIcon: String,
    onBack: () -> Unit,
    onCategoryUpdated: (String) -> Unit,
    viewModel: IncomeExpenseCategorySettingsViewModel = hiltViewModel(),
    fromArchived: Boolean = false,
    onBackToList: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // These flags use remember, not rememberSaveable, so an open sheet closes when the composition
    // is recreated. The archive sheet's visibility comes from the view model state instead.
    var showAddIncomeSheet by remember { mutableStateOf(false) }
    var showAddExpenseSheet by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on all three arguments. EnsureDefaultsFor is sent again whenever any of them changes
    // and on every new composition.
    LaunchedEffect(categoryId, categoryName, categoryIcon) {
        viewModel.onIntent(
            EnsureDefaultsFor(
                categoryId = categoryId,
                categoryName = categoryName,
                categoryIcon = categoryIcon
            )
        )
    }

    // Keyed on Unit, so there is one collector per composition. Each branch runs without
    // suspending, so collectLatest never cuts a handler short.
    LaunchedEffect(Unit) {
        viewModel.effects.collectLatest { effect ->
            when (effect) {
                is IncomeExpenseCategorySettingsEffect.ShowMessage -> {
                    Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                }

                is IncomeExpenseCategorySettingsEffect.CategoryUpdated -> {
                    Toast.makeText(context, "اطلاعات با موفقیت به روز شد", Toast.LENGTH_SHORT).show()
                    // The toast is shown before the callback, because the callback pops this
                    // destination.
                    onCategoryUpdated(effect.categoryName)
                }

                IncomeExpenseCategorySettingsEffect.CategoryRestored -> {
                    Toast.makeText(context, "آیتم بازیابی شد", Toast.LENGTH_SHORT).show()
                    // Restore, delete and archive all leave through onBackToList. That path can
                    // also remove the single-category screen, while an update pops just one entry.
                    onBackToList()
                }

                IncomeExpenseCategorySettingsEffect.CategoryDeleted -> {
                    Toast.makeText(context, "آیتم حذف شد", Toast.LENGTH_SHORT).show()
                    onBackToList()
                }

                IncomeExpenseCategorySettingsEffect.CategoryArchived -> {
                    Toast.makeText(context, "آیتم بایگانی شد", Toast.LENGTH_SHORT).show()
                    onBackToList()
                }
            }
        }
    }

    // The scaffold padding is not applied to the content
    Scaffold() { _ ->
        IncomeExpenseCategorySettingsContent(
            state = state,
            showAddIncomeSheet = showAddIncomeSheet,
            showAddExpenseSheet = showAddExpenseSheet,
            onShowAddIncome = { showAddIncomeSheet = true },
            onDismissAddIncome = { showAddIncomeSheet = false },
            onShowAddExpense = { showAddExpenseSheet = true },
            onDismissAddExpense = { showAddExpenseSheet = false },
            onNameChange = { viewModel.onIntent(UpdateCategoryName(it)) },
            onSaveClick = { viewModel.onIntent(SaveCategory) },
            onAddIncome = { viewModel.onIntent(AddIncomeItem(it)) },
            onDeleteCategory = { viewModel.onIntent(DeleteCategory) },
            showArchiveSheet = state.showArchiveSheet,
            onArchiveClick = { viewModel.onIntent(ArchiveCategory) },
            onRestoreCategory = { viewModel.onIntent(RestoreCategory) },
            onAddExpense = { viewModel.onIntent(AddExpenseItem) },
            fromArchived = fromArchived
        )
    }
}
