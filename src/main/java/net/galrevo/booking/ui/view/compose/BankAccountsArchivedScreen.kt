/*
 * Renders the archived bank accounts page, collecting the paged accounts, their count and the UI
 * state from flows and sending user actions out through the callback parameters. A crossfade
 * chooses between a spinner, an empty page and the list page. The list page stacks a warning
 * banner, the search and sort bar and the accounts list in a right-to-left layout. A local flag
 * opens the filters sheet from the search bar, and each sheet callback closes it again, forwarding
 * an applied filter state only when it is non-null. InfoBanner and SearchBarWithFilterAndSort can
 * also be used on their own, and a preview renders the bar with the default state.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.EmptyPageLayoutCompose
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.compose.components.FiltersBottomSheet
import net.galrevo.booking.compose.components.SheetKind
import net.galrevo.booking.compose.components.TextRegular14
import net.galrevo.booking.compose.ui.FiltersContainer
import net.galrevo.booking.compose.ui.SearchAndOptionsWidget
import unnamed.BankAccountWithBalance
import unnamed.BankAccountsUiState
import unnamed.ColorPalette

/**
 * Takes flows rather than plain values and collects them itself, so recomposition follows new
 * emissions; the two filter callbacks default to no-ops, so callers that omit them still get a
 * working sheet that only opens and closes.
 */
