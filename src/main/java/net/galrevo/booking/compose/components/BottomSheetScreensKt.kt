/*
 * Builds the right-to-left filter and sort bottom sheet for bank accounts and bank transactions.
 * FiltersBottomSheet shows a modal sheet while visible is true and picks its content by sheetKind.
 * It keeps a working copy of FilterState that the chip callbacks update through copy, and it
 * reports that copy, or null, to onFiltersChanged once the sheet has finished hiding. Each content
 * composable places BSHeader above a surface column that holds a filter section. Each section lays
 * out chip groups that turn taps into callbacks, while the header buttons feed onAction and
 * onCancel. The sections draw their current selections from the state they are given, which
 * FiltersBottomSheet fills from filterFlow.
 */
package net.galrevo.booking.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import unnamed.StatusColors

// The YekanBakh font file is not among res/font; the app's regular Persian font stands in.
internal val regularYekanBakh = FontFamily(Font(R.font.dana_fanum_regular))

/**
 * Renders the header with only a title, so both buttons fall back to their string-resource labels
 * and no-op callbacks.
 */
@Composable
@Preview(showBackground = false)
private fun BSHeaderPreview() {
    MaterialTheme {
        BSHeader(
            title = "Title",
        )
    }
}

/**
 * Draws a title row with two buttons below it. subtitle labels the button that runs onAction, and
 * actionText labels the button that runs onCancel. The default labels are read from string
 * resources during composition.
 */
