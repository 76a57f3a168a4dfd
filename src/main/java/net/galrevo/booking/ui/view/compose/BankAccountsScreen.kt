/*
 * Renders the bank-accounts screen in Compose: a paged list of accounts with balances, an analytic
 * and search header, a sort bottom sheet, an empty-state page and an add-account FAB.
 * BankAccountsScreen collects BankAccountsUiState from a StateFlow, then uses it with accountCount
 * and the paging refresh state to cross-fade between the empty page and the list. The list path
 * runs through AccountsList, which builds one BankAccountListItem per loaded paging item, and row
 * taps go back out through onAccountClicked. Filter, sort and date events from the header and
 * sheet are forwarded to the caller's callbacks. The screen itself keeps only two local flags, one
 * for sheet visibility and one for the loading overlay.
 */
package net.galrevo.booking.ui.view.compose

import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.EmptyPageLayoutCompose
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.compose.components.FiltersBottomSheet
import net.galrevo.booking.compose.components.RghmFab
import net.galrevo.booking.compose.components.SheetKind
import net.galrevo.booking.compose.components.TextBold10
import net.galrevo.booking.compose.components.TextBold16SingleLine
import net.galrevo.booking.compose.components.TextDemiBold14SingleLine
import net.galrevo.booking.compose.components.quickDateSpanList
import net.galrevo.booking.compose.ui.AnalyticWidgetNoFilter
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.BankAccountWithBalance
import unnamed.BankAccountsUiState
import unnamed.StatusColors
import unnamed.TabState
import unnamed.ScreenTextStyles as TextStyles
import java.util.Locale

/**
 * Lays out the paged accounts as a LazyColumn filling the given Box. The row count comes from
 * items.itemCount, so the list grows as Paging appends pages.
 */
@Composable
fun AccountsList(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<BankAccountWithBalance>,
    onItemClick: (BankAccountWithBalance) -> Unit
) {
    Box (modifier= modifier){

        // The bottom content padding adds 144dp of scrollable space after the last row, so the
        // final rows can be scrolled up past the lower area where the FAB is drawn.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 144.dp)
        ) {
            // Rows are keyed by bankAccount.id, so row identity and scroll position follow the
            // account when pages load or shift. Two loaded items with the same id would make
            // LazyColumn throw on a duplicate key.
            items(
                count = items.itemCount,
                key = items.itemKey { it.bankAccount.id }
            ) {
                // Reading items[it] tells Paging which position is on screen, and this can trigger
                // the next page load. It yields null for a placeholder that has not loaded yet,
                // and such a row draws nothing.
                items[it]?.let { it1 -> BankAccountListItem(modifier = Modifier.fillMaxWidth(), item =  it1,onClick = onItemClick ) }
            }

        }

    }
}

/**
 * Draws a two-column header strip between two half-dp dividers. Each label has weight 1f, so the
 * row is split evenly, and the second label is aligned to the end.
 */
@Composable
fun BankAccountListHeading(modifier: Modifier = Modifier) {
    // Padding comes before background, so the 8dp gap at the top stays outside the header colour.
    Column(
        modifier = modifier
            .padding(top = 8.dp)
            .background(StatusColors.headerBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(thickness = 0.5.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextBold10(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 20.dp, vertical = 2.dp),
                text = "نام حساب",
                color = StatusColors.primary
            )
            TextBold10(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 20.dp, vertical = 2.dp),
                text = "موجودی",
                color = StatusColors.primary,
                textAlign = TextAlign.End
            )
        }
        HorizontalDivider(thickness = 0.5.dp)
    }
}


/**
 * Draws one tappable account row with a type icon, the name, the balance and an arrow, placed with
 * ConstraintLayout. A tap calls onClick with this same item.
 */
