/*
 * Builds the bill-entry screen. It collects the view model's state flows and paged lists, runs
 * side effects that move focus and react to one-shot events, and lays out a right-to-left form
 * whose edits go to CreateBillViewModel.reduce as intents and whose attachment actions go to
 * AttachmentViewModel.onIntent. The uiEvent collector and the partner-existence effect share
 * pendingClearFocusName: the first sets it, the second consumes and resets it. On submit, uploaded
 * attachment names are gathered, createAndSubmitBill builds a request, and validateInputs decides
 * whether it reaches submitBill or only shows a snackbar. While a request is loading, a dialog
 * offers to start a new bill or to leave.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.bill

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.compose.ui.LoadingStatusDialog
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.section.BillCreditSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AttachmentSection2
import net.galrevo.booking.ui.create_bill_invoice.composable.section.BillSettlementToggle
import net.galrevo.booking.ui.create_bill_invoice.composable.section.ChequeSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.DateTimeSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.DescriptionSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.PartnerSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.PaymentTypeSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.TwentySubscriptionDialog
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.AddAttachments
import unnamed.ChangeAmount
import unnamed.ChangeDate
import unnamed.ChangeDescription
import unnamed.ChangePartnerPhone
import unnamed.Cheque
import unnamed.ClearIntent
import unnamed.ClearBillForm
import unnamed.ClearPartner
import unnamed.CreateBillUiEvent
import unnamed.CreatePartner
import unnamed.CurrencyUnit
import unnamed.FinishActivityAfterFrameLambda
import unnamed.PartnerSectionState
import unnamed.PaymentMethod
import unnamed.SettlementPaymentType
import unnamed.RemoveAttachmentIntent
import unnamed.RetryUpload
import unnamed.ScreenBackgroundColor
import unnamed.SectionTitleTextStyle
import unnamed.SelectCheque
import unnamed.SelectPartner
import unnamed.SelectPaymentMethod
import unnamed.SettlementType
import unnamed.SubmitButtonMode
import unnamed.TogglePartnerList
import unnamed.TogglePartnerSearch
import unnamed.MoneyUtils.convertCurrency
import unnamed.normalizePersian
import unnamed.MoneyUtils.rialToToman
import unnamed.roundedCorners

/**
 * billNote drives every paid/received choice on the screen: only the exact value "PAID" selects
 * the paid title, PaymentMethod.PAID, ChequeType.PAID and the cheque lock, and any other value,
 * null included, selects the received variants. onSubmitCheque receives a toman amount, the
 * selected cheque or null, and the cheque type.
 */
