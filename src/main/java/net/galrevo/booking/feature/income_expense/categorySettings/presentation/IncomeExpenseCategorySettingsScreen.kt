/*
 * Drives the category settings UI from the view model and reports results to the caller through
 * callbacks. On entry it sends the passed id, name and icon to the view model. A long-lived effect
 * then collects one-off events and turns them into toasts, sheet changes or navigation. The
 * edit-name and icon sheet flags live only in local remembered state. The archive sheet's
 * visibility comes from view model state. Every user action becomes an intent passed to
 * viewModel.onIntent.
 */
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
import unnamed.CancelIntent
import unnamed.CategoryResultEvent
import unnamed.ConfirmNameChange
import unnamed.ConfirmationIntent
import unnamed.DeleteIntent
import unnamed.DismissDialog
import unnamed.EditCategoryIntent
import unnamed.ErrorEvent
import unnamed.IncomeExpenseSettingsData
import unnamed.NameConfirmedEvent
import unnamed.SaveIntent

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
    // Collection pauses while the lifecycle is below STARTED, so the UI reads the latest value
    // when it resumes.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // remember, not rememberSaveable, so these flags reset to false when the composition is
    // recreated.
    var showEditNameSheet by remember { mutableStateOf(false) }
    var showIconSheet by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on all three arguments. The defaults are sent again whenever any of them changes
    // and on every new composition.
    LaunchedEffect(categoryId, categoryName, categoryIcon) {
        viewModel.onIntent(
            IncomeExpenseSettingsData(
                categoryId = categoryId,
                name = categoryName,
                iconName = categoryIcon
            )
        )
    }

    // Keyed on Unit, so it starts once per entry into composition and is cancelled when the screen
    // leaves it.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest { event ->
            when (event) {
                is ErrorEvent -> {
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }

                // The view model confirms the name with this event, and only then does the edit
                // sheet close.
                NameConfirmedEvent -> showEditNameSheet = false

                CategoryResultEvent.Updated -> {
                    Toast.makeText(context, "اطلاعات با موفقیت به روز شد", Toast.LENGTH_SHORT).show()
                    // Reads uiState.value at the moment the event arrives rather than the captured
                    // state, so the name passed back is the newest one.
                    onCategoryUpdated(viewModel.uiState.value.name)
                }

                CategoryResultEvent.Archived -> {
                    // Shows a confirmation toast before leaving.
                    Toast.makeText(context, "آیتم بایگانی شد", Toast.LENGTH_SHORT).show()
                    // Archive leaves through onBackToList. That path can also remove the
                    // single-category screen, while an update pops just one entry.
                    onBackToList()
                }
            }
        }
    }

    // The scaffold padding is not applied to the content
    Scaffold() { _ ->
        IncomeExpenseCategorySettingsContent(
            state = state,
            isEditNameVisible = showEditNameSheet,
            isIconSheetVisible = showIconSheet,
            onNameClick = { showEditNameSheet = true },
            onEditNameDismiss = { showEditNameSheet = false },
            onIconClick = { showIconSheet = true },
            onIconSheetDismiss = { showIconSheet = false },
            onNameChange = { viewModel.onIntent(ConfirmNameChange(it)) },
            onEditNameSave = { viewModel.onIntent(DismissDialog) },
            onIconSelected = { viewModel.onIntent(EditCategoryIntent(it)) },
            onSaveClick = { viewModel.onIntent(ConfirmationIntent) },
            isArchiveSheetVisible = state.showArchiveSheet,
            onArchiveLongPress = { viewModel.onIntent(SaveIntent) },
            onArchiveDismiss = { viewModel.onIntent(DeleteIntent) },
            onArchiveConfirm = { viewModel.onIntent(CancelIntent) },
            isArchived = fromArchived
        )
    }
}
