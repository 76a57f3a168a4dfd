/*
 * Builds a screen over a paged list of bank transactions. It picks one of three states: a
 * full-screen spinner, an empty page, or a header with either a "not found" page or the list. The
 * screen collects the paging flow, the count flow and the UI-state flow once at the top. Every
 * branch reads those collected values, and the header and sheet callbacks go back to the caller.
 * `ShowTransactionsList` draws date headers and transaction rows, a scroll-to-top button and an
 * optional row of two action buttons. `showAsCamelCasePrice` is a separate helper that formats
 * text with a small currency suffix.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.BankTransactionListItem
import net.galrevo.booking.compose.components.DateHeader
import net.galrevo.booking.compose.components.EmptyPageLayoutCompose
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.compose.components.FiltersBottomSheet
import net.galrevo.booking.compose.components.RghmButtonGreen
import net.galrevo.booking.compose.components.RghmButtonRed
import net.galrevo.booking.compose.components.SheetKind
import net.galrevo.booking.compose.ui.AnalyticWidgetNoFilter
import unnamed.BankAccountsUiState
import unnamed.DateItem
import unnamed.ScreenBackgroundColor
import unnamed.ScrollTopButtonColor
import unnamed.TabState
import unnamed.TransactionEntry
import unnamed.TransactionWithBillPartnerNameBookName

/**
 * Derives the visible branch from the paging load state, the item count and the current filter, so
 * it needs no state flag of its own. Its callbacks are routed through `rememberUpdatedState`, so
 * lambdas built in earlier compositions still call the newest callbacks. `onRestore` and
 * `onMoreClick` are used directly instead.
 */
