/*
 * Shows a screen of shared partner records paged from the view model, with search and filter
 * input, pull-to-refresh, a dismissible tip and a tap action for each row. Data flows from
 * model.sharedPartnerFlow to its partnerPagingFlow, then into lazy paging items that drive the
 * list rows. Search text and filter choices go back to the model as actions passed to reduce.
 * Loading starts once when the screen enters composition and again on each pull. The local
 * refreshing flag is set by the pull and cleared when the paging refresh state stops loading.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import android.preference.PreferenceManager

import net.galrevo.booking.R
import net.galrevo.booking.compose.theme.GalrevoSpacing
import net.galrevo.booking.compose.ui.EmptyPage
import net.galrevo.booking.compose.ui.SearchBarFilter
import net.galrevo.booking.ui.sharedpartner_compose.composable.items.SharedPartnerItem
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ScreenTip
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.hasRedBalance
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.GalrevoTheme
import unnamed.ColorPalette
import unnamed.FilterAppliedAction
import unnamed.LocalSpacing
import unnamed.SharedPartner
import unnamed.SharedPreferenceLiveData
import unnamed.UpdateSearchAction

/**
 * Both opt-ins are needed for stickyHeader and for the Material 3 pull-to-refresh API used below.
 * The visible argument is passed through unchanged as the third value of onItemClick.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SharedPartnerList(
    model: SharedPartnerViewModel,
    onBack: () -> Unit,
    onItemClick: (partnerId: String, phone: String, isArchived: Boolean) -> Unit = { _, _, _ -> },
    onAction: () -> Unit = { },
    visible: Boolean = false,
) {

    // The key is constant, so loading runs once each time this composable enters composition, not
    // on every recomposition.
    LaunchedEffect(true) {
        model.loadSharedPartners()
    }

    // Set only by the pull gesture below and reset by the effect that watches the refresh load
    // state, so the indicator stays up until the reload finishes.
    var refreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    val context = LocalContext.current
    val sharedPartnerState by model.sharedPartnerFlow.collectAsState()
    // This is null until the state carries a paging flow, and the whole list section below is
    // skipped while it is null.
    val itemsPaging = sharedPartnerState.partnerPagingFlow?.collectAsLazyPagingItems()
    // Observes the stored "show tip" flag and defaults to true when the key is absent. Before the
    // first value arrives the result is null, and the tip check treats null as hidden.
    val infoVisibility by remember {
        SharedPreferenceLiveData<Boolean>(
            PreferenceManager.getDefaultSharedPreferences(context),
            context.getString(R.string.visibility_shared_partner_list_info),
            true
        )
    }.observeAsState()
    // Inside remember, this reads the active book's currency symbol once per entry into
    // composition, so a later change of active book is not picked up until the screen is composed
    // again.
    val currency = remember { SharedPreferencesSettingFile.getCurrncySymbolOfBook( SharedPreferencesSettingFile.getActiveBookFromSharePreference(context).toString(), context )  }

    GalrevoTheme {
        // The spacing and colour values are read inside GalrevoTheme, so they come from the values
        // that theme sets up.
        val spacing: GalrevoSpacing = LocalSpacing.current
        val colorScheme = MaterialTheme.colorScheme
        val typography = MaterialTheme.typography

        // The safeDrawing insets go into innerPadding. The column consumes that padding, and the
        // list applies only its bottom part.
        Scaffold(
            topBar = {
                MainTopAppBar(
                    title = "صورتحساب های زنده",
                    onBackClick = onBack,
                    actions = {
                        TextButton( onClick = onAction ) {
                            // The text label carries the button's meaning, so the icon next to it
                            // has no content description.
                            Text(
                                "بایگانی",
                                color = colorScheme.onPrimary,
                                style = typography.bodySmall
                            )
                            Icon(
                                painter = painterResource(R.drawable.ic_inventory_active),
                                contentDescription = null,
                                modifier = Modifier.padding(spacing.small),
                                tint = Color.White
                            )
                        }
                    }
                )
            },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = {
                        ActivityUtils.openLinkInBrowser(context, "https://survey.porsline.ir/s/SURVEY_ID")
                    },
                    modifier = Modifier.padding(horizontal = spacing.small, vertical = spacing.average),
                    shape = CircleShape,
                    containerColor = MaterialTheme.colorScheme.background
                ) {
                    // The floating button opens an external page in a browser through
                    // ActivityUtils instead of moving to another screen.
                    Text(
                        "ارسال بازخورد",
                        modifier = Modifier.padding(horizontal = spacing.large, vertical = spacing.small),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = typography.bodyMedium
                    )
                }
            },
            contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .consumeWindowInsets(innerPadding)
                    .background(colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Search text and applied filters are turned into actions for model.reduce. The
                // third argument of the filter callback is ignored.
                SearchBarFilter(
                    onSearchValueChange = { model.reduce(UpdateSearchAction(it)) },
                    onFilterApplied = { filter, list, _ -> model.reduce(FilterAppliedAction(list, filter)) }
                )

                if (itemsPaging != null) {
                    // A pull marks the screen as refreshing and asks the model to load again. The
                    // indicator follows the local flag, not the paging state, directly.
                    PullToRefreshBox(
                        isRefreshing = refreshing,
                        onRefresh = {
                            refreshing = true
                            model.loadSharedPartners()
                        },
                        modifier = Modifier.fillMaxSize(),
                        state = pullToRefreshState,
                        indicator = {
                            PullToRefreshDefaults.Indicator(
                                state = pullToRefreshState,
                                isRefreshing = refreshing,
                                modifier = Modifier.align(Alignment.TopCenter)
                            )
                        }
                    ) {

                        // The bottom padding plus 100dp of content padding leaves room to scroll
                        // the last row above the floating button.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = innerPadding.calculateBottomPadding()),
                            contentPadding = PaddingValues(bottom = 100.dp)
                        ) {
                            // Only an exact true shows the tip, so both false and a null value not
                            // yet loaded keep it hidden.
                            if (infoVisibility == true) {
                                item {
                                    ScreenTip(
                                        "به عنوان طرف\u200cحساب برای افراد زیر ثبت شده اید. جزئیات و مانده حساب های خود را مشاهده کنید.",
                                        "از طریق صورت حساب زنده می توانید مانده حساب، تراکنش ها و فاکتورهای خودتان با هر شخصی که شما را به عنوان طرف\u200cحساب در اپ نمونه ثبت کرده باشد به صورت زنده مشاهده و بررسی کنید",
                                        onConfirm = { checked ->
                                            // The stored flag means "show the tip", so it is the inverse of the dismiss choice.
                                            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                                            editor.putBoolean(context.getString(R.string.visibility_shared_partner_list_info), !checked)
                                            editor.apply()
                                        }
                                    )
                                }
                            }

                            // The header stays pinned while the list scrolls. Its count is the
                            // number of items the paging list holds right now, so it grows as more
                            // pages are appended.
                            stickyHeader {
                                Text(
                                    text = "${itemsPaging.itemCount} مورد - صورتحساب های شما در دفتر دیگران",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(Color.White)
                                        .padding(horizontal = spacing.medium, vertical = spacing.small),
                                    color = colorScheme.onPrimaryContainer,
                                    textAlign = TextAlign.Start,
                                    style = typography.bodySmall
                                )
                                HorizontalDivider(
                                    thickness = 1.dp,
                                    color = colorScheme.outline
                                )
                            }

                            // The empty page shows only when no items are held and the append
                            // state is NotLoading with the end of pagination reached. An empty
                            // list that may still load more pages shows nothing here.
                            item {
                                if (itemsPaging.itemCount == 0 && itemsPaging.loadState.append == LoadState.NotLoading(true)) {
                                    EmptyPage(title = "نتیجه ای یافت نشد!")
                                }
                            }

                            // Each key must be distinct among the rows shown, because Compose
                            // rejects duplicate keys in a lazy list. Keys combine the item's
                            // book with the row index, so rows sharing a book stay distinct.
                            items(
                                count = itemsPaging.itemCount,
                                key = { index -> "${(itemsPaging[index] as SharedPartner?)?.book.toString()}-$index" }
                            ) { index ->

                                val item = itemsPaging[index] as SharedPartner?

                                if (item != null) {
                                    // The status text depends on hasRedBalance, and a missing name
                                    // falls back to "-". The row's userId comes from
                                    // item.user.partnerId, while the click passes item.partnerId.
                                    SharedPartnerItem(
                                        viewModel = model,
                                        name = item.user.name ?: "-",
                                        balance = item.balance,
                                        bookName = item.book.name,
                                        statusText = if (item.hasRedBalance()) "طلبکار هستم" else "بدهکار هستم",
                                        currency = currency,
                                        userId = item.user.partnerId.toHexString(),
                                        hasNewItems = item.hasNewItem,
                                        onClick = { onItemClick(item.partnerId.toHexString(), item.user.phone ?: "", visible) },
                                    )
                                }

                                // This adds a divider after every row except the last. For
                                // example, with itemCount 3, dividers follow indices 0 and 1 only.
                                if (index < itemsPaging.itemCount - 1) {
                                    HorizontalDivider(
                                        modifier = Modifier.padding(horizontal = 24.dp),
                                        thickness = 1.dp,
                                        color = ColorPalette.Divider
                                    )
                                }
                            }

                            // A spinner row is added only while the next page is loading. Error
                            // and finished states add no footer.
                            when (itemsPaging.loadState.append) {
                                is LoadState.Loading -> item { CircularProgressIndicator() }
                                is LoadState.Error, is LoadState.NotLoading -> Unit
                            }
                        }
                    }

                    // Loads the partners' images whenever the loaded page content changes.
                    LaunchedEffect(itemsPaging.itemSnapshotList.items) {
                        // The effect restarts whenever the list of loaded items changes. Each
                        // time, it sends the hex partner ids of every loaded item, not just the
                        // new ones.
                        model.fetchImages(itemsPaging.itemSnapshotList.items.map { (it as SharedPartner).user.partnerId.toHexString() })
                    }

                    // This is derived on each recomposition, so the effect below re-runs only when
                    // the refresh state moves into or out of Loading.
                    val isRefreshLoading = itemsPaging.loadState.refresh is LoadState.Loading
                    LaunchedEffect(isRefreshLoading) {
                        // Hides the pull indicator once the refresh has finished.
                        if (!isRefreshLoading) refreshing = false
                    }
                }

            }
        }
    }

}
