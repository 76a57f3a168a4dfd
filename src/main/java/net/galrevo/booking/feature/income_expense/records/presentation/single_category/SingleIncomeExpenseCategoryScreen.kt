/*
 * Shows one income or expense category's records as a paged list, with a search and filter header,
 * an archived-category banner, a record detail sheet and a filter sheet. The list view model
 * supplies screen state, the paged records, a focused record id and one-shot events. The detail
 * view model drives the record sheet and its attachments. The LaunchedEffect blocks turn state
 * changes from both view models into one-time actions: snackbars, scrolling, loading attachments,
 * asking the host to confirm a delete, and leaving after a restore. The filter sheet edits local
 * drafts, and only its apply action sends them to the view model.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import net.galrevo.booking.compose.ui.LoadingStatusDialog
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.IncomeExpenseRecordDetailBottomSheet
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.ArchivedCategoryBanner
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.IncomeExpenseSingleCategoryList
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryActiveFiltersRow
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryAnalyticHeader
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryEmptyPage
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryFilterBottomSheet
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.IncomeExpenseCategoryEvent
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel
import unnamed.AppSnackbarHost
import unnamed.ColorPalette
import unnamed.IncomeExpenseRecordDetails
import unnamed.TransactionListSortOrder

/**
 * Navigation, editing and the delete confirmation dialog belong to the caller; this screen only
 * calls the lambdas it is given.
 */