@Composable
fun BankAccountListItem(
    modifier: Modifier = Modifier,
    item: BankAccountWithBalance,
    onClick: (BankAccountWithBalance) -> Unit,
) {
    val name = item.bankAccount.name
    val balance = item.balance
    // The icon and tint live in remembered state, but the when below reassigns them on every
    // composition, so their values depend only on accountType.
    var dollarIcon by remember { mutableStateOf(R.drawable.ic_money_dollar) }
    var iconTint by remember { mutableStateOf(StatusColors.neutral) }

    // Only accountType value 2 gets the dollar icon with the accent tint. Value 1, any other value
    // and a null accountType all get the bank icon tinted textPrimary.
    when (item.bankAccount.accountType?.value) {
        1 -> {
            dollarIcon = R.drawable.ic_bank
            iconTint = StatusColors.textPrimary
        }
        2 -> {
            dollarIcon = R.drawable.ic_money_dollar
            iconTint = StatusColors.accent
        }
        else -> {
            dollarIcon = R.drawable.ic_bank
            iconTint = StatusColors.textPrimary
        }
    }

        // The modifier order is background, then padding, then clickable. The white background
        // covers the full width, but the 16dp horizontal margins lie outside the touch target.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp)
                .clickable { onClick.invoke(item) }
        ) {
            // startRef and endRef are invisible 16dp spacers pinned to the top and bottom. The
            // title and amount are centred between them, which gives the row its vertical padding
            // and minimum height.
            val (iconRef, dividerRef, arrowRef, titleRef, amountRef, startRef, endRef) = createRefs()

            Spacer(modifier = modifier
                .height(16.dp)
                .constrainAs(startRef) {
                    top.linkTo(parent.top)
                })

            Spacer(modifier = modifier
                .height(16.dp)
                .constrainAs(endRef) {
                    bottom.linkTo(parent.bottom)
                })

            // fillToConstraints stretches the name across the gap between the icon and the amount.
            // A long name is therefore cut by the single-line text instead of pushing the balance
            // off the row.
            TextBold16SingleLine(
                modifier = Modifier
                    .padding(start = 8.dp)

                    .constrainAs(titleRef) {
                        top.linkTo(startRef.bottom)
                        bottom.linkTo(endRef.top)
                        start.linkTo(iconRef.end)
                        end.linkTo(amountRef.start)
                        width = Dimension.fillToConstraints
                    },
                text = name,
                color = StatusColors.textPrimary
            )

            // The text is the delimited amount, then a non-breaking hyphen (U+2011) only when the
            // balance is negative, then a space and the currency word (glued to the digits, the text
            // measured narrower than it draws and was cut). Locale.US fixes the format call. The
            // colour has three cases: zero, negative and positive.
            TextDemiBold14SingleLine(
                modifier = Modifier
                    .constrainAs(amountRef) {
                        top.linkTo(startRef.bottom)
                        bottom.linkTo(endRef.top)
                        start.linkTo(titleRef.end)
                        end.linkTo(arrowRef.start)
                    },
                text = String.format(
                    Locale.US, "%s%s %s", CurrencyHelp.toTomanDelimited(balance),if (balance < 0) "\u2011" else "", "تومان"
                ),
                color = if (balance == 0L) StatusColors.balanceZero else if (balance < 0) StatusColors.balanceNegative else StatusColors.balancePositive,
                textAlign = TextAlign.End,

                )

            // The type icon is pinned to the start edge and centred vertically against the whole
            // row.
            Icon(
                painter = painterResource(id = dollarIcon),
                contentDescription = "bank account",
                tint = iconTint,
                modifier = Modifier
                    .constrainAs(iconRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )

            // The arrow is centred on the amount's vertical bounds rather than the row's, and is
            // pinned to the end edge. Its 12dp start padding keeps it apart from the amount.
            Icon(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                contentDescription = "bank account",
                tint = StatusColors.neutral,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .constrainAs(arrowRef) {
                        top.linkTo(amountRef.top)
                        bottom.linkTo(amountRef.bottom)
                        end.linkTo(parent.end)
                    }
            )

            // A 1dp divider is pinned to the bottom of each row to separate rows. Only its bottom
            // edge is constrained.
            HorizontalDivider(
                thickness = 1.dp,
                modifier = Modifier
                    .background(Color(0xFFF5F5F5))
                    .constrainAs(dividerRef) {
                        bottom.linkTo(parent.bottom)
                    }
            )

        }
}