@Composable
fun CreateBillComposable(
    modifier: Modifier = Modifier,
    billNote: String?,
    snackbarHostState: SnackbarHostState,
    viewModel: CreateBillViewModel,
    attachmentModel: AttachmentViewModel,
    onSubmitCheque: (Long, Cheque?, ChequeType) -> Unit,
) {
    // Collect all necessary states
    val billUiState by viewModel.billUiState.collectAsStateWithLifecycle()
    // Each collectAsStateWithLifecycle value recomposes this function when its flow emits and
    // stops collecting while the lifecycle is below STARTED.
    val billDataState by viewModel.billDataState.collectAsStateWithLifecycle()
    val smsState by viewModel.isSmsSent.collectAsStateWithLifecycle()
    val searchUiState by viewModel.searchUiState.collectAsStateWithLifecycle()
    val successSheetState by viewModel.successSheetState.collectAsStateWithLifecycle()
    val paymentMethodSearchUiState by viewModel.paymentMethodSearchUiState.collectAsStateWithLifecycle()
    // Paged lists are handed to the sections as LazyPagingItems; partnerList is also read directly
    // by the partner-existence check below through its load state and item snapshot.
    val partnerList = viewModel.partnerList.collectAsLazyPagingItems()
    val paymentMethodList = viewModel.paymentMethodList.collectAsLazyPagingItems()
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // The unchecked cast throws during composition if the host is missing or is not a
    // FragmentActivity; the activity is later used to finish, to set the result and to reach the
    // back dispatcher.
    val activity = LocalActivity.current as FragmentActivity
    // Remembered so each requester survives recomposition and stays bound to the same section,
    // which lets effects and callbacks move focus to it later.
    val itemSelectorFocusRequester = remember { FocusRequester() }
    val calculatorKeyboardFocusRequester = remember { FocusRequester() }
    // Holds the name of a just-created partner until the list has finished loading and can be
    // checked; null means no check is pending.
    var pendingClearFocusName by remember { mutableStateOf<String?>(null) }
    // Only the partner list's refresh state counts here, and it is a key of the existence effect,
    // so the check reruns when a refresh ends.
    val isPagingRefreshing = partnerList.loadState.refresh is LoadState.Loading
    val context = LocalContext.current
    val chequeList = viewModel.chequeList.collectAsLazyPagingItems()
    val chequeListSearchState by viewModel.chequeListSearchState.collectAsStateWithLifecycle()
    // attachmentState feeds the attachment section, the uploaded-name filter and both arguments of
    // the validation and submit calls.
    val attachmentState by attachmentModel.attachmentState.collectAsStateWithLifecycle()

    // Once the partner list settles, check whether the pending name already exists among the partners
    LaunchedEffect(pendingClearFocusName, isPagingRefreshing, searchUiState.isSearchLoading) {
        // The effect restarts whenever the pending name or either loading flag changes, so
        // returning early just waits for the next change; for example, a name set during a search
        // is checked once isSearchLoading turns false.
        val name = pendingClearFocusName
        if (name == null || searchUiState.isSearchLoading || isPagingRefreshing) {
            return@LaunchedEffect
        }
        // If a key changes during this pause, Compose cancels this run and starts a new one with
        // the fresh values, so the snapshot is read only after the inputs have stayed still for
        // 100 ms.
        delay(100L)
        // Only items already loaded in the snapshot are compared, after normalizePersian on both
        // sides and ignoring case, so a match on an unloaded page is not found.
        val exists = partnerList.itemSnapshotList.items.any { partner ->
            partner.name?.normalizePersian()?.equals(name.normalizePersian(), ignoreCase = true) == true
        }
        // Both flags receive the same value: true when the name was not found and false when it
        // was.
        viewModel.setContactState(!exists, !exists)
        if (!exists) {
            focusManager.clearFocus(false)
        }
        // Clearing the name ends the pending check, so each PartnerCreated event causes at most
        // one completed comparison.
        pendingClearFocusName = null
    }

    // Focus the partner selector when no partner is chosen yet, otherwise the amount keyboard
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once and reads the states as they are at first composition;
        // later changes to them do not rerun it.
        if (billDataState.partnerName.isNullOrEmpty()) {
            // Two frames pass so the partner section holding the requester is laid out and
            // attached before focus is requested.
            repeat(2) { awaitFrame() }
            itemSelectorFocusRequester.requestFocus()
            return@LaunchedEffect
        }
        // Because && binds tighter than ||, the keyboard is skipped when the warning is showing or
        // when the amount is neither empty nor "0"; an amount of "0" or "" still receives focus,
        // while "150" does not.
        if (billUiState.isTwentySubscriptionWarning ||
            billDataState.amount.isNotEmpty() && billDataState.amount != "0"
        ) {
            return@LaunchedEffect
        }
        repeat(2) { awaitFrame() }
        calculatorKeyboardFocusRequester.requestFocus()
    }

    // Attachment errors become snackbars, with a null message shown as empty text; showSnackbar
    // suspends until dismissal, so later errors wait in this collector.
    LaunchedEffect(Unit) {
        attachmentModel.events.collect { error ->
            snackbarHostState.showSnackbar(error.message.orEmpty())
        }
    }

    // Events are handled one at a time in this collector, so an event that arrives while a
    // snackbar is up is processed only after that snackbar closes.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is CreateBillUiEvent.ShowMessage ->
                    snackbarHostState.showSnackbar(context.getString(event.messageRes))

                is CreateBillUiEvent.PartnerCreated ->
                    pendingClearFocusName = event.name

                // Focus is cleared before finishing so the keyboard is dismissed as the screen
                // closes.
                CreateBillUiEvent.Close -> {
                    focusManager.clearFocus()
                    activity.finish()
                }
            }
        }
    }

    // Every child is laid out right to left whatever the device locale is, and this direction also
    // governs the start and end paddings below.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The subscription warning is never shown in edit mode, even when its flag is set.
            if (billUiState.isTwentySubscriptionWarning && billUiState.submitMode != SubmitButtonMode.Edit) {
                TwentySubscriptionDialog(
                    billUiState.remainingSubscriptionCount,
                    { viewModel.setTwentySubscriptionWarning(false) },
                    {
                        // Both dialog buttons clear the warning flag; only this one then finishes
                        // the activity from a coroutine in the composition's scope.
                        viewModel.setTwentySubscriptionWarning(false)
                        coroutineScope.launch {
                            FinishActivityAfterFrameLambda(activity, 3).invoke()
                        }
                    }
                )
            }
            // The loading and result dialog is shown while requestLoading is true, using the
            // current amount, partner and SMS state.
            if (successSheetState.requestLoading) {
                LoadingStatusDialog(
                    successSheetState.requestLoadingText,
                    successSheetState.requestLoadingState,
                    billDataState.amount,
                    successSheetState.remainingBalance,
                    viewModel.remainingSmsLiveData.value,
                    billDataState.partnerMobile,
                    billDataState.partnerName?.trimEnd(),
                    {
                        // Starting a new bill resets the form, clears attachments and refreshes
                        // the subscription count before focus returns to the partner selector,
                        // which mirrors the first-launch focus path.
                        viewModel.reduce(ClearBillForm)
                        attachmentModel.onIntent(ClearIntent)
                        viewModel.getSubscriptionCount()
                        coroutineScope.launch {
                            itemSelectorFocusRequester.requestFocus()
                        }
                    },
                    { receiver ->
                        viewModel.sendSmsRequest(
                            viewModel.billId.toString(),
                            billDataState.partnerMobile,
                            receiver,
                            billUiState.shareLink
                        )
                    },
                    {
                        // Success data is cleared and RESULT_OK is set before the back press, so
                        // the result is already in place when the activity finishes.
                        viewModel.clearSuccessSheetData()
                        // The opening screen (the partner ledger) refreshes its bills on RESULT_OK.
                        activity.setResult(Activity.RESULT_OK)
                        // Going through onBackPressedDispatcher lets any registered back callbacks
                        // run before the default back behaviour.
                        coroutineScope.launch {
                            activity.onBackPressedDispatcher.onBackPressed()
                        }
                    },
                    billUiState.existingBill == null,
                    currency = billUiState.currencyName ?: "",
                    transactionType = billNote ?: "",
                    contactName = billDataState.partnerName?.trimEnd().orEmpty(),
                    smsSending = smsState.isSending,
                    smsSent = smsState.isSent,
                    successTitle = billUiState.successMessage ?: "تراکنش شما در فضای ابری دفتر من ثبت شد",
                )
            }
            // Tapping empty space clears focus without a ripple because indication is null; the
            // caller's modifier is applied after fillMaxSize.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .then(modifier)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { focusManager.clearFocus(false) }
            ) {
                // weight(1f) gives the scrolling form all the height not taken by the submit row,
                // so that row stays pinned at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .background(ScreenBackgroundColor)
                        .verticalScroll(scrollState)
                ) {
                    // The date picker writes back through ChangeDate, and the section always shows
                    // billDataState.date.
                    DateTimeSection(billDataState.date) { date ->
                        viewModel.reduce(ChangeDate(date))
                    }
                    // The balance stands where PartnerSection reads selectedPartnerId, which it
                    // shows through PartnerBalanceStatus.
                    PartnerSection(
                        PartnerSectionState(
                            partnerName = billDataState.partnerName,
                            phoneNumber = billDataState.partnerMobile,
                            selectedPartnerName = billDataState.partnerNickname,
                            selectedPartnerId = billDataState.partnerBalance,
                            showPartnerList = billUiState.showPartnerList,
                            showPartnerSectionDialog = billUiState.showPartnerSearch,
                            isNewPartner = billUiState.canAddPartner,
                            bookName = billUiState.book?.name,
                            showPhoneField = billUiState.canEditPartner,
                        ),
                        partnerList,
                        itemSelectorFocusRequester,
                        { name, id, mobile, balance, isNew ->
                            viewModel.reduce(SelectPartner(name.orEmpty(), mobile, id, balance, isNew))
                        },
                        { viewModel.reduce(ChangePartnerPhone(it)) },
                        { name, _ ->
                            viewModel.reduce(CreatePartner(name, billDataState.partnerMobile))
                            // Focus returns to the selector right away; if the later
                            // PartnerCreated check finds no partner with that name, it clears
                            // focus again.
                            itemSelectorFocusRequester.requestFocus()
                        },
                        { viewModel.onPartnerSearch(it) },
                        { viewModel.reduce(ClearPartner) },
                        { viewModel.reduce(TogglePartnerList(true)) },
                        { viewModel.reduce(TogglePartnerSearch(false)) }
                    )
                    // The amount is kept as a string and every change is sent as ChangeAmount; the
                    // same requester is used by the first-launch effect to open the calculator
                    // keyboard.
                    BillCreditSection(
                        billNote,
                        billUiState.currencyName,
                        billDataState.amount,
                        calculatorKeyboardFocusRequester
                    ) { viewModel.reduce(ChangeAmount(it)) }
                    // The settlement, description and attachment blocks expand and fade in as one
                    // unit when showSettlementSection becomes true.
                    AnimatedVisibility(
                        visible = billUiState.showSettlementSection,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        Column {
                            // The white rounded card sits 12 dp inside the screen edges, and its
                            // children are spaced 4 dp apart.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                                    .roundedCorners(8.dp)
                                    .background(Color.White),
                                verticalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 14.dp, top = 16.dp, end = 14.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Section title for the settlement choice.
                                    Text(
                                        "\u0646\u062d\u0648\u0647 \u062a\u0633\u0648\u06cc\u0647",
                                        style = SectionTitleTextStyle
                                    )
                                    // Only CHEQUE is mapped across; every other settlement type,
                                    // CREDIT included, shows as money, and choosing money always
                                    // stores CASH.
                                    BillSettlementToggle(
                                        paymentType = if (billUiState.settlementType == SettlementType.CHEQUE) SettlementPaymentType.CHEQUE else SettlementPaymentType.Money
                                    ) {
                                        viewModel.setSettlementType(if (it == SettlementPaymentType.CHEQUE) SettlementType.CHEQUE else SettlementType.CASH)
                                    }
                                }
                                // The new settlement content slides in from one horizontal side
                                // while the old content leaves toward the other, both fading.
                                AnimatedContent(
                                    targetState = billUiState.settlementType,
                                    transitionSpec = {
                                        (slideInHorizontally { it } + fadeIn())
                                            .togetherWith(slideOutHorizontally { -it } + fadeOut())
                                    },
                                    label = ""
                                ) { settlementType ->
                                    when (settlementType) {
                                        // Cash settlement lists paged payment methods with search
                                        // and allows creating a new method through the view model.
                                        SettlementType.CASH -> {
                                            // Both the title and the PaymentMethod value depend
                                            // only on whether billNote equals "PAID".
                                            PaymentTypeSection(
                                                bankAccount = billDataState.paymentMethod,
                                                items = paymentMethodList,
                                                searchState = paymentMethodSearchUiState,
                                                title = if (billNote == "PAID") {
                                                    "\u0631\u0648\u0634\u200c \u067e\u0631\u062f\u0627\u062e\u062a"
                                                } else {
                                                    "\u0631\u0648\u0634\u200c \u062f\u0631\u06cc\u0627\u0641\u062a"
                                                },
                                                paymentMethod = if (billNote == "PAID") {
                                                    PaymentMethod.PAID
                                                } else {
                                                    PaymentMethod.RECEIVED
                                                },
                                                onNewAccount = { name, accountNumber ->
                                                    viewModel.createPaymentMethod(name, accountNumber)
                                                },
                                                onSearch = { viewModel.onPaymentMethodSearch(it) },
                                                onBankSelected = {
                                                    viewModel.reduce(SelectPaymentMethod(it))
                                                }
                                            )
                                        }

                                        // Cheque settlement shows the selected cheque and a
                                        // searchable paged cheque list; picking and clearing both
                                        // go through SelectCheque.
                                        SettlementType.CHEQUE -> {
                                            // isEnabled reduces to billNote != "PAID" or a cheque
                                            // is selected, so on a paid bill the field stays
                                            // disabled until a cheque exists.
                                            ChequeSection(
                                                cheque = billDataState.cheque,
                                                items = chequeList,
                                                searchState = chequeListSearchState,
                                                label = "\u0627\u0646\u062a\u062e\u0627\u0628 \u0686\u06a9",
                                                isEnabled = billNote != "PAID" ||
                                                    (billNote == "PAID" && billDataState.cheque != null),
                                                onChange = { viewModel.onChequeSearch(it) },
                                                onItemSelected = { viewModel.reduce(SelectCheque(it)) },
                                                onClear = { viewModel.reduce(SelectCheque(null)) },
                                                onSearch = {
                                                    val currencyName =
                                                        billUiState.currencyName ?: "\u0631\u06cc\u0627\u0644"
                                                    var amount = convertCurrency(
                                                        billDataState.amount.toLongOrNull() ?: 0L,
                                                        CurrencyUnit.fromTitle(currencyName),
                                                        CurrencyUnit.TOMAN
                                                    )
                                                    if (billDataState.cheque?.chequeId != null) {
                                                        // For a saved cheque, its own amount converted by
                                                        // rialToToman replaces the bill amount, unless the
                                                        // result is 0; a null cheque amount also counts as 0
                                                        // and keeps the converted bill amount.
                                                        rialToToman(billDataState.cheque?.amount ?: 0L)
                                                            .takeIf { it != 0L }
                                                            ?.let { amount = it }
                                                    }
                                                    onSubmitCheque(
                                                        amount,
                                                        billDataState.cheque,
                                                        if (billNote == "PAID") ChequeType.PAID else ChequeType.RECEIVE
                                                    )
                                                },
                                                onAction = {
                                                    val currencyName =
                                                        billUiState.currencyName ?: "\u0631\u06cc\u0627\u0644"
                                                    var amount = convertCurrency(
                                                        billDataState.amount.toLongOrNull() ?: 0L,
                                                        CurrencyUnit.fromTitle(currencyName),
                                                        CurrencyUnit.TOMAN
                                                    )
                                                    if (billDataState.cheque != null) {
                                                        // This branch and the else branch below pass the
                                                        // same values as the search path; the else branch
                                                        // sends null, which is already the cheque's value
                                                        // there.
                                                        if (billDataState.cheque?.chequeId != null) {
                                                            rialToToman(billDataState.cheque?.amount ?: 0L)
                                                                .takeIf { it != 0L }
                                                                ?.let { amount = it }
                                                        }
                                                        onSubmitCheque(
                                                            amount,
                                                            billDataState.cheque,
                                                            if (billNote == "PAID") ChequeType.PAID else ChequeType.RECEIVE
                                                        )
                                                    } else {
                                                        // With no cheque selected, the bill amount converted
                                                        // from the current currency to toman is passed, or 0
                                                        // when the text is not a number.
                                                        onSubmitCheque(
                                                            amount,
                                                            null,
                                                            if (billNote == "PAID") ChequeType.PAID else ChequeType.RECEIVE
                                                        )
                                                    }
                                                }
                                            )
                                        }

                                        // The bill form offers only money and cheque.
                                        SettlementType.CREDIT -> {}
                                    }
                                }
                            }
                            // Description edits go through ChangeDescription, and the field always
                            // reflects billDataState.description.
                            DescriptionSection(description = billDataState.description) {
                                viewModel.reduce(ChangeDescription(it))
                            }
                            // The section is limited to three files; picks, removals and retries
                            // go as intents to the attachment view model, which owns the list this
                            // screen reads back.
                            AttachmentSection2(
                                attachments = attachmentState.attachments,
                                maxCount = 3,
                                onFilesPicked = { attachmentModel.onIntent(AddAttachments(it)) },
                                onRemoveItem = { attachmentModel.onIntent(RemoveAttachmentIntent(it)) },
                                onRetryClick = { attachmentModel.onIntent(RetryUpload(it)) }
                            )
                        }
                    }
                }
                // Taps on the submit row clear focus through pointerInput, which is separate from
                // the clickable on the column above; the mode falls back to Create when the UI
                // state has none.
                SubmitButtonsRow(
                    Modifier.pointerInput(Unit) {
                        // focusManager.clearFocus() is called with its default argument here,
                        // while the form's background tap passes false.
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    },
                    mode = billUiState.submitMode ?: SubmitButtonMode.Create,
                    // The compiled call passes false in the row's one Boolean: no "ثبت و جدید" here;
                    // the success sheet's "تراکنش جدید" starts the next bill.
                    showSecondary = false,
                    onSubmit = {
                        // Only attachments that finished uploading and have a remote address are sent
                        val uploadedUrls = attachmentState.attachments
                            .filter { it.isSuccess && !it.fileName.isNullOrBlank() }
                            .mapNotNull { it.fileName }
                        createAndSubmitBill(
                            billDataState,
                            billUiState,
                            billNote,
                            { request ->
                                // As on the invoice form: the inputs are checked first, and a failed
                                // check is shown as a message and nothing is sent.
                                val (isValid, errorMessage) = validateInputs(billDataState, billUiState.settlementType,
                                    attachmentState.attachments, billUiState.currencyName ?: "ریال",
                                    SharedPreferencesSettingFile.getphone(context))
                                // A valid request is sent together with the full attachment list,
                                // not only the uploaded names passed to createAndSubmitBill; an
                                // invalid one shows its message, or empty text when there is none,
                                // and nothing is sent.
                                if (isValid) viewModel.submitBill(request, attachmentState.attachments)
                                else coroutineScope.launch { snackbarHostState.showSnackbar(errorMessage.orEmpty()) }
                            },
                            uploadedUrls
                        )
                    }
                )
            }
        }
    }
}
