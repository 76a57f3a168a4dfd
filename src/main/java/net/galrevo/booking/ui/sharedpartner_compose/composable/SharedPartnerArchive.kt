/*
 * Shows a searchable, pull-to-refresh list of archived shared partners. The list comes from a
 * paging flow inside the view model's sharedPartnerFlow state. Search text, filters and refresh
 * gestures go back to the view model through reduce and loadSharedPartners. The list itself is
 * rebuilt from the collected paging items. Whether the tip is shown depends on a key in default
 * shared preferences, which the tip's own confirm callback rewrites. Every time pages load, the
 * loaded partners' user ids are sent to fetchImages.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import android.preference.PreferenceManager

import net.galrevo.booking.R
import net.galrevo.booking.compose.ui.EmptyPage
import net.galrevo.booking.compose.ui.SearchBarFilter
import net.galrevo.booking.ui.sharedpartner_compose.composable.items.SharedPartnerItem
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ScreenTip
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel
import net.galrevo.booking.utilModule.general.hasRedBalance
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.GalrevoTheme
import unnamed.FilterAppliedAction
import unnamed.LocalSpacing
import unnamed.SharedPartner
import unnamed.SharedPreferenceLiveData
import unnamed.UpdateSearchAction

/**
 * onPartnerClick gets the partner's own id as hex, the user's phone (an empty string when null)
 * and showArchived. showArchived is used nowhere else here; it is only forwarded.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun SharedPartnerArchive(
    viewModel: SharedPartnerViewModel,
    onBackClick: () -> Unit,
    onPartnerClick: (String, String, Boolean) -> Unit = { _, _, _ -> },
    showArchived: Boolean = true,
) {
    val context = LocalContext.current
    // The flow is collected only while the lifecycle is at least started, so uiState can lag
    // behind the view model while the screen is in the background.
    val uiState by viewModel.sharedPartnerFlow.collectAsStateWithLifecycle()
    // This is null while uiState carries no paging flow. In that case only the search bar is drawn
    // below the top bar: no list, no refresh and no image fetching.
    val listItems = uiState.partnerPagingFlow?.collectAsLazyPagingItems()
    // The pull gesture sets this to true. After that it only follows the refresh load state
    // through the effect at the bottom of the list branch.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullToRefreshState()

    // Whether the archive tip is still shown, backed by shared preferences (visible by default)
    val isInformVisible by remember {
        // Wrapping this in remember keeps one preference listener across recompositions.
        // observeAsState yields null until the first emission, which is why the tip check compares
        // with true.
        SharedPreferenceLiveData<Boolean>(
            PreferenceManager.getDefaultSharedPreferences(context),
            context.getString(R.string.visibility_archived_shared_partner_list_info),
            true
        )
    }.observeAsState()
    // This is computed once, when the composable enters composition. If the active book changes
    // while the screen stays shown, the symbol does not change.
    val currencySymbol = remember {
        SharedPreferencesSettingFile.getCurrncySymbolOfBook(
            SharedPreferencesSettingFile.getActiveBookFromSharePreference(context).toString(),
            context
        )
    }

    GalrevoTheme {
        val spacing = LocalSpacing.current
        val colorScheme = MaterialTheme.colorScheme
        val typography = MaterialTheme.typography

        // The Scaffold's padding is consumed by the Column rather than applied as padding there.
        // Only the bottom inset is applied explicitly, on the list further down.
        Scaffold(
            topBar = {
                MainTopAppBar(
                    title = "صورتحساب های بایگانی شده",
                    onBackClick = onBackClick,
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .consumeWindowInsets(paddingValues)
                    .background(colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The third callback argument is ignored. FilterAppliedAction takes value before
                // filter, which is the reverse of the order the callback supplies them.
                SearchBarFilter(
                    onSearchValueChange = { searchValue -> viewModel.reduce(UpdateSearchAction(searchValue)) },
                    onFilterApplied = { filter, value, _ ->
                        viewModel.reduce(FilterAppliedAction(value, filter))
                    }
                )

                if (listItems != null) {
                    // The indicator is drawn only from isRefreshing. It is aligned to the top
                    // centre so it sits above the list content rather than inside a row.
                    PullToRefreshBox(
                        isRefreshing = isRefreshing,
                        onRefresh = {
                            isRefreshing = true
                            viewModel.loadSharedPartners()
                        },
                        modifier = Modifier.fillMaxSize(),
                        state = pullRefreshState,
                        indicator = {
                            PullToRefreshDefaults.Indicator(
                                state = pullRefreshState,
                                isRefreshing = isRefreshing,
                                modifier = Modifier.align(Alignment.TopCenter)
                            )
                        }
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = paddingValues.calculateBottomPadding()),
                        ) {
                            // A null value, before the preference has emitted, counts as hidden.
                            // So the tip never flashes before the stored setting is known.
                            if (isInformVisible == true) {
                                item {
                                    // onConfirm stores the negation of hideTip under the same key
                                    // the live data watches. For example, hideTip true writes
                                    // false, the live data emits false, and this item disappears
                                    // on the next recomposition. apply writes asynchronously.
                                    ScreenTip(
                                        text = "\u0635\u0648\u0631\u062a \u062d\u0633\u0627\u0628 \u0647\u0627\u06cc \u0632\u06cc\u0631 \u0631\u0627 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f. \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0622\u0646\u0647\u0627 \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0648 \u06cc\u0627 \u0628\u0627\u0632\u06af\u0631\u062f\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f",
                                        sheetText = "\u067e\u0633 \u0627\u0632 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc\u060c \u06cc\u06a9 \u0635\u0648\u0631\u062a \u062d\u0633\u0627\u0628 \u0627\u0632 \u0631\u0642\u0645 \u0634\u0645\u0627 \u062d\u0630\u0641 \u0646\u0645\u06cc \u0634\u0648\u062f \u0648 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0635\u0648\u0631\u062a \u062d\u0633\u0627\u0628 \u0647\u0627\u06cc \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0634\u062f\u0647 \u0631\u0627 \u062f\u0631 \u0642\u0633\u0645\u062a \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u0646\u06cc\u062f.\n\u062f\u0631 \u0635\u0648\u0631\u062a \u0646\u06cc\u0627\u0632 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0647\u0631 \u06a9\u062f\u0627\u0645 \u0627\u0632 \u0622\u0646\u0647\u0627 \u0631\u0627 \u0628\u0627\u0632\u06af\u0631\u062f\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0631 \u0635\u0641\u062d\u0647 \u0635\u0648\u0631\u062a \u062d\u0633\u0627\u0628 \u0647\u0627\u06cc \u0632\u0646\u062f\u0647 \u0628\u0647 \u0634\u0645\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0634\u0648\u062f.",
                                        onConfirm = { hideTip ->
                                            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                                            editor.putBoolean(
                                                context.getString(R.string.visibility_archived_shared_partner_list_info),
                                                !hideTip
                                            )
                                            editor.apply()
                                        }
                                    )
                                }
                            }
                            // The header stays pinned while rows scroll under it. The white
                            // background stops rows from showing through. itemCount counts every
                            // slot the paging items expose, including placeholders if the pager
                            // produces them.
                            stickyHeader {
                                Text(
                                    text = listItems.itemCount.toString() +
                                        " \u0645\u0648\u0631\u062f - \u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628 \u0647\u0627\u06cc \u0634\u0645\u0627 \u062f\u0631 \u062f\u0641\u062a\u0631 \u062f\u06cc\u06af\u0631\u0627\u0646",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(Color.White)
                                        .padding(horizontal = spacing.medium, vertical = spacing.small),
                                    color = colorScheme.onPrimaryContainer,
                                    textAlign = TextAlign.Start,
                                    style = typography.bodySmall
                                )
                                HorizontalDivider(thickness = 1.dp, color = colorScheme.outline)
                            }
                            item {
                                // The empty page needs both zero items and an append state equal
                                // to NotLoading with the end reached. During a first load the
                                // append state is normally not end-reached, so the empty page does
                                // not appear before data has had a chance to arrive.
                                if (listItems.itemCount == 0 &&
                                    listItems.loadState.append == LoadState.NotLoading(endOfPaginationReached = true)
                                ) {
                                    EmptyPage(title = "نتیجه ای یافت نشد!")
                                }
                            }
                            // Rows are keyed by partnerId, placeholders by index. LazyColumn requires unique keys, so the
                            // same partner appearing twice would throw.
                            items(
                                count = listItems.itemCount,
                                key = { index -> (listItems[index] as SharedPartner?)?.partnerId ?: index }
                            ) { index ->
                                val partner = listItems[index] as SharedPartner?
                                if (partner != null) {
                                    // A partner whose user has no name shows "-" instead of an
                                    // empty title.
                                    val name = partner.user.name ?: "-"
                                    val bookTitle = partner.book.name
                                    val balance = partner.balance
                                    // This is the user's partnerId, not the row's own partnerId
                                    // used in the click callback. The image fetch below builds its
                                    // ids the same way, so both refer to the same identifier.
                                    val partnerUserId = partner.user.partnerId.toHexString()
                                    val symbol = currencySymbol.toString()
                                    val hasRedBalance = partner.hasRedBalance()
                                    // The label is the first literal when hasRedBalance returns
                                    // true and the second otherwise. For example, a partner for
                                    // whom hasRedBalance is false gets the second label.
                                    val label = if (hasRedBalance) "طلبکار هستم" else "بدهکار هستم"
                                    val hasNewItems = partner.hasNewItem

                                    SharedPartnerItem(
                                        viewModel,
                                        name,
                                        balance,
                                        bookTitle,
                                        label,
                                        symbol,
                                        partnerUserId,
                                        hasNewItems = hasNewItems,
                                        onClick = {
                                            onPartnerClick(
                                                partner.partnerId.toHexString(),
                                                partner.user.phone ?: "",
                                                showArchived
                                            )
                                        }
                                    )
                                }
                            }
                            // A spinner row is appended only while the next page is loading. An
                            // append error adds no row, so a failed page load shows nothing extra
                            // at the end of the list.
                            when (listItems.loadState.append) {
                                is LoadState.Loading -> item {
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CircularProgressIndicator()
                                    }
                                }
                                is LoadState.Error, is LoadState.NotLoading -> Unit
                            }
                        }
                    }

                    // The effect is keyed on the loaded item list, so it runs again whenever a
                    // page arrives or the list changes. itemSnapshotList.items leaves out
                    // placeholders, so each id comes from a loaded partner.
                    LaunchedEffect(listItems.itemSnapshotList.items) {
                        viewModel.fetchImages(listItems.itemSnapshotList.items.map { (it as SharedPartner).user.partnerId.toHexString() })
                    }

                    // The effect reruns only when this value changes. A flag set by the pull
                    // gesture is cleared only once the refresh state has gone to Loading and back,
                    // which copies false into isRefreshing.
                    val isRefreshingItems = listItems.loadState.refresh is LoadState.Loading
                    LaunchedEffect(isRefreshingItems) {
                        isRefreshing = isRefreshingItems
                    }
                }
            }
        }
    }
}
