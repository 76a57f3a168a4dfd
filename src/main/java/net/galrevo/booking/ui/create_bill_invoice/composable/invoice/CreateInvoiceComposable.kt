/*
 * Builds the invoice-creation screen in Jetpack Compose. It reads form, product, partner, payment
 * and attachment state from CreateInvoiceViewModel and AttachmentViewModel, works out the totals
 * in rials, and draws a right-to-left scrolling form above a fixed submit row. Totals flow one
 * way: the product list gives productsTotal, which sets the 10% tax, and both plus the enabled
 * extra cost make grandTotal, which is shown, handed to the loading dialog, used to prefill
 * cheques and checked on submit. User actions go back to the view models as reduce intents or
 * setter calls, and collected one-shot model events show snackbars or a PDF preview. Several
 * LaunchedEffects keep model flags in step with the products and the tax, manage focus on the
 * partner name field, and finish the activity from the preview or dialogs.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice

import android.app.Activity
import android.graphics.Bitmap
import android.widget.Toast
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
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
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
import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.custom_checkbox.CustomCheckbox
import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialog
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.rememberCounterPrice
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.SubmitButtonsRow
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.ExpandableProfitSection
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.PdfPreviewDialog
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.ProductListSection
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.TitlePriceSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AdditionalCostSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AttachmentSection2
import net.galrevo.booking.ui.create_bill_invoice.composable.section.ChequeSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.DateTimeSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.DescriptionSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.InvoiceSettlementToggle
import net.galrevo.booking.ui.create_bill_invoice.composable.section.PartnerSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.PaymentTypeSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.TwentySubscriptionDialog
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import unnamed.AddAttachments
import unnamed.FinishActivityAfterFrameLambda
import unnamed.Cheque
import unnamed.SetCheque
import unnamed.BankAccountInfo
import unnamed.SelectedPaymentMethod
import unnamed.CurrencyUnit
import unnamed.SetDate
import unnamed.UpdateDescription2
import unnamed.InvoiceMode
import unnamed.ShowFile
import unnamed.ShowApiError
import unnamed.PartnerSectionState
import unnamed.ResetPartnerIfNotSelected
import unnamed.SelectPartner
import unnamed.UpdatePartnerPhoneSuccess
import unnamed.PaymentMethod
import unnamed.SetPaymentMethod
import unnamed.RemoveAttachmentIntent
import unnamed.ClearIntent
import unnamed.ClearInvoice
import unnamed.RetryUpload
import unnamed.BorderColor
import unnamed.ExpenseColor
import unnamed.IncomeColor
import unnamed.ScreenBackgroundColor
import unnamed.SectionTitleTextStyle
import unnamed.TotalPriceTextStyle
import unnamed.SettlementType
import unnamed.ShowSnackBarError
import unnamed.SubmitButtonMode
import unnamed.MoneyUtils.convertCurrency
import unnamed.MoneyUtils.rialToToman
import unnamed.normalizePersian
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

/**
 * Both view models are the only state holders; the caller supplies invoiceType, compared here
 * against "SALE" and "BUY", and callbacks that open the product editor and the cheque screen. Any
 * other invoiceType, null included, takes the non-BUY branches: received-side payment title,
 * RECEIVE cheques and visible profit. It also gets the expense colour on the settlement toggle,
 * which only SALE avoids.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CreateInvoiceComposable(
    modifier: Modifier = Modifier,
    invoiceType: String?,
    snackbarState: SnackbarHostState,
    model: CreateInvoiceViewModel,
    attachmentViewModel: AttachmentViewModel,
    navigateToAddProduct: (Boolean) -> Unit,
    onChequeClick: (Long, Cheque?, ChequeType) -> Unit,
) {
    // The success-sheet flows use lifecycle-aware collection, so they stop updating while the
    // screen is below STARTED; the form and product flows below use plain collectAsState.
    val showSuccessSheet by model.showSuccessSheetState.collectAsStateWithLifecycle()
    val successSheet by model.successSheetState.collectAsStateWithLifecycle()
    val uiState by model.invoiceCreateInvoiceUiState.collectAsState()
    val formState by model.createInvoiceFormState.collectAsState()
    val searchUiState by model.searchUiState.collectAsState()
    // productList.products is read by every total below, by the product summary box and by the
    // effect that toggles tax, extra cost and the option sections.
    val productList by model.productList.collectAsState()
    // Paged partners for the partner dropdown; the name-match effect reads its loaded snapshot,
    // and the new-invoice action in the loading dialog refreshes it.
    val partnerList = model.partnerList.collectAsLazyPagingItems()
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // The cast throws if LocalActivity is null or the host is not a FragmentActivity; the activity
    // is used for setResult and finish.
    val activity: FragmentActivity = LocalActivity.current as FragmentActivity
    // Attached to the grand total row further down, so editing the extra cost amount scrolls that
    // row into view.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Focus target for the partner name field: passed to PartnerSection, requested on first entry
    // and again after the form is cleared for a new invoice.
    val requester = remember {
        FocusRequester()
    }
    val lazyListState = rememberLazyListState()
    val addProductFocusRequester = remember {
        FocusRequester()
    }
    // Shared with the add-product button and remembered so its pressed state survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val paymentMethodList = model.paymentMethodList.collectAsLazyPagingItems()
    val paymentMethodSearchUiState by model.paymentMethodSearchUiState.collectAsStateWithLifecycle()
    // isOnboarding adds a 300 ms wait before the activity finishes from the PDF preview.
    val onboardingState by model.invoiceOnboardingState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Paged cheques and their search state feed ChequeSection when settlement is CHEQUE.
    val chequeList = model.chequeList.collectAsLazyPagingItems()
    val chequeListSearchState by model.chequeListSearchState.collectAsStateWithLifecycle()

    // Attachments live in AttachmentViewModel, not the invoice model; the options section shows
    // them and submit filters them.
    val attachmentState by attachmentViewModel.attachmentState.collectAsStateWithLifecycle()

    // Sum of the discounted product prices, in rials
    val productsTotal by remember(productList.products) {
        derivedStateOf {
            // Product prices are summed in the chosen unit and scaled to rials by the multiplier.
            // Example: two products of 50,000 and 65,000 toman give 115,000 × 10 = 1,150,000
            // rials; in rials the multiplier is 1. Keyed on the product list, so a new list
            // rebuilds the derived state.
            val multiplier = if (uiState.currency == CurrencyUnit.TOMAN) 10 else 1
            productList.products.sumOf { it.discountTotalPrice * multiplier }
        }
    }
    // 10% value added tax when enabled
    val taxAmount by remember(productsTotal, formState.taxEnabled) {
        // Rekeyed on productsTotal and the tax flag, so toggling tax or changing products
        // recomputes the amount.
        derivedStateOf {
            if (formState.taxEnabled) {
                // BigDecimal built from the string "0.1" keeps the rate exact, and toLong drops
                // any fraction. Example: 1,234,567 rials gives 123,456.7, stored as 123,456.
                BigDecimal.valueOf(productsTotal).multiply(BigDecimal(0.1.toString())).toLong()
            } else 0L
        }
    }
    // Pushes each new tax amount into the model so formState.taxPrice, shown in the tax row,
    // follows it; turning tax off writes 0.
    LaunchedEffect(taxAmount) {
        model.setTaxPrice(taxAmount)
    }

    val additionalCost by remember(formState.additionalCost, formState.additionalCostEnabled) {
        val multiplier = if (uiState.currency == CurrencyUnit.TOMAN) 10 else 1
        derivedStateOf {
            // Text that does not parse as a Long, such as blank or partly typed input, counts as
            // 0. Example: "50000" in toman becomes 500,000 rials. A disabled extra cost adds 0
            // even while its text remains.
            val cost = formState.additionalCost.toLongOrNull()?.let { it * multiplier } ?: 0L
            if (formState.additionalCostEnabled) cost else 0L
        }
    }

    // Example: 1,000,000 products + 100,000 tax + 50,000 extra cost = 1,150,000 rials. If a
    // negative extra cost would pull the sum below zero, coerceAtLeast holds it at 0.
    val grandTotal by remember(productsTotal, taxAmount, additionalCost) {
        derivedStateOf {
            (productsTotal + taxAmount + additionalCost).coerceAtLeast(0L)
        }
    }
    // Used only for the displayed grand total row; the loading dialog, cheque prefill and submit
    // read grandTotal itself.
    val animatedGrandTotal = rememberCounterPrice(grandTotal)
    // Set when a partner is picked and cleared by the effect below once the name has been checked
    // against the partner list.
    var clearFocusName by remember { mutableStateOf<String?>(null) }

    // True while the partner pager reloads; it is an effect key, so the name check below
    // relaunches when loading ends.
    val isPagingRefreshing = partnerList.loadState.refresh is LoadState.Loading
    // Runs once the partner search and paging refresh have finished
    LaunchedEffect(
        clearFocusName,
        isPagingRefreshing,
        searchUiState.isSearchLoading
    ) {
        // Copied to a local because a delegated var can't be smart-cast after the null check, and
        // later reads then use the name captured at launch.
        val name = clearFocusName
        // Returns while no name is pending or results are still loading; when a loading flag turns
        // false its key changes and the effect relaunches to run the check.
        if (name == null || searchUiState.isSearchLoading || isPagingRefreshing) return@LaunchedEffect
        // Waits 100 ms before reading the snapshot; if any key changes during the wait, the effect
        // is cancelled and started again.
        delay(100L)
        // Only the pager's loaded items are searched. Both names go through normalizePersian and
        // are compared ignoring case, so "Ali" typed as "ali" still counts as a match.
        val hasMatch = partnerList.itemSnapshotList.items.any { partner ->
            val partnerName = partner.name?.normalizePersian()
            partnerName != null && partnerName.equals(name.normalizePersian(), ignoreCase = true)
        }
        // Passes the negated match for both arguments: a name with no partner in the list sets
        // both flags true, a match sets both false.
        model.setContactState(!hasMatch, !hasMatch)
        // Clear focus if no matching contact found
        if (!hasMatch) {
            focusManager.clearFocus(force = false)
        }
        // Reset clearFocusName after processing
        clearFocusName = null
    }

    // Keyed on Unit, so it runs once when the screen enters composition, using uiState and
    // formState as they are at that moment.
    LaunchedEffect(Unit) {
        if (uiState.invoiceMode == InvoiceMode.Edit) return@LaunchedEffect
        if (!formState.partnerName.isNullOrEmpty()) return@LaunchedEffect
        // Request focus on the partner name field after two frames
        repeat(2) { awaitFrame() }
        // The two-frame wait gives the partner field time to attach this requester; requestFocus
        // on a FocusRequester with no attached target throws.
        requester.requestFocus()
    }
    // With products the tax and extra cost rows and the invoice options show; with none, tax and
    // extra cost are switched off and the cost cleared.
    LaunchedEffect(productList.products) {
        // Runs for every new product list. Emptying the list turns tax and extra cost off and
        // clears the cost text, so tax and extra cost drop to 0 and the grand total to 0.
        val hasItems = productList.products.isNotEmpty()
        if (!hasItems) {
            model.setTaxEnabled(false)
            model.setAdditionalCostEnabled(false)
            model.setAdditionalCost("")
        }
        // The discount option follows the list both ways, but this effect only ever switches
        // invoice options on, so removing every product leaves description and attachments
        // visible.
        model.setShowDiscountOption(hasItems)
        if (hasItems) model.setShowInvoiceOptions(true)
    }
    // Rendered PDF pages from a ShowFile event; together with showPdfPreview they decide whether
    // the preview dialog is drawn.
    var pdfPages by remember { mutableStateOf<List<Bitmap>?>(null) }
    var showPdfPreview by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Collects one-shot events for as long as the screen is composed; showSnackbar suspends
        // until the snackbar is dismissed, so later events wait their turn.
        model.events.collect { event ->
            when (event) {
                is ShowSnackBarError -> snackbarState.showSnackbar(event.message)
                is ShowApiError -> snackbarState.showSnackbar(event.message)
                is ShowFile -> {
                    focusManager.clearFocus()
                    // A payload that isn't a List gives null, and a list keeps only its Bitmap
                    // elements. A null result still sets showPdfPreview, but the dialog stays
                    // hidden because it also needs pages.
                    pdfPages = (event.file as? List<*>)?.filterIsInstance<Bitmap>()
                    showPdfPreview = true
                }
                else -> Unit
            }
        }
    }

    // Forces right-to-left layout for the whole screen, whatever the device locale.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The null check here is what lets pdfPages!! on the next line hold.
            if (showPdfPreview && pdfPages != null) {
                PdfPreviewDialog(pdfPages!!) {
                    // Closing the preview clears the success data and ends the activity, after 300
                    // ms during onboarding. showPdfPreview is reset at once, before the launched
                    // finish runs.
                    model.clearShowSuccessSheetData()
                    coroutineScope.launch {
                        if (onboardingState.isOnboarding) {
                            delay(300L)
                        }
                        activity.finish()
                    }
                    showPdfPreview = false
                }
            }
            // Shown only for new invoices, never in Edit mode.
            if (uiState.twentySubscriptionWarning && uiState.invoiceMode != InvoiceMode.Edit) {
                val remainingBills = uiState.remainingBills
                // A remaining count of 0 suppresses the warning dialog even when the warning is
                // set.
                if (remainingBills != 0) {
                    TwentySubscriptionDialog(
                        remainingCount = remainingBills,
                        onDismiss = { model.setTwentySubscriptionWarning(false) },
                        onBuySubscription = {
                            model.setTwentySubscriptionWarning(false)
                            coroutineScope.launch {
                                // After the warning flag is cleared,
                                // FinishActivityAfterFrameLambda is built with the activity and 3
                                // and invoked inside a coroutine.
                                FinishActivityAfterFrameLambda(activity, 3).invoke()
                            }
                        }
                    )
                }
            }
            // Shown while showSuccessSheet.requestLoading is true. Arguments are positional, so
            // their order must match InvoiceLoadingStatusDialog's parameters; the amount is
            // grandTotal formatted from rials.
            if (showSuccessSheet.requestLoading) {
                InvoiceLoadingStatusDialog(
                    showSuccessSheet.requestLoadingText,
                    showSuccessSheet.requestLoadingState,
                    CurrencyHelp.toBookCurrencyDelimited(grandTotal),
                    showSuccessSheet.remainingBalance,
                    model.remainingSmsLiveData.value,
                    formState.partnerPhone,
                    uiState.invoiceNumber,
                    formState.partnerName?.trimEnd() ?: "",
                    {
                        // Starts a fresh invoice from the dialog: reloads partners, resets the
                        // form and attachments, and fetches the subscription count again. It then
                        // waits one frame, so the cleared form is composed, before focusing the
                        // partner field.
                        partnerList.refresh()
                        model.reduce(ClearInvoice)
                        attachmentViewModel.onIntent(ClearIntent)
                        model.getSubscriptionCount()
                        coroutineScope.launch {
                            awaitFrame()
                            requester.requestFocus()
                        }
                    },
                    { first, second, third ->
                        model.createInvoicePdf(first, second, third)
                    },
                    { message ->
                        model.sendSmsRequest(
                            uiState.invoiceId.toString(),
                            formState.partnerId,
                            message,
                            uiState.userPhoneNumber
                        )
                    },
                    {
                        // Success data is cleared and the result set before the launched finish
                        // runs.
                        model.clearShowSuccessSheetData()
                        // The opening screen (the partner ledger) refreshes its bills on RESULT_OK.
                        activity.setResult(Activity.RESULT_OK)
                        coroutineScope.launch {
                            activity.finish()
                        }
                    },
                    true,
                    invoiceType ?: "",
                    uiState.settlementType,
                    successSheet,
                    { first, second, third ->
                        model.setCardInfo(first, second, third)
                    },
                    {
                        model.setShouldContainCard(it)
                    },
                    {
                        model.setInvoiceReportDescription(it)
                    },
                    formState.description
                )
            }
            // Holds the scrolling form above the submit row; a tap on empty space clears focus,
            // and with indication null it shows no ripple.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .then(modifier)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        focusManager.clearFocus(false)
                    }
            ) {
                // weight(1f) gives the scrolling form all the height the submit row leaves, so the
                // buttons stay fixed at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .background(ScreenBackgroundColor)
                        .verticalScroll(scrollState)
                ) {
                    // A null or empty invoice number is shown as "1".
                    DateTimeSection(
                        formState.date,
                        true,
                        uiState.invoiceNumber.let { if (it.isNullOrEmpty()) "1" else it },
                        { date -> model.reduce(SetDate(date)) }
                    )
                    // PartnerSection gets a state snapshot plus seven positional callbacks;
                    // selectedPartnerName is filled only while a partner is selected.
                    PartnerSection(
                        PartnerSectionState(
                            partnerName = formState.partnerName,
                            phoneNumber = formState.partnerPhone,
                            selectedPartnerName = formState.partnerName.takeIf { formState.isPartnerSelected },
                            isNewPartner = uiState.addNewPartner,
                            bookName = uiState.activeBook?.name,
                            showPhoneField = uiState.shouldShowPhoneNumberField
                        ),
                        partnerList,
                        requester,
                        { name, partnerId, phone, _, isSelected ->
                            model.reduce(SelectPartner(name ?: "", phone, partnerId, 0L, isSelected))
                            // Arms the name-match effect above; a null name leaves it idle.
                            // Setting the same name again while it is still pending does not
                            // change the key, so it runs once.
                            clearFocusName = name
                        },
                        {
                            model.reduce(UpdatePartnerPhoneSuccess(it))
                        },
                        { name, _ ->
                            model.reduce(SelectPartner(name, formState.partnerPhone, null, 0L, false))
                        },
                        {
                            // This and the sixth callback both send the text to the same partner
                            // search.
                            model.onPartnerSearch(it)
                        },
                        {
                            model.reduce(ResetPartnerIfNotSelected)
                        },
                        {
                            model.onPartnerSearch(it)
                        },
                        {
                            // Clears name, phone, id and selection in a single intent.
                            model.reduce(SelectPartner("", null, null, 0L, false))
                        },
                    )

                    // The product list and its summary box appear only while there is at least one
                    // product.
                    if (productList.products.isNotEmpty()) {
                        // Reordering passes item indices to moveItem, selecting a product hands it
                        // to setEditedProduct, and the trailing action opens the product editor
                        // with true.
                        ProductListSection(
                            productList.products,
                            lazyListState,
                            uiState.currency,
                            { from, to -> model.moveItem(from.index, to.index) },
                            model::setEditedProduct
                        ) {
                            navigateToAddProduct(true)
                        }
                    }

                    // The focus requester and focusable are attached only while the list is empty.
                    DebouncedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                            .then(
                                if (productList.products.isEmpty()) {
                                    Modifier
                                        .focusRequester(addProductFocusRequester)
                                        .focusable()
                                } else Modifier
                            ),
                        text = "\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644",
                        icon = R.drawable.add_circle,
                        interactionSource = interactionSource,
                        onClick = {
                            if (productList.products.size >= 127) {
                                // At 127 or more products a limit snackbar replaces navigation, so
                                // this button stops adding once the list holds 127.
                                coroutineScope.launch {
                                    snackbarState.showSnackbar("حداکثر تعداد محصولات فاکتور ۱۲۷ عدد است")
                                }
                            } else {
                                focusManager.clearFocus(false)
                                // Clears any product picked for editing before navigating with
                                // false, so an earlier edit selection isn't carried into the add
                                // flow.
                                model.setEditedProduct(null, null)
                                navigateToAddProduct(false)
                            }
                        }
                    )

                    if (productList.products.isNotEmpty()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 8.dp, end = 12.dp)
                                .border(1.dp, BorderColor, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White)
                        ) {
                            // Discounts are parsed from each product's discount text, with
                            // unparseable text counting as 0; list prices come from
                            // totalPriceRials, with null counting as 0.
                            val totalDiscount = productList.products.sumOf {
                                it.discountPriceText.toLongOrNull() ?: 0L
                            }
                            val totalBeforeDiscount = productList.products.sumOf { it.totalPriceRials ?: 0L }
                            // A zero list total gives "0" rather than dividing by zero. Otherwise
                            // the share is formatted with US symbols and at most one decimal: a
                            // discount of 1 on 3 is 33.333… and shows "33.3", and 150 on 1,000
                            // shows "15".
                            val discountPercent = if (totalBeforeDiscount == 0L) {
                                "0"
                            } else {
                                DecimalFormat("##0.#", DecimalFormatSymbols(Locale.US))
                                    .format(totalDiscount * 100f / totalBeforeDiscount)
                            }
                            // The before-discount and discount rows appear only when some discount
                            // exists; the products-total row below is shown whenever the box is.
                            if (totalDiscount.isNotZeroOrNUll()) {
                                TitlePriceSection(
                                    Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp),
                                    "\u062c\u0645\u0639 \u0642\u06cc\u0645\u062a \u0642\u0628\u0644 \u0627\u0632 \u062a\u062e\u0641\u06cc\u0641",
                                    price = productList.products.sumOf { it.totalPriceRials ?: 0L },
                                    currencyUnit = uiState.currency
                                )
                                TitlePriceSection(
                                    Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp),
                                    "\u062c\u0645\u0639 \u062a\u062e\u0641\u06cc\u0641\u0627\u062a (%$discountPercent)",
                                    price = totalDiscount,
                                    color = Color(0xFFFB923C),
                                    currencyUnit = uiState.currency
                                )
                            }
                            // Sums discountTotalPrice as held, without the toman multiplier that
                            // productsTotal applies.
                            TitlePriceSection(
                                Modifier.padding(14.dp),
                                "\u062c\u0645\u0639 \u0642\u06cc\u0645\u062a \u0645\u062d\u0635\u0648\u0644\u0627\u062a",
                                price = productList.products.sumOf { it.discountTotalPrice },
                                currencyUnit = uiState.currency
                            )
                        }
                    }

                    // Tax, extra cost, grand total and settlement show only while the model's
                    // discount-option flag is set, which the products effect ties to a non-empty
                    // list.
                    AnimatedVisibility(
                        visible = uiState.showDiscountOption,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            CompositionLocalProvider(
                                LocalLayoutDirection provides LayoutDirection.Rtl
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 12.dp, top = 8.dp, end = 12.dp)
                                        .border(1.dp, BorderColor, RoundedCornerShape(8.dp))
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(Color.White)
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 14.dp, top = 14.dp, end = 14.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Toggling tax changes formState.taxEnabled, which rekeys
                                        // taxAmount; the effect above then stores the new tax
                                        // price.
                                        CustomCheckbox(
                                            formState.taxEnabled,
                                            { model.setTaxEnabled(it) },
                                            Modifier.padding(end = 4.dp)
                                        )
                                        // formState.taxPrice is held in rials and converted to
                                        // the selected unit here.
                                        TitlePriceSection(
                                            title = "\u0645\u0627\u0644\u06cc\u0627\u062a \u0628\u0631 \u0627\u0631\u0632\u0634 \u0627\u0641\u0632\u0648\u062f\u0647 (\u06f1\u06f0\u066a)",
                                            price = convertCurrency(
                                                formState.taxPrice,
                                                CurrencyUnit.RIAL,
                                                uiState.currency
                                            ),
                                            visible = formState.taxEnabled,
                                            currencyUnit = uiState.currency
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(4.dp))
                                    // Amount and label are stored as typed; the additionalCost
                                    // derivation above parses the amount and scales it to rials.
                                    AdditionalCostSection(
                                        currencyUnit = uiState.currency,
                                        isChecked = formState.additionalCostEnabled,
                                        amount = formState.additionalCost,
                                        description = formState.additionalCostLabel,
                                        onCheckedChange = { model.setAdditionalCostEnabled(it) },
                                        onAmountChange = { cost ->
                                            model.setAdditionalCost(cost)
                                            coroutineScope.launch {
                                                // Each amount change scrolls the grand total row
                                                // into view, because that row carries
                                                // bringIntoViewRequester.
                                                bringIntoViewRequester.bringIntoView()
                                            }
                                        },
                                        onDescriptionChange = { model.setAdditionalCostLabel(it) }
                                    )
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp, top = 8.dp, end = 12.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(Color.White),
                                verticalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                // The animated total is held in rials and converted to the
                                // selected unit only for display.
                                TitlePriceSection(
                                    Modifier
                                        .bringIntoViewRequester(bringIntoViewRequester)
                                        .padding(start = 14.dp, top = 14.dp, end = 14.dp),
                                    "\u062c\u0645\u0639 \u06a9\u0644 \u0641\u0627\u06a9\u062a\u0648\u0631",
                                    price = convertCurrency(animatedGrandTotal, CurrencyUnit.RIAL, uiState.currency),
                                    textStyle = TotalPriceTextStyle,
                                    currencyUnit = uiState.currency
                                )
                                // Bottom padding is added only for CREDIT, where the when below
                                // draws nothing under the row.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 14.dp,
                                            top = 6.dp,
                                            end = 14.dp,
                                            bottom = if (uiState.settlementType != SettlementType.CREDIT) 0.dp else 14.dp
                                        ),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = "\u0646\u062d\u0648\u0647 \u062a\u0633\u0648\u06cc\u0647",
                                        style = SectionTitleTextStyle
                                    )
                                    // SALE colours the credit option as income; any other type,
                                    // null included, uses the expense colour.
                                    val settlementColor = if (invoiceType == "SALE") IncomeColor else ExpenseColor
                                    InvoiceSettlementToggle(
                                        paymentType = uiState.settlementType,
                                        creditColor = settlementColor,
                                        onSelected = { model.setSettlementType(it) }
                                    )
                                }
                                // Non-CREDIT targets slide in from +fullWidth and push the old
                                // content towards −fullWidth; switching to CREDIT mirrors both
                                // directions.
                                AnimatedContent(
                                    targetState = uiState.settlementType,
                                    transitionSpec = {
                                        if (targetState != SettlementType.CREDIT) {
                                            (slideInHorizontally { fullWidth -> fullWidth } + fadeIn()) togetherWith
                                                    (slideOutHorizontally { fullWidth -> -fullWidth } + fadeOut())
                                        } else {
                                            (slideInHorizontally { fullWidth -> -fullWidth } + fadeIn()) togetherWith
                                                    (slideOutHorizontally { fullWidth -> fullWidth } + fadeOut())
                                        }
                                    },
                                    label = ""
                                ) { settlementType ->
                                    when (settlementType) {
                                        // Cash settlement picks a payment method: BUY gets the
                                        // paid-side title and PaymentMethod.PAID, every other type
                                        // the received side.
                                        SettlementType.CASH -> {
                                            // Requires uiState.currency to be non-null; the `!!`
                                            // throws otherwise.
                                            PaymentTypeSection(
                                                bankAccount = formState.paymentMethod?.let {
                                                    // The selected method is rewrapped as
                                                    // BankAccountInfo with 0 as its third argument; with
                                                    // no selection, null is passed.
                                                    BankAccountInfo(it.id, it.name, 0L, it.accountType)
                                                },
                                                items = paymentMethodList,
                                                searchState = paymentMethodSearchUiState,
                                                title = if (invoiceType == "BUY") {
                                                    "\u0631\u0648\u0634\u200c \u067e\u0631\u062f\u0627\u062e\u062a"
                                                } else {
                                                    "\u0631\u0648\u0634\u200c \u062f\u0631\u06cc\u0627\u0641\u062a"
                                                },
                                                paymentMethod = if (invoiceType == "BUY") PaymentMethod.PAID else PaymentMethod.RECEIVED,
                                                onNewAccount = { name, number ->
                                                    model.createPaymentMethod(name, number)
                                                },
                                                onSearch = { model.onPaymentMethodSearch(it) },
                                                onBankSelected = {
                                                    model.reduce(SetPaymentMethod(it?.let { account ->
                                                        SelectedPaymentMethod(account.id, account.name, account.accountType)
                                                    }))
                                                }
                                            )
                                        }

                                        // Cheque settlement: searching, picking and clearing go
                                        // through the model, and the action button opens the
                                        // cheque screen.
                                        SettlementType.CHEQUE -> {
                                            // Reduces to: enabled for every non-BUY type, and for
                                            // BUY only once a cheque is set.
                                            val isChequeEditable = invoiceType != "BUY" ||
                                                    (invoiceType == "BUY" && formState.cheque != null)
                                            ChequeSection(
                                                cheque = formState.cheque,
                                                items = chequeList,
                                                searchState = chequeListSearchState,
                                                label = "\u0627\u0646\u062a\u062e\u0627\u0628 \u0686\u06a9",
                                                isEnabled = isChequeEditable,
                                                banks = uiState.bankList,
                                                onChange = { model.onChequeSearch(it) },
                                                onItemSelected = { model.reduce(SetCheque(it)) },
                                                onClear = { model.reduce(SetCheque(null)) },
                                                onAction = {
                                                    if (formState.cheque != null) {
                                                        // Prefills the cheque screen with the cheque's
                                                        // amount. A missing or zero amount falls back to the
                                                        // grand total, e.g. amount 0 with total 1,150,000
                                                        // gives 1,150,000 rials; the cheque form takes toman.
                                                        val chequeAmount = (formState.cheque?.amount ?: 0L).takeIf { it != 0L }
                                                        // Opens the chosen cheque for editing, typed PAID
                                                        // for BUY and RECEIVE otherwise.
                                                        onChequeClick(
                                                            rialToToman(chequeAmount ?: grandTotal),
                                                            formState.cheque,
                                                            if (invoiceType == "BUY") ChequeType.PAID else ChequeType.RECEIVE
                                                        )
                                                    } else {
                                                        // With no cheque yet, the cheque screen opens with
                                                        // no cheque and rialToToman of the grand total as
                                                        // its amount.
                                                        onChequeClick(
                                                            rialToToman(grandTotal),
                                                            null,
                                                            if (invoiceType == "BUY") ChequeType.PAID else ChequeType.RECEIVE
                                                        )
                                                    }
                                                }
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        }
                    }

                    // Profit shows for non-BUY invoices once any product has a non-zero profit.
                    val showProfit = productList.products.any { it.profit.isNotZeroOrNUll() } &&
                            invoiceType != "BUY"
                    AnimatedVisibility(
                        visible = showProfit,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        // Also requires uiState.currency to be non-null.
                        ExpandableProfitSection(
                            items = productList.products
                        )
                    }
                    // Description and attachments appear once the products effect has turned
                    // invoice options on.
                    AnimatedVisibility(
                        visible = uiState.showInvoiceOptions,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        Column {
                            DescriptionSection(description = formState.description) {
                                model.reduce(UpdateDescription2(it))
                            }
                            // Allows at most three attachments; picks, removals and retries go to
                            // AttachmentViewModel as intents, not to the invoice model.
                            AttachmentSection2(
                                attachments = attachmentState.attachments,
                                maxCount = 3,
                                onFilesPicked = {
                                    attachmentViewModel.onIntent(AddAttachments(it))
                                }, onRemoveItem = {
                                    attachmentViewModel.onIntent(RemoveAttachmentIntent(it))
                                }, onRetryClick = {
                                    attachmentViewModel.onIntent(RetryUpload(it))
                                }
                            )
                        }
                    }
                }
                // Submit sends only attachments uploaded successfully with a non-blank file name.
                // Pending or failed ones are left out.
                SubmitButtonsRow(
                    modifier = Modifier.pointerInput(Unit) {
                        // A tap on the submit row clears focus from any text field before the
                        // buttons handle it.
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    },
                    mode = SubmitButtonMode.Create,
                    // As on the bill form: the compiled call passes false in the row's one Boolean.
                    showSecondary = false,
                    onSubmit = {
                        val invoiceAmount = if (invoiceType == "SALE") abs(grandTotal) else abs(grandTotal)
                        val attachmentUrls = attachmentState.attachments
                            .filter { it.isSuccess && !it.fileName.isNullOrBlank() }
                            .mapNotNull { it.fileName }
                        handleInvoiceSubmitAction(
                            invoiceType,
                            taxAmount,
                            additionalCost,
                            formState,
                            uiState,
                            productList.products,
                            uiState.currency,
                            uiState.activeBook?.bookId?.toHexString(),
                            attachmentUrls
                        ) { request ->
                            val (isValid, errorMessage) = validateInvoiceInputs(
                                calculateTotalCreditInRial(
                                    productList.products,
                                    if (uiState.currency == CurrencyUnit.TOMAN) 10 else 1,
                                    taxAmount,
                                    additionalCost
                                ),
                                uiState.currency,
                                formState,
                                uiState.settlementType,
                                uiState.userPhoneNumber,
                                productList.products,
                                attachmentState.attachments
                            )
                            // Validation runs inside the callback, after the request is built,
                            // against a total recomputed in rials with the same toman multiplier,
                            // tax and extra cost; the full attachment list is checked too.
                            if (!isValid) {
                                // Errors go through model events, so the collector above shows
                                // them as a snackbar, and no request is sent.
                                model.sendEvent(ShowSnackBarError(errorMessage ?: ""))
                                return@handleInvoiceSubmitAction
                            }
                            // Reached only when validation passes; the request from
                            // handleInvoiceSubmitAction goes straight to the model.
                            model.submitInvoice(request)
                        }
                    },
                )

            }
        }
    } // RTL Provider Ends
}