@Composable
fun BankTransactionsScreen(
        transactions: Flow<PagingData<TransactionEntry>>,
        countFlow: Flow<Long>,
        analyticsFlow: Flow<SummaryState>,
        filterOptionsFlow: Flow<FilterState>,
        selectedFiltersFlow: Flow<List<FilterOption>>,
        title: String,
        searchState: TabState,
        filterState: StateFlow<BankAccountsUiState>,
        onWidgetItemClick: (String) -> Unit,
        onRestore: (String) -> Unit,
        onCreate: () -> Unit,
        onBack: () -> Unit,
        onTransactionTapped: (TransactionWithBillPartnerNameBookName) -> Unit,
        onFilterStateSelected: (FilterState) -> Unit = {},
        onFilterRemoved: (FilterOption) -> Unit = {},
        onFilterSelected: (FilterOption) -> Unit = {},
        selectedIndex: Int = 3,
        onMoreClick: () -> Unit = {},
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
) {
    // This shadows the `filterState` parameter. From here on the name is the collected `State`,
    // and `filterState.value` is the current `BankAccountsUiState`.
    val filterState = filterState.collectAsStateWithLifecycle()
    // Reads 0 until `countFlow` first emits. Later it is narrowed with `toInt()`, which keeps only
    // the low 32 bits of the Long.
    val count = countFlow.collectAsStateWithLifecycle(initialValue = 0L)
    val items = transactions.collectAsLazyPagingItems()
    // Controls whether the filter sheet is visible. Because it uses plain `remember`, the flag is
    // kept across recompositions but is not saved across activity recreation.
    val showFilterSheet = remember { mutableStateOf(false) }
    // Plain reads; they keep this scope observing both values.
    items.itemCount
    count.value

    // Each delegate always returns the callback passed in the latest composition, even when read
    // inside a lambda that was created earlier.
    val currentOnWidgetItemClick by rememberUpdatedState(onWidgetItemClick)
    val currentOnCreate by rememberUpdatedState(onCreate)
    val currentOnBack by rememberUpdatedState(onBack)
    val currentOnTransactionTapped by rememberUpdatedState(onTransactionTapped)
    val currentOnFilterStateSelected by rememberUpdatedState(onFilterStateSelected)
    val currentOnFilterRemoved by rememberUpdatedState(onFilterRemoved)
    val currentOnFilterSelected by rememberUpdatedState(onFilterSelected)
    val currentOnPrimaryAction by rememberUpdatedState(onPrimaryAction)
    val currentOnSecondaryAction by rememberUpdatedState(onSecondaryAction)

    // The header's archive icon on an archived account: its restore
    val restoreArchived: () -> Unit = { filterState.value.bankAccount?.let { onRestore(it.id.toHexString()) } }
    // Rebuilt on every recomposition from the current account. The account name is set in the bold
    // font and followed by a fixed sentence. It is passed only to the header widgets.
    val archivedMessage = buildAnnotatedString {
        withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.dana_fanum_bold)))) {
            append(filterState.value.bankAccount?.name)
        }
        append(" \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0634\u062f\u0647\u200c \u0627\u0633\u062a \u0648 \u0641\u0642\u0637 \u0627\u0645\u06a9\u0627\u0646 \u0645\u0634\u0627\u0647\u062f\u0647 \u0622\u0646 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f. \u0628\u0631\u0627\u06cc \u0627\u0639\u0645\u0627\u0644 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0628\u0627\u06cc\u062f \u0627\u0628\u062a\u062f\u0627 \u0622\u0646 \u0631\u0627 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u06a9\u0646\u06cc\u062f")
    }
    // Keyed on `itemCount`, so the state is recreated with a fresh value whenever the count
    // changes. In practice it always equals `itemCount == 0`. Only the list branch passes it to
    // the header.
    val isListEmpty = remember(items.itemCount) { mutableStateOf(items.itemCount == 0) }

    // The scaffold's inner padding is applied inside the empty and list branches but not the
    // loading branch. The loading dim layer therefore covers the whole scaffold area.
    Scaffold(modifier = Modifier.fillMaxSize().background(ScreenBackgroundColor)) { paddings ->
        val isLoading = items.loadState.refresh is LoadState.Loading
        val showEmptyPage = !isLoading && items.itemCount == 0 &&
                filterState.value.filterState == FilterState.BankTransactionsDefault
        // Loading is checked first, so a refresh with no rows shown always shows the spinner; a
        // refresh over shown rows keeps the list and its overlay. The string keys must match the
        // branch labels in the when below.
        Crossfade(
                targetState = if (isLoading && items.itemCount == 0) "loading" else if (showEmptyPage) "empty" else "list",
                label = "transactions_state_crossfade",
        ) { state ->
            when (state) {
                "loading" -> {
                    // Reached only when a refresh is running and no rows are loaded yet. With no
                    // header shown, the spinner replaces everything.
                    Box(
                            modifier = Modifier.fillMaxSize().background(colorResource(R.color.dimColor)),
                            contentAlignment = Alignment.Center,
                    ) { CircularProgressIndicator() }
                }
                "empty" -> {
                    // Reached only when no refresh is running, the list has zero items and the
                    // filter is the default one. For example, an account with no transactions and
                    // no filter lands here.
                    Box(modifier = Modifier.fillMaxSize().padding(paddings)) {
                        Column(modifier = Modifier.background(ScreenBackgroundColor).fillMaxSize()) {
                            // The arguments are positional, so their order must match the widget's
                            // signature. `takeIf` passes `restoreArchived` only for a deleted
                            // account and null otherwise. The empty flag is the literal true here.
                            AnalyticWidgetNoFilter(
                                    Modifier,
                                    filterState.value,
                                    count.value.toInt(),
                                    title,
                                    "\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u0634\u0631\u062d\u060c \u0645\u0628\u0644\u063a\u060c \u0645\u0634\u062a\u0631\u06cc",
                                    searchState,
                                    true,
                                    analyticsFlow,
                                    currentOnWidgetItemClick,
                                    { showFilterSheet.value = true },
                                    currentOnPrimaryAction,
                                    restoreArchived.takeIf { filterState.value.deleted },
                                    { filterState.value.bankAccount?.let { onRestore(it.id.toHexString()) } },
                                    archivedMessage,
                                    currentOnFilterRemoved,
                                    filterState.value.deleted,
                                    true,
                                    false,
                                    !filterState.value.deleted,
                            )
                            // `weight(1f)` gives this page the space left below the header. For a
                            // deleted account the description is blank and the button is hidden.
                            // Otherwise the button calls the back callback.
                            EmptyPageLayoutCompose(
                                    Modifier.weight(1f),
                                    stringResource(R.string.no_content_bank_transactions_title),
                                    if (filterState.value.deleted) "" else stringResource(R.string.no_content_bank_transaction_description),
                                    stringResource(R.string.register_current_deposit),
                                    onClick = currentOnBack,
                                    imageRes = R.drawable.empty_page_bank_transactions,
                                    showButton = !filterState.value.deleted,
                            )
                        }
                    }
                }
                else -> {
                    // Reached when rows exist, when a refresh runs over rows already shown, or
                    // when a non-default filter matches nothing. For example, a filter with zero
                    // matches gives loading false and count 0, but it is not the default filter,
                    // so `showEmptyPage` is false and this branch shows the "not found" page
                    // below.
                    Box(modifier = Modifier.fillMaxSize().padding(paddings)) {
                        Column(modifier = Modifier.background(ScreenBackgroundColor).fillMaxSize()) {
                            // Same as the empty branch's header, except the empty flag comes from
                            // `isListEmpty`. It also receives `selectedIndex` (default 3) as
                            // `onboardingCount`, and `onMoreClick` as `onOnboardingShown`.
                            AnalyticWidgetNoFilter(
                                    Modifier,
                                    filterState.value,
                                    count.value.toInt(),
                                    title,
                                    "\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u0634\u0631\u062d\u060c \u0645\u0628\u0644\u063a\u060c \u0645\u0634\u062a\u0631\u06cc",
                                    searchState,
                                    isListEmpty.value,
                                    analyticsFlow,
                                    currentOnWidgetItemClick,
                                    { showFilterSheet.value = true },
                                    currentOnPrimaryAction,
                                    restoreArchived.takeIf { filterState.value.deleted },
                                    { filterState.value.bankAccount?.let { onRestore(it.id.toHexString()) } },
                                    archivedMessage,
                                    currentOnFilterRemoved,
                                    filterState.value.deleted,
                                    true,
                                    false,
                                    !filterState.value.deleted,
                                    onboardingCount = selectedIndex,
                                    onOnboardingShown = onMoreClick,
                            )
                            // A filtered query with no rows shows a fixed "not found" page without
                            // a button, instead of an empty list.
                            if (filterState.value.filterState != FilterState.BankTransactionsDefault && items.itemCount == 0) {
                                EmptyPageLayoutCompose(
                                        Modifier.fillMaxSize(),
                                        "\u0647\u06cc\u0686 \u062a\u0631\u0627\u06a9\u0646\u0634\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!",
                                        "",
                                        imageRes = R.drawable.empty_page_not_found,
                                        showButton = false,
                                )
                            } else {
                                // `weight(1f)` makes the list take the height left under the
                                // header. The action buttons are hidden for a deleted account.
                                ShowTransactionsList(
                                        modifier = Modifier.fillMaxWidth().weight(1f),
                                        items = items,
                                        showActions = !filterState.value.deleted,
                                        onSave = currentOnCreate,
                                        onCancel = currentOnBack,
                                        onTap = currentOnTransactionTapped,
                                )
                            }
                        }
                        // Placed in the `Box` after the `Column`, so it is composed over the
                        // header and list. Its visibility follows `showFilterSheet`.
                        FiltersBottomSheet(
                                SheetKind.BANK_TRANSACTION_SORT_FILTER,
                                showFilterSheet.value,
                                filterOptionsFlow,
                                selectedFiltersFlow,
                                { option ->
                                    showFilterSheet.value = false
                                    // The sheet closes before the chosen option is forwarded, so
                                    // the caller's handling runs with the sheet already hidden.
                                    currentOnFilterSelected(option)
                                },
                                { selected ->
                                    showFilterSheet.value = false
                                    // A null result only closes the sheet and reports nothing to
                                    // the caller.
                                    if (selected != null) {
                                        currentOnFilterStateSelected(selected)
                                    }
                                },
                        )
                        // The overlay flag lives only while the list branch is composed. The
                        // `LaunchedEffect` reruns each time `isRefreshing` flips and is evaluated
                        // after composition, so the overlay appears one frame after a refresh
                        // starts. For example, a refresh that starts with 20 rows sets it to true,
                        // and the end of that refresh sets it back to false.
                        val showRefreshOverlay = remember { mutableStateOf(false) }
                        val isRefreshing = items.loadState.refresh is LoadState.Loading
                        LaunchedEffect(isRefreshing) {
                            showRefreshOverlay.value = isRefreshing && items.itemCount > 0
                        }
                        // Composed last in the `Box`, so the dim layer and spinner sit above the
                        // list, header and sheet.
                        if (showRefreshOverlay.value) {
                            Box(
                                    modifier = Modifier.fillMaxSize().background(colorResource(R.color.dimColor)),
                                    contentAlignment = Alignment.Center,
                            ) { CircularProgressIndicator() }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the paged items in a lazy column. A floating button scrolls back to the top once the
 * first item is off screen, and an optional row of two buttons sits at the bottom.
 */
@Composable
fun ShowTransactionsList(
        modifier: Modifier = Modifier,
        items: LazyPagingItems<TransactionEntry>,
        showActions: Boolean = true,
        onSave: () -> Unit,
        onCancel: () -> Unit,
        onTap: (TransactionWithBillPartnerNameBookName) -> Unit
) {
    Box(modifier = modifier) {
        // Despite its name, this is true as soon as the first visible index is above 0. It is
        // reassigned on every recomposition of this scope.
        val isScrolledToEnd = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // With `derivedStateOf`, this scope recomposes only when the index changes, not on every
        // pixel of scroll.
        val firstVisibleItemIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
        isScrolledToEnd.value = firstVisibleItemIndex > 0

        // The 96dp bottom padding lets the last rows scroll clear of the bottom button row.
        LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = 96.dp)
        ) {
            // Each key includes the index, so keys stay unique even if the same date or
            // transaction id appears twice. For example, a date header at index 0 gets the key
            // "date_<date>_0". Calling `items[index]` here also reports the access to Paging, just
            // as the item content does.
            items(
                    count = items.itemCount,
                    key = { index ->
                        when (val item = items[index]) {
                            is DateItem -> "date_${item.date}_$index"
                            is TransactionWithBillPartnerNameBookName -> "transaction_${item.transaction.id}_$index"
                            else -> "transaction_$index"
                        }
                    }
            ) { index ->
                when (val item = items[index]) {
                    is DateItem -> {
                        // `animateItem` uses the keys above to animate rows when they move.
                        DateHeader(item.date, Modifier.animateItem())
                    }
                    is TransactionWithBillPartnerNameBookName -> {
                        BankTransactionListItem(Modifier.animateItem(), item, onTap)
                    }
                    // Placeholders that are not yet loaded render nothing. Because this `when` is
                    // a statement, entries of any other type are skipped as well.
                    null -> {}
                }
            }
        }

        // Anchored at the bottom start. The 56dp vertical padding lifts it above the button row.
        AnimatedVisibility(
                visible = isScrolledToEnd.value,
                modifier = Modifier.align(Alignment.BottomStart).padding(horizontal = 16.dp, vertical = 56.dp),
        ) {
            // `scrollToItem` is a suspend function, so it runs in the remembered composition
            // scope. It jumps to the top without animation.
            FloatingActionButton(
                    onClick = {
                        coroutineScope.launch { listState.scrollToItem(0) }
                    },
                    modifier = Modifier.padding(16.dp),
                    shape = MaterialTheme.shapes.large,
                    containerColor = ScrollTopButtonColor,
            ) { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null) }
        }
        // The caller passes false for a deleted account, which removes both buttons.
        if (showActions) {
            ActionButtonsRow(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    onRight = onSave,
                    onLeft = onCancel
            )
        }
    }
}

/**
 * `onRight` drives the red button and `onLeft` the green one. `ShowTransactionsList` passes its
 * `onSave` as `onRight` and its `onCancel` as `onLeft`.
 */
@Composable
fun ActionButtonsRow(modifier: Modifier = Modifier, onRight: () -> Unit, onLeft: () -> Unit) {
    Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Both buttons use `weight(1f)`, so they split the width left after the 8dp spacer
        // equally.
        RghmButtonRed(modifier = Modifier.weight(1f), onClick = onRight, text = "برداشت")
        Spacer(modifier = Modifier.width(8.dp))
        RghmButtonGreen(modifier = Modifier.weight(1f), onClick = onLeft, text = "واریز")
    }
}

/**
 * Appends the receiver text, a space, and then `currency` in 8sp bold. For example, "12,000" with
 * currency "X" gives "12,000 X", where only the "X" is small.
 */
fun String.showAsCamelCasePrice(currency: String): AnnotatedString {
    return buildAnnotatedString {
        append(this@showAsCamelCasePrice)
        append(" ")
        withStyle(
                style =
                        SpanStyle(
                                fontSize = 8.sp,
                                fontFamily = FontFamily(Font(R.font.dana_fanum_bold)),
                        ),
        ) { append(currency) }
    }
}
