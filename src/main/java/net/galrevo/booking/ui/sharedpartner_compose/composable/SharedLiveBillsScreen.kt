/*
 * Renders one partner's shared bills as a Compose screen driven by LiveBillViewModel's
 * liveBillUiState. Once a partner summary arrives in that state, the screen calls
 * model.loadLiveBills(), which produces the paging flow in billList that the LazyColumn collects.
 * Search, filter, refresh, unarchive and opening a bill all go back to the model as reduce calls,
 * and the screen only changes when new state is emitted. Remembered local state tracks the
 * selected bill, whether the detail sheet is open and the pull-to-refresh spinner, while a shared
 * preference decides whether the intro tip shows. A successful visitBillList calls onDismiss, an
 * error in liveBillDetail closes the sheet, and billAmount supplies the figure for both list rows
 * and the sheet.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable

import android.preference.PreferenceManager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import net.galrevo.booking.R
import net.galrevo.booking.compose.ui.EmptyPage
import net.galrevo.booking.compose.ui.SearchBarFilter
import net.galrevo.booking.ui.sharedpartner_compose.composable.items.LiveBillItem
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ScreenTip
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.dial
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.formattedPhone
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.LiveBillDetailBottomSheet
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import kotlinx.coroutines.flow.Flow
import unnamed.ArchiveTipColor
import unnamed.DateHeaderTextColor
import unnamed.DividerColor
import unnamed.FilterOptions
import unnamed.FilterSortRequest
import unnamed.GetDetailsRequest
import unnamed.LiveBillReduceAction
import unnamed.LiveBillStatusError
import unnamed.LiveBillStatusIdle
import unnamed.LiveBillStatusLoading
import unnamed.LiveBillStatusSuccess
import unnamed.LiveBillWrapper
import unnamed.ScreenBackgroundColor as ScreenBackground
import unnamed.SearchRequest
import unnamed.SharedBill2
import unnamed.SharedPreferenceLiveData
import unnamed.ScreenTextStyles
import unnamed.UnArchiveWriterPartner

/**
 * Shows one partner's shared bills as a paged list with pull-to-refresh, tip cards, a sticky
 * search and filter bar, and a detail bottom sheet. The content callback receives the user name,
 * the formatted phone, the writer's (user's) id and isArchived, in that order.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun SharedLiveBillsScreen(
    partnerId: String,
    phone: String,
    isArchived:Boolean,
    content:(String,String,String,Boolean)->Unit,
    onBack: () -> Unit = {},
    onDismiss: () -> Unit = {},
    model: LiveBillViewModel
){
    // The context is needed for the default shared preferences, string resources and the dial
    // action.
    val context = LocalContext.current
    // This flag and selectedBill work as a pair: the sheet is drawn only when both are set, and a
    // row tap sets both.
    var showDetailBottomView by remember { mutableStateOf(false) }
    var selectedBill by remember { mutableStateOf<SharedBill2?>(null) }
    // The pull gesture sets this to true, and only the effect that watches the paging refresh load
    // state clears it, so the indicator stays until the reload finishes.
    var isRefreshing by remember { mutableStateOf(false) }
    val refreshState = rememberPullToRefreshState()
    // The preference-backed LiveData is remembered so one observer lives across recompositions.
    // The tip key defaults to true, so the tip shows until the user confirms it away. The observed
    // value can be null before the first emission, which is why the check below compares with
    // true.
    val showInfo by remember {
        SharedPreferenceLiveData<Boolean>(PreferenceManager.getDefaultSharedPreferences(context),
            context.getString(R.string.visibility_shared_bill_list_info), true)
    }.observeAsState()
    // Every branch below reads this snapshot, and each new emission recomposes the screen.
    val state by model.liveBillUiState.collectAsState()
    // The effect is keyed on the detail status, so it reruns whenever that status changes. An
    // Error hides the sheet and clears the selection, so the sheet is not left open for a bill
    // whose details failed to load.
    LaunchedEffect(state.liveBillDetail) {
        if (state.liveBillDetail is LiveBillStatusError) {
            showDetailBottomView = false
            selectedBill = null
        }
    }
    // Only a Success status yields a summary. Null, Loading, Error and Idle all map to null, so
    // the title falls back to the formatted phone and the summary-dependent actions do nothing.
    val partnerSummary = when (val summaryStatus = state.sharedPartnerSummary) {
        null -> null
        is LiveBillStatusSuccess -> summaryStatus.data
        is LiveBillStatusError -> null
        is LiveBillStatusLoading -> null
        LiveBillStatusIdle -> null
    }
    // Bill loading waits for the summary. While it is null nothing loads, and each distinct
    // non-null summary value starts a fresh loadLiveBills().
    LaunchedEffect(partnerSummary) {
        if (partnerSummary !=null){
            model.loadLiveBills()
        }
    }
    // When the visit-bill-list request reports Success, the host is asked to close this screen
    // through onDismiss.
    LaunchedEffect(state.visitBillList){
        if (state.visitBillList is LiveBillStatusSuccess) {
            onDismiss()
        }
    }
    // These insets are passed to the Scaffold as content insets, so pad below includes the system
    // bar areas.
    val insets = WindowInsets.safeDrawing

    Scaffold (
        topBar = {
            MainTopAppBar(
                title = partnerSummary?.user?.name ?: formattedPhone(phone),
                onBackClick = onBack,
                actions = {

                    IconButton(onClick = { dial(context, phone) }) {
                        Text(text = "")
                    }
                    IconButton(onClick = {
                        if (partnerSummary !=null) {
                           val user = partnerSummary.user
                            // A missing name becomes an empty string and a missing phone is
                            // formatted from an empty string. The id is the summary user's
                            // partnerId in hex, not the partnerId parameter.
                            content( user.name?:"",formattedPhone(user.phone?:""),user.partnerId.toHexString(),isArchived)
                        }
                    }) {
                        Text(text = "")
                    }

                }
            )
        },
        contentWindowInsets = insets
    ) { pad ->
        @Suppress("UNCHECKED_CAST")
        val bills = (state.billList as Flow<PagingData<LiveBillWrapper>>?)?.collectAsLazyPagingItems()
        // Until the model publishes a flow in billList, only the top bar and possibly the sheet
        // are drawn. The cast is unchecked, so the flow is assumed to carry LiveBillWrapper pages.
        if (bills != null) {
            // On refresh, the flag is set before the calls so the indicator appears at once. The
            // screen then reloads the bills and sends LiveBillReduceAction for this partner.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = {
                    isRefreshing = true
                    model.loadLiveBills()
                    model.reduce(LiveBillReduceAction(partnerId))
                },
                modifier= Modifier.fillMaxSize(),
                state = refreshState,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        state = refreshState,
                        isRefreshing = isRefreshing,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 24.dp)
                    )
                }) {
                // Only the top and bottom scaffold padding are applied to the list, which fills
                // the whole refresh box.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            top = pad.calculateTopPadding(),
                            bottom = pad.calculateBottomPadding()
                        )
                        .background(ScreenBackground)
                ) {
                    //  Upper section
                    item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // A null value, before the first emission, hides the tip just as false does.
                    if (showInfo == true) {
                        item {
                            // Checking the box stores false, the LiveData then emits false, and
                            // the tip disappears on the next composition without further code
                            // here.
                            ScreenTip(
                                String.format(
                                    "\u0627\u06af\u0631 %s \u062a\u063a\u06cc\u06cc\u0631\u06cc \u062f\u0631 \u062a\u0631\u0627\u06a9\u0646\u0634 \u0647\u0627 \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u062f  \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0639\u0644\u0627\u0645\u062a \u06af\u0630\u0627\u0631\u06cc \u0645\u06cc \u0634\u0648\u062f \u0648 \u0642\u0627\u0628\u0644 \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u0633\u062a",
                                    formattedPhone(phone)
                                ),
                                "\u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u06cc\u06a9 \u062a\u0631\u0627\u06a9\u0646\u0634 \u062a\u0648\u0633\u0637 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u06cc\u0627 \u062d\u0630\u0641 \u0634\u0648\u062f \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0646\u06cc\u0632 \u0642\u0627\u0628\u0644 \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u0633\u062a \u0648 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0628\u0631\u0686\u0633\u0628 \u0647\u0631 \u062a\u0631\u0627\u06a9\u0646\u0634 \u0627\u06cc\u0646 \u0645\u0648\u0636\u0648\u0639 \u0631\u0627 \u0645\u062a\u0648\u062c\u0647 \u0634\u0648\u06cc\u062f \u0648 \u0628\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0622\u0646 \u062a\u0631\u0627\u06a9\u0646\u0634 \u0628\u0631\u0631\u0633\u06cc \u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f",
                                onConfirm = { checked ->
                                    // The stored visibility is the inverse of the checked state
                                    val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                                    editor.putBoolean(context.getString(R.string.visibility_shared_bill_list_info), !checked)
                                    editor.apply()
                                }
                            )
                        }
                    }
                    // This tip depends only on the isArchived argument, but its button does
                    // nothing while the summary is still null.
                    if (isArchived) {
                        item {
                            ScreenTip(
                                "\u0627\u06cc\u0646 \u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628 \u062f\u0631 \u0622\u0631\u0634\u06cc\u0648 \u0642\u0631\u0627\u0631 \u062f\u0627\u0631\u062f. \u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06af\u0631\u062f\u0627\u0646\u06cc \u0622\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.",
                                backgroundColor = ArchiveTipColor,
                                showSheet = false,
                                buttonText = "\u0628\u0627\u0632\u06af\u0631\u062f\u0627\u0646\u06cc",
                                onButtonClick = {
                                    partnerSummary?.let {
                                        // The unarchive request uses the summary user's partnerId
                                        // in hex rather than the partnerId parameter.
                                        model.reduce(UnArchiveWriterPartner(it.user.partnerId.toHexString()))
                                    }
                                }
                            )
                        }
                    }
                    //  Deleted
                    if (partnerSummary !=null && partnerSummary.deleted) {
                        // This tip needs a loaded summary with deleted set, and the name in its
                        // text falls back to the formatted phone.
                        item {
                            ScreenTip(
                                String.format(
                                    "%s \u0627\u06cc\u0646 \u0635\u0648\u0631\u062a \u062d\u0633\u0627\u0628 \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0631\u062f\u0647 \u0627\u0633\u062a \u0627\u0645\u0627 \u0634\u0645\u0627 \u0647\u0645\u0686\u0646\u0627\u0646 \u0628\u0647 \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0631\u06cc\u062f",
                                    partnerSummary.user.name ?: formattedPhone(phone)
                                ),
                                "\u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u06cc\u06a9 \u062a\u0631\u0627\u06a9\u0646\u0634 \u062a\u0648\u0633\u0637 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u06cc\u0627 \u062d\u0630\u0641 \u0634\u0648\u062f \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0646\u06cc\u0632 \u0642\u0627\u0628\u0644 \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u0633\u062a \u0648 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0628\u0631\u0686\u0633\u0628 \u0647\u0631 \u062a\u0631\u0627\u06a9\u0646\u0634 \u0627\u06cc\u0646 \u0645\u0648\u0636\u0648\u0639 \u0631\u0627 \u0645\u062a\u0648\u062c\u0647 \u0634\u0648\u06cc\u062f \u0648 \u0628\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0622\u0646 \u062a\u0631\u0627\u06a9\u0646\u0634 \u0628\u0631\u0631\u0633\u06cc \u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f"
                            )
                        }
                    }
                    //  Sticky filter
                    stickyHeader {
                        // Only Bill entries among the loaded items are counted, so date headers
                        // are left out and the count grows as pages load. For example, loaded
                        // items [header, bill, bill, header, bill] give 3.
                        val billCount = bills.itemSnapshotList.items.count { it is LiveBillWrapper.Bill }
                        // The search query goes to the model as a SearchRequest, and the filter
                        // callback's type, options and date range go as a FilterSortRequest. The
                        // list updates only when the model publishes new state.
                        SearchBarFilter(
                            billCount,
                            { query -> model.reduce(SearchRequest(query)) },
                            FilterOptions.creditSortOptions,
                            FilterOptions.documentTypeLabels,
                            FilterOptions.dateRangeOptions
                        ) { filterType, selectedOptions, dateRange ->
                            model.reduce(FilterSortRequest(selectedOptions, filterType, dateRange))
                        }
                    }
                    if (bills.itemCount != 0) {
                        // Reading bills[index] also tells paging which index was accessed, which
                        // is what triggers loading the next page near the end. A null item is an
                        // unloaded placeholder and draws nothing.
                        items(bills.itemCount) { index ->
                            val item = bills[index]
                            if (item != null) {
                                // The list mixes two wrapper kinds, date headers and bills, and
                                // each is rendered differently.
                                when (item) {
                                    is LiveBillWrapper.DateHeader -> {
                                        // A date header is a 12dp gap in the screen background
                                        // above a white date label, followed by a thin divider.
                                        Column {
                                            Spacer(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .height(12.dp)
                                                    .background(ScreenBackground)
                                            )
                                            Text(
                                                item.date,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(Color.White)
                                                    .padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                                                style = ScreenTextStyles.caption.copy(color = DateHeaderTextColor)
                                            )
                                        }
                                        HorizontalDivider(thickness = 0.5.dp, color = DividerColor)
                                    }
                                    is LiveBillWrapper.Bill -> {
                                        val bill = item.bill
                                        LiveBillItem(
                                            amount = billAmount(bill),
                                            subtitle = bill.description ?: "",
                                            isEdited = bill.isEdited,
                                            isDeleted = bill.deleted,
                                            type = bill.type
                                        ) {
                                            // A tap first requests the details for this partner
                                            // and bill id, then selects the bill and opens the
                                            // sheet. The sheet's own fields come from the selected
                                            // bill, not from the detail response.
                                            model.reduce(GetDetailsRequest(partnerId, bill.billId.toHexString()))
                                            selectedBill = bill
                                            showDetailBottomView = true
                                        }
                                    }
                                }
                            }
                            // Extra space is added after the last row only; with 20 items that is
                            // index 19.
                            if (index == bills.itemCount - 1) {
                                Spacer(modifier = Modifier.padding(bottom = 12.dp))
                            }
                        }
                    }
                    item {
                        // The empty page appears only when there are no items and append reports
                        // NotLoading with end of pagination reached. It stays hidden while the
                        // first load is running or more pages may follow.
                        if (bills.itemCount == 0 && bills.loadState.append == LoadState.NotLoading(true)) {
                            EmptyPage(title = "\u0646\u062a\u06cc\u062c\u0647 \u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!")
                        }
                    }
                    // A spinner row is added only while the next page is appending. An append
                    // error or an idle state adds nothing.
                    when (bills.loadState.append) {
                        is LoadState.Loading -> item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                        is LoadState.Error, is LoadState.NotLoading -> Unit
                    }
                }
            }
            // The refresh state is reduced to a Boolean so the effect reruns only when loading
            // starts or stops, and a stop clears the pull indicator.
            val isRefreshLoading = bills.loadState.refresh is LoadState.Loading
            LaunchedEffect(isRefreshLoading) {
                if (!isRefreshLoading) {
                    isRefreshing = false
                }
            }
        }
        // The sheet is placed outside the bills check, so it shows from the selection alone even
        // when no paging flow exists.
        if (showDetailBottomView && selectedBill != null) {
            // The sheet is always laid out left-to-right, whatever the surrounding layout
            // direction is.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The photo is the bill's single photo if present, else the first of its photos
                // list, else null. The amount comes from the same billAmount rule the list rows
                // use.
                LiveBillDetailBottomSheet(
                    { showDetailBottomView = false },
                    partnerSummary?.user?.name ?: formattedPhone(phone),
                    selectedBill!!.createdAt,
                    billAmount(selectedBill!!),
                    selectedBill!!.type,
                    selectedBill!!.invoiceItems,
                    selectedBill!!.photo ?: selectedBill!!.photos.firstOrNull(),
                    model,
                    selectedBill!!.description ?: ""
                )
            }
        }
    }
}

/** A bill's amount as the live-bill list shows it (AdapterPagingSharedBills): its credit, or its payment when the credit is 0. */
private fun billAmount(bill: SharedBill2): Long = if (bill.credit == 0L) bill.paid else bill.credit