@Composable
internal fun BSHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = stringResource(R.string.oks),
    actionText: String = stringResource(R.string.label_cancel),
    onAction: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // Only the top corners are rounded, by 8dp; the bottom edge stays square against the surface
    // column placed below the header.
    val cornerRadius = 8.dp
    val horizontalPadding = 24.dp
    val verticalPadding = 20.dp
    // Forces right-to-left layout for everything inside, so start means the right edge: the action
    // button sits at the right, and the cancel button sits to its left.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl// Set layout direction to RTL
    ) {

        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    StatusColors.background,
                    shape = RoundedCornerShape(
                        topEnd = cornerRadius, topStart = cornerRadius
                    )
                ),
        ) {
            // The cancel button is constrained against actionRef, so the action button's
            // constraints set the vertical position of both buttons.
            val (titleRef, cancelRef, actionRef) = createRefs()

            Text(
                text = title,
                fontSize = MaterialTheme.typography.headlineSmall.fontSize,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.constrainAs(titleRef) {
                    // The title spans the parent width minus 24dp on each side. fillToConstraints
                    // makes it take exactly that width, so long titles wrap inside it.
                    top.linkTo(parent.top, margin = verticalPadding)
                    start.linkTo(parent.start, margin = horizontalPadding)
                    end.linkTo(parent.end, margin = horizontalPadding)
                    width = Dimension.fillToConstraints
                },
                textAlign = TextAlign.Right,
                fontFamily = regularYekanBakh,
                fontWeight = FontWeight.Bold
            )

            // Cancel Button
            TextButton(
                onClick = onCancel,
                modifier = Modifier.constrainAs(cancelRef) {
                    // Aligned with the action button's top and placed 24dp past its end edge,
                    // which is its left side in RTL. It has no bottom constraint, so it does not
                    // affect the header height.
                    top.linkTo(actionRef.top)
                    start.linkTo(actionRef.end, margin = horizontalPadding)
                }
            ) {
                Text(
                    text = actionText,
                    color = StatusColors.error,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }

            // "O.K." Button (first at the start edge in RTL)
            TextButton(
                onClick = onAction,
                modifier = Modifier.constrainAs(actionRef) {
                    // This chain sets the header height: 20dp, then the title, then 20dp, then the
                    // button, then 20dp to the parent bottom.
                    top.linkTo(titleRef.bottom, margin = verticalPadding)
                    start.linkTo(parent.start, margin = horizontalPadding)
                    bottom.linkTo(parent.bottom, margin = verticalPadding)
                }
            ) {
                Text(
                    text = subtitle,
                    color = StatusColors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
        }
    }
}


/**
 * Shows the sheet only while visible is true. Every close path reports to onFiltersChanged exactly
 * once: the working copy after the action button, and null after cancel or dismissal.
 * onDateChanged is passed straight through to the transaction content and is never stored in the
 * working copy.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FiltersBottomSheet(
    sheetKind: SheetKind,
    visible: Boolean,
    filterFlow: Flow<FilterState>,
    sortFlow: Flow<List<FilterOption>> = flowOf(bankTransactionsFilter),
    onDateChanged: (FilterOption) -> Unit = {},
    onFiltersChanged: (FilterState?) -> Unit,
) {

    // With skipPartiallyExpanded the sheet opens fully, and hide() moves it straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // BankTransactionsDefault is used until filterFlow emits, for both sheet kinds.
    val filtersList by filterFlow.collectAsStateWithLifecycle(FilterState.BankTransactionsDefault)

    // Edits made in the sheet; handed to onFiltersChanged when the action button closes it
    var filterAndSortState by remember(visible) { mutableStateOf(filtersList) }

    // When visible turns false the sheet leaves composition. Because the working copy's remember
    // is keyed on visible, the next true rebuilds the copy from the filtersList value at that
    // moment, and later emissions do not reach it while the sheet stays open.
    if (visible) {

        // Dragging the sheet away or tapping outside reports null, just as the cancel button does.
        ModalBottomSheet(
            onDismissRequest = { onFiltersChanged(null) },
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topEnd = 16.dp, topStart = 16.dp
            ),
            containerColor = StatusColors.sheetBackground,
            tonalElevation = 16.dp,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // Both branches close the sheet the same way: they launch hide() and decide what to
            // report only after that coroutine completes.
            when (sheetKind) {
                SheetKind.BANK_ACCOUNTS_SORT -> FilterAndSortContentBankAccounts(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    state = filtersList,
                    onAction = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion runs when the hide coroutine ends, including by
                            // cancellation. The isVisible check means the working copy is reported
                            // only if the sheet actually reached the hidden state.
                            if (!sheetState.isVisible) onFiltersChanged(filterAndSortState)
                        }
                    }, onCancel = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // Uses the same hide-then-check as the action button, but reports
                            // null, so chip edits made in the sheet are dropped.
                            if (!sheetState.isVisible) onFiltersChanged(null)
                        }
                    },
                    onSortChanged = {
                        filterAndSortState = filterAndSortState.copy(sort = it)
                    }
                )

                // Besides the sort callback, this branch passes sortFlow as the source of the
                // multi-select filter options. It wires filter and date-span chips into the
                // working copy, while custom-date taps go only to onDateChanged.
                SheetKind.BANK_TRANSACTION_SORT_FILTER -> FilterAndSortContentBankTransaction(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    state = filtersList,
                    filterFlow = sortFlow,
                    onAction = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) onFiltersChanged(filterAndSortState)
                        }
                    }, onCancel = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) onFiltersChanged(null)
                        }
                    },
                    onSortChanged = {
                        filterAndSortState = filterAndSortState.copy(sort = it)
                    },
                    onFilterChanged = {
                        filterAndSortState = filterAndSortState.copy(filter = it)
                    },
                    onDateSpanChanged = {
                        filterAndSortState = filterAndSortState.copy(dateSpan = it)
                    },
                    onDateChanged = onDateChanged,
                )
            }


        }
    }
}


/**
 * Stacks the header titled for sorting over a surface column holding only the bank-account sort
 * chips. It adds 16dp of space above the chips and 20dp below them.
 */
@Composable
fun FilterAndSortContentBankAccounts(
    modifier: Modifier = Modifier,
    state: FilterState,
    onAction: () -> Unit = {},
    onCancel: () -> Unit = {},
    onSortChanged: (FilterOption) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BSHeader(
            modifier = Modifier.fillMaxWidth(),
            title = "مرتب‌سازی",
            onAction = onAction,
            onCancel = onCancel,
        )
        // The surface background starts below the header, so the header's rounded colour band
        // stays visually separate from the chip area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(StatusColors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(16.dp))
            FilterSectionBankAccounts(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                onSortChanged = onSortChanged,
            )
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * Renders the transaction content with the default state and the shared filter options as a
 * one-shot flow; every callback stays a no-op.
 */
@Composable
fun FilterAndSortContentBankTransactionPreview() {
    MaterialTheme {
        FilterAndSortContentBankTransaction(
            state = FilterState.BankTransactionsDefault,
            filterFlow = flowOf(bankTransactionsFilter)
        )
    }
}


/**
 * Has the same layout as the bank-account content, with a filters-and-sort title. All four chip
 * callbacks are passed unchanged to FilterSectionBankTransactions.
 */
@Composable
fun FilterAndSortContentBankTransaction(
    modifier: Modifier = Modifier, state: FilterState,
    filterFlow: Flow<List<FilterOption>>, onAction: () -> Unit = {}, onCancel: () -> Unit = {},
    onFilterChanged: (List<FilterOption>) -> Unit = {},
    onSortChanged: (FilterOption) -> Unit = {},
    onDateSpanChanged: (FilterOption) -> Unit = {},
    onDateChanged: (FilterOption) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BSHeader(
            modifier = Modifier.fillMaxWidth(),
            title = "فیلترها و مرتب‌سازی",
            onAction = onAction,
            onCancel = onCancel
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(StatusColors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Spacer(Modifier.height(16.dp))
            FilterSectionBankTransactions(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                filterFlow = filterFlow,
                onFilterChanged = onFilterChanged,
                onSortChanged = onSortChanged,
                onDateSpanChanged = onDateSpanChanged,
                onDateChanged = onDateChanged,
            )
            Spacer(Modifier.height(20.dp))
        }

    }
}

/**
 * A single sort group built from bankAccountsSorts, with state.sort preselected; each tap is
 * forwarded unchanged to onSortChanged.
 */
@Composable
internal fun FilterSectionBankAccounts(
    modifier: Modifier = Modifier,
    state: FilterState,
    onSortChanged: (FilterOption) -> Unit = {}
) {
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl// Set layout direction to RTL
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            BSChipsSingleSelect(
                title = stringResource(R.string.sort_label),
                options = bankAccountsSorts,
                option = state.sort,
                onOptionSelect = onSortChanged,
            )

        }
    }
}

