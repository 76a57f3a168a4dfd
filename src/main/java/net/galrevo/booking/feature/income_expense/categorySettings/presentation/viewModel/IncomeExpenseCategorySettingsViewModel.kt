/*
 * Backs the screen that edits and archives one income/expense category, keeping everything the
 * screen shows in a single state flow and sending one-off outcomes through an event channel.
 * Intents reach onIntent, which starts initialization, edits the icon or name, toggles the archive
 * sheet, saves, or archives. Initialization loads the icon list into state first, then observes
 * the category; each category emission switches to a balance-summary stream that also works out
 * the totals without this category's amount. Saving and archiving both need a non-blank category
 * id and report through the channel.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.BalanceWidgetSummary
import unnamed.CancelIntent
import unnamed.CategoryEntry
import unnamed.CategoryResultEvent
import unnamed.CategorySettingsUseCase
import unnamed.CategoryRepositoryUseCase
import unnamed.ConfirmNameChange
import unnamed.ConfirmationIntent
import unnamed.DeleteIntent
import unnamed.DismissDialog
import unnamed.EditCategoryIntent
import unnamed.ErrorEvent
import unnamed.GetIncomeExpenseCategoryByIdUseCase
import unnamed.IncomeExpenseCategorySettingsUiState
import unnamed.IncomeExpenseFilter
import unnamed.IncomeExpenseSettingsArgs
import unnamed.IncomeExpenseSettingsData
import unnamed.MissingCategoryEvent
import unnamed.NameConfirmedEvent
import unnamed.NameValidator
import unnamed.UpdateCategoryUseCase
import unnamed.RepositoryHolder
import unnamed.SaveIntent

@HiltViewModel
class IncomeExpenseCategorySettingsViewModel @Inject constructor(
    private val updateCategoryUseCase: UpdateCategoryUseCase,
    private val validateCategoryNameUseCase: NameValidator,
    private val getCategoryIconsUseCase: RepositoryHolder,
    private val getCategoryByIdUseCase: GetIncomeExpenseCategoryByIdUseCase,
    private val getSummaryUseCase: CategoryRepositoryUseCase,
    private val archiveCategoryUseCase: CategorySettingsUseCase
) : ViewModel() {

    /**
     * Starts with a blank categoryId, so save and archive only send MissingCategoryEvent until
     * initialization fills it in.
     */
    private val _uiState = MutableStateFlow(
        IncomeExpenseCategorySettingsUiState(
            categoryId = "",
            name = "",
            originalName = "",
            selectedIcon = null,
            originalIcon = null,
            isLoading = false,
            isSaveEnabled = false,
            nameError = null,
            availableIcons = emptyList(),
            category = null,
            currentSummary = null,
            expectedSummary = null,
            showArchiveSheet = false,
            isArchiving = false
        )
    )
    val uiState: StateFlow<IncomeExpenseCategorySettingsUiState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it; that is
     * why every send runs in a viewModelScope coroutine, and each event reaches only one
     * collector.
     */
    private val _events = Channel<Any>()
    val events: Flow<Any> = _events.receiveAsFlow()

    /**
     * Icons are matched by name, with a blank iconName looked up as "default". If no icon matches,
     * the first icon is used, and if the list is empty selectedIcon stays null.
     */
    suspend fun initialize(categoryId: String, name: String, iconName: String) {
        val icons = getCategoryIconsUseCase.repository.getIcons()
        val iconKey = iconName.ifBlank { "default" }
        val selectedIcon = icons.find { it.name == iconKey } ?: icons.firstOrNull()

        _uiState.update {
            it.copy(
                categoryId = categoryId,
                name = name,
                originalName = name,
                selectedIcon = selectedIcon,
                originalIcon = selectedIcon,
                isSaveEnabled = false,
                availableIcons = icons
            )
        }
        // Runs after the state update so that observeCategory can match the category's icon
        // against availableIcons. Each call starts another collection of the category.
        observeCategory(categoryId)
    }

    private fun observeCategory(categoryId: String) {
        viewModelScope.launch {
            // flatMapLatest cancels the previous summary stream whenever a new result arrives. A
            // failed or null result maps to emptyFlow, so summaries stop until a category arrives
            // again; collect {} only keeps the chain running.
            getCategoryByIdUseCase(categoryId)
                .flatMapLatest { result ->
                    result.getOrNull()?.let { category ->
                        val iconKey = category.icon
                        val icons = _uiState.value.availableIcons
                        val icon = icons.find { it.name == iconKey }
                            ?: icons.firstOrNull()
                        _uiState.update {
                            // The first loaded category replaces the name and icon given in the
                            // intent and resets both baselines. Later emissions only refresh
                            // category, so the user's unsaved edits are kept.
                            if (it.category == null) {
                                it.copy(
                                    category = category,
                                    name = category.name,
                                    originalName = category.name,
                                    selectedIcon = icon,
                                    originalIcon = icon,
                                    isSaveEnabled = false
                                )
                            } else {
                                it.copy(category = category)
                            }
                        }
                        observeSummary(category)
                    } ?: emptyFlow()
                }
                .collect {}
        }
    }

    private fun observeSummary(category: CategoryEntry): Flow<Result<BalanceWidgetSummary>> {
        // The filter is built with null. Every successful summary also recomputes the expected
        // summary from the category captured when this stream started.
        return getSummaryUseCase.repository.getBalanceWidgetSummary(IncomeExpenseFilter(null))
            .onEach { result ->
                result.getOrNull()?.let { summary ->
                    val expected = calculateExpectedSummary(summary, category)
                    _uiState.update {
                        it.copy(
                            currentSummary = summary,
                            expectedSummary = expected
                        )
                    }
                }
            }
    }

    // Summary as it would look without this category's amount.
    private fun calculateExpectedSummary(
        current: BalanceWidgetSummary,
        category: CategoryEntry
    ): BalanceWidgetSummary {
        // Uses the absolute amount, so the sign stored on the category doesn't matter. For
        // example, an income category of -200 with income 1000 and net 600 gives income 800 and
        // net 400. An expense category of 150 with expense 500 and net 600 gives expense 350 and
        // net 750.
        val amount = category.amount.absoluteValue
        return if (category.type == IncomeExpenseCategoryType.INCOME) {
            current.copy(
                incomeTotalAmount = current.incomeTotalAmount - amount,
                netAmount = current.netAmount - amount
            )
        } else {
            current.copy(
                expenseTotalAmount = current.expenseTotalAmount - amount,
                netAmount = current.netAmount + amount
            )
        }
    }

    /**
     * SaveIntent only opens the archive sheet and DeleteIntent only closes it. ConfirmationIntent
     * runs the update and CancelIntent runs the archive.
     */
    fun onIntent(intent: IncomeExpenseSettingsArgs) {
        when (intent) {
            is IncomeExpenseSettingsData -> {
                viewModelScope.launch { initialize(intent.categoryId, intent.name, intent.iconName) }
            }
            is EditCategoryIntent -> {
                // Only the icon changes here; save is enabled only if the new state differs from
                // the loaded baseline.
                _uiState.update {
                    val newStates = it.copy(
                        selectedIcon = intent.icon
                    )
                    newStates.copy(isSaveEnabled = hasChanges(newStates))
                }
            }
            is ConfirmNameChange -> {
                confirmNameChange(intent.name)
            }
            is SaveIntent -> {
                _uiState.update {
                    it.copy(showArchiveSheet = true)
                }
            }
            is DeleteIntent -> {
                _uiState.update { it.copy(showArchiveSheet = false) }
            }
            is ConfirmationIntent -> updateCategory()
            is DismissDialog -> {
                _uiState.update { it.copy(nameError = null) }
            }
            is CancelIntent -> {
                archiveCategory()
            }
        }
    }

    private fun updateCategory() {
        // Takes one snapshot of the state, so the name and icon sent are those from when the
        // intent arrived. Because onFailure is inline, the return inside it leaves updateCategory
        // entirely and only nameError is set.
        val state = _uiState.value
        validateCategoryNameUseCase.validate(state.name)
            .onFailure { error ->
                _uiState.update { it.copy(nameError = error.message) }
                return
            }

        // A null icon is sent as "default", the same key initialize falls back to.
        val iconName = state.selectedIcon?.name ?: "default"
        val categoryId = state.categoryId
        if (categoryId.isBlank()) {
            viewModelScope.launch {
                _events.send(MissingCategoryEvent)
            }
            return
        }

        viewModelScope.launch {
            // isSaveEnabled is cleared while saving; on failure it is recomputed from the current
            // state, so unsaved edits are flagged again.
            _uiState.update { it.copy(isLoading = true, isSaveEnabled = false) }
            // Every result the use case emits is handled, so one call can produce more than one
            // event.
            updateCategoryUseCase(
                id = categoryId,
                name = state.name.trim(),
                iconName = iconName
            ).collect { result ->
                result
                    .onSuccess {
                        _uiState.update { it.copy(isLoading = false) }
                        _events.send(CategoryResultEvent.Updated)
                    }
                    .onFailure { error ->
                        _uiState.update { it.copy(isLoading = false, isSaveEnabled = hasChanges(it)) }
                        // If the error has no message, a fixed fallback text is sent instead.
                        _events.send(ErrorEvent(error.message ?: "خطایی رخ داد"))
                    }
            }
        }
    }

    private fun hasChanges(state: IncomeExpenseCategorySettingsUiState): Boolean {
        // Names are compared trimmed. For example, with an original name of "Food", the name "
        // Food " counts as unchanged. A blank name always gives false, even if the icon changed.
        val trim = state.name.trim()
        val nameChanged = trim != state.originalName.trim()
        // Icons are compared by name, and two null icons count as unchanged.
        val iconChanged = state.selectedIcon?.name != state.originalIcon?.name
        return trim.isNotBlank() && (nameChanged || iconChanged)
    }

    private fun confirmNameChange(name: String) {
        // The raw name is validated, but the trimmed name is stored. On failure the name stays as
        // it was, nameError is set and no NameConfirmedEvent is sent.
        validateCategoryNameUseCase.validate(name)
            .onFailure { error ->
                _uiState.update { it.copy(nameError = error.message) }

                return
            }

        _uiState.update {
            val newStates = it.copy(
                name = name.trim(),
                nameError = null)
            newStates.copy(isSaveEnabled = hasChanges(newStates))
        }
        // Sent only after the state holds the confirmed name and the recomputed save flag.
        viewModelScope.launch {
            _events.send(NameConfirmedEvent)
        }
    }

    private fun archiveCategory() {
        // Reads the live categoryId rather than a snapshot.
        val categoryId = _uiState.value.categoryId
        if (categoryId.isBlank()) {
            viewModelScope.launch {
                _events.send(MissingCategoryEvent)
            }
            return
        }

        viewModelScope.launch {
            _uiState.update {
                it.copy(isArchiving = true)
            }
            // On success the sheet closes together with the archiving flag. On failure only the
            // flag clears, so the sheet stays open, and an error with no message gets a fixed
            // fallback text.
            archiveCategoryUseCase.archiveCategory(categoryId).collect {
                it.onSuccess {
                    _uiState.update {
                        it.copy(showArchiveSheet = false, isArchiving = false)
                    }
                    _events.send(CategoryResultEvent.Archived)
                }.onFailure { error ->
                    _uiState.update {
                        it.copy(isArchiving = false)
                    }
                    _events.send(ErrorEvent(error.message ?: "خطا در بایگانی دسته\u200cبندی"))
                }
            }
        }
    }
}