@Composable
fun BankAccountsArchivedScreen(
    bankAccounts: Flow<PagingData<BankAccountWithBalance>>,
    bankAccountsCount: Flow<Int>,
    filtersFlow: Flow<FilterState>,
    pageState: StateFlow<BankAccountsUiState>,
    onSearchQueryChanged: (String) -> Unit,
    onBankAccountOpened: (BankAccountWithBalance) -> Unit,
    onFilterStateChanged: (FilterState) -> Unit = {},
    onFilterOptionSelected: (FilterOption) -> Unit = {}
) {
    // The refresh load state and item count of these paged items choose the page below, and the
    // list branch hands the same items to AccountsList.
    val lazyTransactionItems = bankAccounts.collectAsLazyPagingItems()
    // The total shown in the search bar reads 0 until the count flow emits its first value.
    val transactionCount by bankAccountsCount.collectAsStateWithLifecycle(initialValue = 0)
    // This flag controls whether the filters sheet is open: the search bar's options button sets
    // it, and either sheet callback clears it, and remember keeps it across recompositions.
    var showFilters by remember { mutableStateOf(false) }
    // The filterState of the collected UI state separates the empty page from the not-found page,
    // and the search bar passes the whole state on to the filter chips.
    val uiState by pageState.collectAsStateWithLifecycle()
    // The onFiltersChanged lambda reads this holder's value when it runs, so it calls the latest
    // onFilterStateChanged even if the sheet still holds an older lambda.
    val onSearchState = rememberUpdatedState(onSearchQueryChanged)
    // Unlike the filter holder, this and the search and option holders are read with .value during
    // composition below, so their callee receives the callback that was current at that
    // recomposition.
    val onAccountClickState = rememberUpdatedState(onBankAccountOpened)
    val onFilterAppliedState = rememberUpdatedState(onFilterStateChanged)
    val onFilterOptionState = rememberUpdatedState(onFilterOptionSelected)
    // The banner text is rebuilt on every composition: its first word is wrapped in a span with
    // the bold font, and the rest of the sentence is appended without a span style.
    val inboxInfo = buildAnnotatedString {
        withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.dana_fanum_bold)))) {
            append("حساب‌های")
        }
        append(" زیر بایگانی شده‌اند و فقط امکان مشاهده آن‌ها وجود دارد.")
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { innerPadding ->
        // Which page the crossfade shows: "loading", "empty" or "list"
        val listState = when {
            // Loading is checked first, so while a refresh runs the spinner shows even if items
            // from an earlier load are still counted.
            lazyTransactionItems.loadState.refresh is LoadState.Loading -> "loading"
            // The empty page appears only with zero items under the default filter; for example,
            // zero items with a default filterState give "empty", while three items give "list".
            lazyTransactionItems.itemCount == 0 && uiState.filterState == FilterState.BankAccountsDefault -> "empty"
            // A filtered search with zero results still maps to "list", where the branch below
            // swaps the list for the not-found page.
            lazyTransactionItems.itemCount == 0 -> "list"
            else -> "list"
        }

        // Changing the target string fades the old page out and the new one in; the label only
        // names this animation for tooling.
        Crossfade(
            targetState = listState,
            label = "transactions_state_crossfade"
        ) { state ->
            when (state) {
                "loading" -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                "empty" -> EmptyPageLayoutCompose(
                    modifier = Modifier.fillMaxSize(),
                    title = "لیست حساب‌های بایگانی شده در اینجا نمایش داده می‌شود!",
                    description = " برای نمایش لیست، ابتدا حساب مورد نظر را بایگانی کنید.",
                    buttonText = null,
                    imageRes = R.drawable.empty_page_books_archive,
                    showButton = false
                )
                else -> if (uiState.filterState != FilterState.BankAccountsDefault && lazyTransactionItems.itemCount == 0) {
                    // This page shows when a non-default filter matches nothing, with an empty
                    // description, and it replaces the banner and search bar too.
                    EmptyPageLayoutCompose(
                        modifier = Modifier.fillMaxSize(),
                        title = "هیچ حسابی یافت نشد!",
                        description = "",
                        imageRes = R.drawable.empty_page_not_found,
                        showButton = false
                    )
                } else {
                    // Of the three pages, only this list page applies the Scaffold's innerPadding.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .background(ColorPalette.background)
                    ) {
                        // Right-to-left layout covers both the column and the sheet, so
                        // Start-aligned content sits on the right.
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                            Column(
                                modifier = Modifier
                                    .background(ColorPalette.surface)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.Top
                            ) {
                                // The banner is used without its action button, so it only
                                // displays the archived notice.
                                InfoBanner(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 15.dp),
                                    string = inboxInfo,
                                )
                                // Tapping the sort button flips showFilters, which opens the sheet
                                // on the next recomposition.
                                SearchBarWithFilterAndSort(
                                    state = uiState,
                                    count = transactionCount,
                                    hint = "جستجوی نام حساب",
                                    onSearch = onSearchState.value,
                                    onFilterClick = { showFilters = true },
                                    onFilterOption = onFilterOptionState.value
                                )
                                // weight(1f) lets the list take the height left after the banner
                                // and search bar, so the list itself gets a bounded height.
                                AccountsList(
                                    Modifier.fillMaxWidth().weight(1f),
                                    lazyTransactionItems,
                                    onAccountClickState.value
                                )
                            }
                            // The sheet is a sibling placed after the column inside the Box, so it
                            // is drawn above the page; showFilters is passed as its second
                            // argument.
                            FiltersBottomSheet(
                                SheetKind.BANK_ACCOUNTS_SORT,
                                showFilters,
                                filtersFlow,
                                onDateChanged = { _: FilterOption -> showFilters = false },
                                onFiltersChanged = { appliedState: FilterState? ->
                                    showFilters = false
                                    if (appliedState != null) {
                                        // A null applied state only closes the sheet, and a
                                        // non-null one is sent to the newest onFilterStateChanged
                                        // through its holder.
                                        onFilterAppliedState.value(appliedState)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws an orange-bordered notice with an alert icon and styled text, with an optional restore
 * button at the row's end that calls onAction; its width is always forced to fill the parent.
 */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    string: AnnotatedString,
    showAction: Boolean = false,
    onAction: () -> Unit = {}
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = colorResource(R.color.orange_alert_background),
        border = BorderStroke(1.dp, colorResource(R.color.orange_alert))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighting this inner row lets the icon and text take all the space the optional
            // button leaves, so the button keeps its natural width.
            Row(
                modifier = Modifier.weight(1f).padding(10.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_alert),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.orange_alert)
                )
                Spacer(modifier = Modifier.width(10.dp))
                TextRegular14(
                    modifier = Modifier.fillMaxWidth(),
                    text = string,
                    color = colorResource(R.color.orange_alert)
                )
            }
            // The button appears only when showAction is true, so the default banner has no
            // clickable part.
            if (showAction) {
                DebouncedButton(
                    modifier = Modifier.padding(end = 10.dp),
                    text = "بازیابی",
                    onClick = { onAction() },
                )
            }
        }
    }
}

/**
 * This combines the search row with the active-filter chips, with thin dividers above and below
 * the chips. Of the row's buttons only the options (filter) one is shown.
 */
@Composable
fun SearchBarWithFilterAndSort(
    modifier: Modifier = Modifier,
    state: BankAccountsUiState,
    count: Int,
    hint: String,
    onSearch: (String) -> Unit,
    onFilterClick: () -> Unit,
    onFilterOption: (FilterOption) -> Unit = {}
) {
    // The screen already sets right-to-left, but setting it here as well keeps that direction when
    // the bar is used alone, as in the preview.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The options button uses the sort icon, and tapping it runs onFilterClick, which on the
        // archived screen opens the filters sheet.
        SearchAndOptionsWidget(
            title = hint,
            count = count,
            showOptionsButton = true,
            onQueryChanged = onSearch,
            onOptionsClick = onFilterClick,
            optionsIcon = Icons.AutoMirrored.Filled.Sort,
            optionsLabel = "مرتب‌سازی"
        )
        // Both dividers use the surface color at half a dp, enclosing the chip row.
        HorizontalDivider(thickness = 0.5.dp, color = ColorPalette.surface)
        FiltersContainer(
            uiState = state,
            onOptionSelected = onFilterOption
        )
        HorizontalDivider(thickness = 0.5.dp, color = ColorPalette.surface)
    }
    }
}

/**
 * The preview renders the bar with the default UI state, a fixed count of 10 and no-op callbacks.
 */
@Composable
@Preview
fun SearchBarWithFilterAndSortPreview() {
    SearchBarWithFilterAndSort(
        state = BankAccountsUiState.Default,
        count = 10,
        hint = "جستجوی نام حساب",
        onSearch = {},
        onFilterClick = {},
        onFilterOption = {}
    )
}