/**
 * Lays out three groups in RTL: filter options with multiple selection, a single sort, and a
 * single date span. Custom-date taps go to a separate callback.
 */
@Composable
internal fun FilterSectionBankTransactions(
    modifier: Modifier = Modifier,
    state: FilterState,
    filterFlow: Flow<List<FilterOption>>,
    onFilterChanged: (List<FilterOption>) -> Unit = {},
    onSortChanged: (FilterOption) -> Unit = {},
    onDateSpanChanged: (FilterOption) -> Unit = {},
    onDateChanged: (FilterOption) -> Unit = {},
) {

    // The custom-date entry is replaced by the state's chosen span, if any
    val dateSpanList = remember {
        // remember has no key, so this list is built once when the section enters composition, and
        // later changes to state.dateSpan do not rebuild it. When dateSpan is null the shared list
        // is used as is; otherwise whatever span the state holds takes the slot of the entry whose
        // order equals CUSTOM_DATE_ORDER.
        if (state.dateSpan == null)
            dateSpanList
        else dateSpanList.map { item ->
            if (item.order == CUSTOM_DATE_ORDER)
                state.dateSpan
            else item
        }
    }


    // The filter options come from filterFlow, showing bankTransactionsFilter until its first
    // emission.
    val txList by filterFlow.collectAsStateWithLifecycle(bankTransactionsFilter)
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl // Set layout direction to RTL
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The preselection comes from state.filter, and each change hands the whole selected
            // list to onFilterChanged rather than a single toggled option.
            BSChipsMultiSelect(
                title = stringResource(R.string.filter_based_on),
                options = txList,
                selected = state.filter,
                onSelectionChange = onFilterChanged,
            )

            BSChipsSingleSelect(
                title = stringResource(R.string.sort_label),
                options = bankTransactionsSorts,
                option = state.sort,
                onOptionSelect = onSortChanged,
            )
            // The route depends on order. A chip whose order equals CUSTOM_DATE_ORDER goes to
            // onDateChanged, and any other chip goes to onDateSpanChanged. Inside
            // FiltersBottomSheet, a preset tap therefore sets the working copy's dateSpan, while a
            // custom tap reaches only the outer onDateChanged.
            BSChipsSingleSelect(
                title = stringResource(R.string.date_label),
                options = dateSpanList,
                option = state.dateSpan,
                onOptionSelect = {

                    if (it.order == CUSTOM_DATE_ORDER)
                        onDateChanged(it)
                    else onDateSpanChanged(it)
                },
            )
        }

    }
}