@Composable
fun SingleIncomeExpenseCategoryScreen(
    model: SingleIncomeExpenseCategoryViewModel,
    mainModel: IncomeExpenseViewModel,
    recordDetailViewModel: IncomeExpenseRecordDetailViewModel,
    onAddRecord: (IncomeExpenseCategoryType) -> Unit,
    onEditRecord: (IncomeExpenseRecordDetails) -> Unit,
    onDeleteRecord: (onConfirm: () -> Unit, onCancel: () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val detailSheetState by recordDetailViewModel.detailSheetState.collectAsStateWithLifecycle()
    val attachmentPhotos by recordDetailViewModel.attachmentPhotos.collectAsStateWithLifecycle()
    // itemCount grows as more pages arrive, so effects keyed on it run again after each page load.
    val items = model.recordsFlow.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    val focusedId by model.focusedRecordId.collectAsStateWithLifecycle()
    // Remembered so it lasts across recompositions; the event collector and the detail-error
    // effect share it, and the snackbar host drawn at the end displays it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so it starts once and collects for as long as the screen stays composed.
    // Because showSnackbar suspends until the snackbar closes, later events wait their turn; event
    // types other than ShowError are ignored.
    LaunchedEffect(Unit) {
        model.events.collect { event ->
            if (event is IncomeExpenseCategoryEvent.ShowError) snackbarHostState.showSnackbar(event.message)
        }
    }

    // Scroll to the focused record once it is present in the loaded pages
    LaunchedEffect(items.itemCount, focusedId) {
        // Runs again whenever itemCount changes, so a record on a later page is found once that
        // page loads. For example, with 20 items loaded and the focused record at position 27, the
        // first run finds -1 and does nothing; after the next page brings the count to 40, it
        // finds 27 and scrolls there.
        val id = focusedId ?: return@LaunchedEffect
        val index = (0 until items.itemCount).indexOfFirst {
            // peek reads a loaded item without triggering another page load, unlike get; positions
            // that are not loaded yet return null and never match.
            items.peek(it)?.id == id
        }
        if (index >= 0) listState.animateScrollToItem(index)
    }

    LaunchedEffect(items.loadState.refresh) {
        // When a refresh ends, for example after a new search or filter, the list jumps back to
        // the top. It skips this while a focused record is pending so the two scrolls don't
        // compete.
        if (items.loadState.refresh is LoadState.NotLoading && focusedId == null) {
            listState.scrollToItem(0)
        }
    }

    LaunchedEffect(items.loadState) {
        model.handlePagingLoadStates(items.loadState)
    }

    // Clearing the error only after showSnackbar returns resets the key, so the same message can
    // trigger this effect again later.
    LaunchedEffect(detailSheetState.errorMessage) {
        val message = detailSheetState.errorMessage
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            recordDetailViewModel.clearDetailSheetError()
        }
    }

    // Keyed on the photos as well as visibility so a reload of the same sheet loads the new
    // attachments; a hidden sheet or a record without photos clears them.
    LaunchedEffect(detailSheetState.isVisible, detailSheetState.details?.photos) {
        val photos = detailSheetState.details?.photos
        if (detailSheetState.isVisible && photos != null) {
            recordDetailViewModel.loadAttachments(photos)
        } else {
            recordDetailViewModel.clearAttachments()
        }
    }

    // The sheet's delete button asks first; the host's dialog confirms or cancels.
    LaunchedEffect(detailSheetState.showDeleteConfirmation) {
        if (detailSheetState.showDeleteConfirmation) {
            // The effect runs only when the flag changes, so the flag must go back to false before
            // another delete request reaches the host.
            onDeleteRecord(recordDetailViewModel::onConfirmDelete, recordDetailViewModel::onCancelDelete)
        }
    }

    // Leaves the screen first, then calls onRestoredHandled, so isRestored is acted on once per change.
    LaunchedEffect(uiState.isRestored) {
        if (uiState.isRestored) {
            onBack()
            model.onRestoredHandled()
        }
    }

    val refresh = items.loadState.refresh
    val isBusy = uiState.isLoading || refresh is LoadState.Loading
    // True when any narrowing is set: non-blank search text, a selected status, either date bound,
    // or a sort order other than NEWEST. For example, a blank search and no filters with sort
    // OLDEST still counts as active.
    val hasActiveFilter = !(uiState.searchQuery.isBlank() &&
        uiState.filter.selectedStatuses.isEmpty() &&
        uiState.filter.fromDate == null &&
        uiState.filter.toDate == null &&
        uiState.sort == TransactionListSortOrder.NEWEST)
    // No spinner after a failed refresh, so an error with zero items goes to the empty-page
    // branches below.
    val showLoading = items.itemCount == 0 && isBusy && refresh !is LoadState.Error
    // The plain empty page appears only when nothing is loading and nothing narrows the list. Zero
    // results under filters is handled by the third when-branch.
    val showEmpty = items.itemCount == 0 && !isBusy && !hasActiveFilter
    // The header stays visible when filters return no rows, so the user can still reach the search
    // field and the filter chips to clear them.
    val showHeader = items.itemCount > 0 || isBusy || hasActiveFilter
    val isArchived = uiState.fromArchived

    var filterSheetVisible by remember { mutableStateOf(false) }
    // Keyed on the committed filter and sort, so each draft resets whenever the view model's
    // values change.
    var filterDraft by remember(uiState.filter) { mutableStateOf(uiState.filter) }
    var sortDraft by remember(uiState.sort) { mutableStateOf(uiState.sort) }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.background),
        snackbarHost = {},
    ) { paddingValues ->
        if (uiState.isRestoreLoading) {
            // Drawn over the content while a restore is running.
            LoadingStatusDialog("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc")
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.background)
                .padding(paddingValues),
        ) {
            if(isArchived) {
                // Only archived categories show this banner, and its action starts the restore.
                ArchivedCategoryBanner(
                    uiState.title,
                    { model.restoreCategory() },
                )
            }
            AnimatedVisibility(
                visible = showHeader,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                Column(
                    modifier = Modifier
                        .animateContentSize(animationSpec = tween(200)),
                ) {
                    SingleCategoryAnalyticHeader(
                        uiState,
                        model::onSearch,
                        model::onReportClick,
                        {
                            // Copies the committed values into the drafts before opening, so edits
                            // left in a dismissed sheet don't reappear.
                            filterDraft = uiState.filter
                            sortDraft = uiState.sort
                            filterSheetVisible = true
                        },
                    )
                    // Each chip action changes the committed filter or sort directly, without the
                    // drafts. A status chip removes only its own status, and the date chip clears
                    // both bounds together with selectedDateRange.
                    SingleCategoryActiveFiltersRow(
                        uiState.filter,
                        uiState.sort,
                        { value ->
                            model.onFilterChanged(
                                uiState.filter.copy(selectedStatuses = uiState.filter.selectedStatuses - value)
                            )
                        },
                        {
                            model.onFilterChanged(
                                uiState.filter.copy(fromDate = null, toDate = null, selectedDateRange = null)
                            )
                        },
                        { model.onSortChanged(TransactionListSortOrder.NEWEST) },
                    )
                }
            }
            // weight(1f) gives this box all the height left under the banner and header.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Order matters: the spinner wins, then the plain empty page. Zero items with an
                // active filter reaches the third branch, which passes true. Only a non-empty list
                // reaches the else branch.
                when {
                    showLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    showEmpty -> SingleCategoryEmptyPage(
                        uiState.categoryType,
                        uiState.title,
                        false,
                        uiState.fromArchived,
                        { onAddRecord(uiState.categoryType) },
                        Modifier.padding(top = 40.dp),
                    )
                    items.itemCount == 0 -> SingleCategoryEmptyPage(
                        uiState.categoryType,
                        uiState.title,
                        true,
                        uiState.fromArchived,
                        { onAddRecord(uiState.categoryType) },
                        Modifier.padding(top = 40.dp),
                    )
                    else -> IncomeExpenseSingleCategoryList(
                        items,
                        uiState.categoryType,
                        {
                            // Archived categories can't receive new records, so the list's add
                            // action does nothing for them.
                            if (!isArchived) {
                                onAddRecord(uiState.categoryType)
                            }
                        },
                        recordDetailViewModel::onRecordClick,
                        mainModel::getIconRes,
                        listState,
                        focusedId,
                        { model.consumeFocus() },
                        Modifier.fillMaxSize(),
                        isArchived,
                    )
                }
            }
        }
    }

    if (detailSheetState.isVisible) {
        // Only the detail sheet is forced to left-to-right; the rest of the screen keeps the
        // inherited direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            IncomeExpenseRecordDetailBottomSheet(
                detailSheetState,
                recordDetailViewModel::onDismissDetailSheet,
                recordDetailViewModel::onDeleteClick,
                {
                    val details = detailSheetState.details
                    // With no loaded details, the edit action does nothing.
                    if (details != null) {
                        onEditRecord(details)
                    }
                },
                { capture -> recordDetailViewModel.onShareClick(capture) },
                recordDetailViewModel::onShareCaptureFailed,
                attachmentPhotos,
                mainModel::getIconRes,
            )
        }
    }

    // Scaffold's own snackbarHost is empty. This host is drawn after the scaffold and the sheets,
    // across the full width below the status bar.
    AppSnackbarHost(snackbarHostState, Modifier.fillMaxWidth().statusBarsPadding())

    // Always composed; visibility is passed in as a parameter. Apply sends the filter first, then
    // the sort, and closes the sheet. Dismiss only closes it, and the next open resets the drafts.
    SingleCategoryFilterBottomSheet(
        filterSheetVisible,
        filterDraft,
        sortDraft,
        { filterDraft = it },
        { sortDraft = it },
        {
            model.onFilterChanged(filterDraft)
            model.onSortChanged(sortDraft)
            filterSheetVisible = false
        },
        { filterSheetVisible = false },
    )
}