/**
 * Top-level screen. uiStateFlow is collected with lifecycle awareness, so collection pauses when
 * the lifecycle drops below STARTED. analyticFlow and filterFlow are passed down uncollected to
 * the header and the sheet. accountCount decides between the empty page and the list, while
 * items.itemCount decides the FAB and the not-found page, so the two can disagree while pages
 * load.
 */
@Composable
fun BankAccountsScreen(
    analyticFlow: Flow<SummaryState>,
    items: LazyPagingItems<BankAccountWithBalance>,
    accountCount: Int,
    filterFlow: Flow<FilterState>,
    uiStateFlow: StateFlow<BankAccountsUiState>,
    onFilterChanged: (String) -> Unit,
    onAccountClicked: (BankAccountWithBalance) -> Unit,
    onFilterStateChanged: (FilterState) -> Unit = {},
    onDateSelected: (FilterOption) -> Unit = {},
    onFilterDismiss: () -> Unit,
    onSheetDismiss: () -> Unit,
    onAddAccount: () -> Unit,
    onFabViewCreated: (View) -> Unit = {}
) {
    // Visibility flag for the sort sheet. The header's sheet action sets it true, and either sheet
    // callback sets it false. It uses remember, not rememberSaveable, so it survives recomposition
    // but not a configuration change.
    val showSheet = remember {
        mutableStateOf(false)
    }
    val uiState by uiStateFlow.collectAsStateWithLifecycle()
    // rememberUpdatedState keeps each callback pointing at the latest lambda the caller passed, so
    // children receive the current handler after a recomposition.
    val currentOnFilterChanged by rememberUpdatedState(onFilterChanged)
    val currentOnAccountClicked by rememberUpdatedState(onAccountClicked)
    val currentOnFilterStateChanged by rememberUpdatedState(onFilterStateChanged)
    val currentOnDateSelected by rememberUpdatedState(onDateSelected)
    val currentOnFilterDismiss by rememberUpdatedState(onFilterDismiss)
    val currentOnSheetDismiss by rememberUpdatedState(onSheetDismiss)
    val currentOnAddAccount by rememberUpdatedState(onAddAccount)
    // The FAB is hidden only when the list is empty, the filter is the default and no refresh is
    // running. This mirrors the Crossfade "empty" test but checks items.itemCount, not
    // accountCount.
    val isEmpty = items.itemCount == 0 && uiState.filterState == FilterState.BankAccountsDefault && items.loadState.refresh !is LoadState.Loading

    // The FAB slot is filled only when isEmpty is false. The content slot holds the cross-fade
    // between the empty page and the list.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            if (!isEmpty) {
                // This box lifts the FAB 74dp above the Scaffold's own FAB position. The plain
                // View fills the same box through matchParentSize, so it takes the FAB's size and
                // position and is drawn beneath it.
                Box(modifier = Modifier.padding(bottom = 74.dp)) {
                    // The factory runs when the AndroidView enters composition, so
                    // onFabViewCreated receives a View each time the FAB appears. Hiding and
                    // showing the FAB again creates a new View.
                    AndroidView(
                        factory = { context ->
                            val view = View(context)
                            onFabViewCreated(view)
                            view
                        },
                        modifier = Modifier.matchParentSize()
                    )
                    RghmFab(
                        modifier = Modifier.height(48.dp),
                        text = stringResource(R.string.new_account),
                        containerColor = StatusColors.primary,
                        textStyle = TextStyles.fab.copy(color = StatusColors.surface),
                        onClick = currentOnAddAccount
                    )
                }
            }
        }
    ) { pad ->

        Crossfade(
            targetState = if (accountCount == 0) {
                // The default filter, when not refreshing, shows the empty view
                if (uiState.filterState != FilterState.BankAccountsDefault || items.loadState.refresh is LoadState.Loading) {
                    "list"
                } else {
                    "empty"
                }
            } else {
                "list"
            },

            label = "bankAccounts_state_crossfade"
        ) { state ->
            when (state) {
                "empty" -> {
                    // This branch is shown only when accountCount is 0, the filter is the default
                    // and no refresh is loading. For example, accountCount 0 with a non-default
                    // sort filter stays on "list", so the header remains on screen.
                    EmptyPageLayoutCompose(
                        modifier = Modifier.fillMaxSize().padding(top = 48.dp),
                        title = stringResource(R.string.no_content_bank_accounts_title),
                        description = stringResource(R.string.no_content_bank_accounts_description_template),
                        buttonText = stringResource(R.string.new_account),
                        imageRes = R.drawable.empty_page_bank_accounts,
                        onClick = currentOnAddAccount,
                        showButton = true
                    )
                }
                else -> {
                    // The list branch applies the Scaffold's inner padding. The empty branch does
                    // not, and uses its own 48dp top padding instead.
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .padding(pad)
                        .background(StatusColors.neutral)
                    ) {
                        // Forces right-to-left layout for the header, the rows, the sheet and the
                        // overlay whatever the device locale. Here Start means the right edge.
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                            Column(
                                modifier = Modifier
                                    .background(StatusColors.surface)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The remaining-count text is always passed as empty, and the date
                                // tab is fixed to the first quick span, unselected. The search row
                                // counts accountCount.
                                AnalyticWidgetNoFilter(
                                    uiState = uiState,
                                    remainingSms = accountCount,
                                    remainingGemText = "",
                                    searchHint = "جستجوی نام حساب",
                                    tabState =  TabState(quickDateSpanList[0], false),
                                    getAnalyticsUseCase = analyticFlow,
                                    onValueChange = currentOnFilterChanged,
                                    onNavToTransactionClicked = { showSheet.value = true },
                                    onSettingsClicked = currentOnFilterDismiss,
                                    onResetClicked = currentOnSheetDismiss,
                                    checkFilterOption = currentOnDateSelected,
                                    onArchiveCloseClicked = false,
                                    sheetIcon = Icons.AutoMirrored.Filled.Sort,
                                    sheetLabel = "مرتب‌سازی"
                                )

                                // Under a non-default filter an empty list shows the "not found"
                                // page here in place of the list, below the analytic header.
                                if ((uiState.filterState != FilterState.BankAccountsDefault) && items.itemCount == 0) {
                                    // This page has no button and an empty description, and it
                                    // fills the space left below the header.
                                    EmptyPageLayoutCompose(
                                        modifier = Modifier.fillMaxSize(),
                                        title = "هیچ حسابی یافت نشد!",
                                        description = "",
                                        imageRes = R.drawable.empty_page_not_found,
                                        showButton = false
                                    )
                                } else {
                                    // weight(1f) gives the list all the height left below the
                                    // header inside the Column.
                                    AccountsList(
                                        modifier = Modifier.fillMaxWidth().weight(1f),
                                        items = items,
                                        onItemClick = currentOnAccountClicked
                                    )
                                }
                            }

                            // The sheet is always composed and shown through visible. A date
                            // change only closes it. A filter result closes it and forwards the
                            // FilterState only when it is non-null.
                            FiltersBottomSheet(
                                sheetKind = SheetKind.BANK_ACCOUNTS_SORT,
                                visible = showSheet.value,
                                filterFlow = filterFlow,
                                onDateChanged = { showSheet.value = false },
                                onFiltersChanged = { f ->
                                    showSheet.value = false
                                    if (f != null) {
                                        currentOnFilterStateChanged(f)
                                    }
                                }
                            )

                            // The overlay flag is set by an effect keyed on isRefreshing, so it
                            // changes only when a refresh starts or stops, and only after that
                            // composition. It turns on when a refresh starts while rows are
                            // already loaded, and off when the refresh ends. An initial load into
                            // an empty list shows no overlay.
                            val isLoading = remember { mutableStateOf(false) }
                            val isRefreshing = items.loadState.refresh is LoadState.Loading
                            LaunchedEffect(isRefreshing) { isLoading.value = isRefreshing && items.itemCount > 0 }

                            if (isLoading.value) {
                                // Drawn last in the Box, the overlay covers the header and the
                                // list with the dim colour and centres a spinner. It sets no click
                                // handler of its own.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(colorResource(R.color.dimColor)),
                                    contentAlignment = Alignment.Center
                                ) { CircularProgressIndicator() }
                            }
                        }
                    }
                }
            }
        }
    }
}
