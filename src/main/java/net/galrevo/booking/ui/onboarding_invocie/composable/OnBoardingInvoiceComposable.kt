/*
 * Drives the onboarding invoice form: a date, a buyer name, a reorderable product list with its
 * total, and a submit row, all laid out right to left. Form, product, invoice and success-sheet
 * state are read from flows on OnBoardingInvoiceViewModel, and edits go back through model.reduce,
 * moveItem and setEditedProduct. On submit the form is first checked by
 * ValidateOnBoardingInvoiceUseCase, and only on success is a CreateInvoiceRequestBody built from
 * the current state and passed to model.submitInvoice. One-off view-model events set local flags
 * that show the PDF preview, the success dialog or a snackbar. The PDF dialog's continue action
 * and the loading dialog's dismissal both move on to ActivitySync and close the onboarding.
 */
package net.galrevo.booking.ui.onboarding_invocie.composable

import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.abs
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.DebouncedOutlinedButton
import net.galrevo.booking.compose.components.custom_textfield.DefaultOutLinedTextField
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialog
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.SubmitButtonsRow
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.calculateTotalCreditInRial
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.mapProductListToRequestList
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.PdfPreviewDialog
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.ProductListSection
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.TitlePriceSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.DateTimeSection
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground
import net.galrevo.booking.ui.onboarding_invocie.usecase.ValidateOnBoardingInvoiceUseCase
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel
import net.galrevo.booking.ui.view.fragments.book.ActivitySync
import unnamed.BackgroundColor
import unnamed.BorderColor
import unnamed.CreateInvoiceRequestBody
import unnamed.CurrencyUnit
import unnamed.InvalidResult
import unnamed.InvoicePartnerRequest
import unnamed.OnBoadingInvoiceAction
import unnamed.OnBoardingInvoiceEvent
import unnamed.PrimaryColor
import unnamed.SubmitButtonMode
import unnamed.ValidationSuccess

/**
 * onAddProductButtonClicked gets true when the product list's own add action fires and false from
 * the buttons below the list, which first reset the edited product to (null, null).
 */
@Composable
fun OnBoardingInvoiceComposable(
    modifier: Modifier = Modifier,
    state: SnackbarHostState,
    model: OnBoardingInvoiceViewModel,
    onAddProductButtonClicked: (Boolean) -> Unit,
) {
    // These three flows are collected for as long as this composable is in the composition, while
    // the success-sheet state below uses collectAsStateWithLifecycle and so only collects while
    // the lifecycle is at least STARTED.
    val invoiceCreateInvoiceUiState by model.invoiceCreateInvoiceUiState.collectAsState()
    val dataState by model.onBoardingInvoiceFormState.collectAsState()
    val productList by model.productList.collectAsState()
    val showSuccessSheetState by model.showSuccessSheetState.collectAsStateWithLifecycle()

    // The scope is tied to this composition and is cancelled when it leaves, so snackbars and
    // navigation launched here stop with the screen.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // The cast throws if there is no hosting activity or if it is not a FragmentActivity, so this
    // screen must be hosted in one.
    val activity = LocalActivity.current as FragmentActivity
    // The same requester is attached to the buyer name field and used by the start-up focus effect
    // below.
    val itemSelectorFocusRequester = remember { FocusRequester() }
    // Remembered here and passed to ProductListSection so the list's scroll position survives
    // recomposition.
    val listState = rememberLazyListState()

    // A single validator instance is kept across recompositions and reused on every submit tap.
    val validateUseCase = remember { ValidateOnBoardingInvoiceUseCase() }

    // Clears the success-sheet data in the view model, then goes on to the first sync and closes
    // the onboarding's task, as the onboarding activity's success screen does.
    fun continueAfterInvoiceSubmitted() {
        // The success-sheet data is cleared before navigating, so the view model no longer holds
        // it when the next screen starts.
        model.clearShowSuccessSheetData()
        scope.launch {
            // The sync activity is started before finishAffinity, so it is already launched when
            // this activity and the ones below it with the same affinity are finished.
            activity.startActivity(Intent(activity, ActivitySync::class.java))
            activity.finishAffinity()
        }
    }

    // Focus the buyer name field once the first frames are drawn, if it is still empty
    LaunchedEffect(Unit) {
        // With the key Unit this runs once, using the name as read at first composition, so later
        // edits to the name never trigger a refocus.
        if (dataState.partnerName.isNullOrEmpty()) {
            // Waiting two frames lets the text field be laid out with its focusRequester attached
            // before requestFocus, which throws if called on an unattached requester.
            repeat(2) { awaitFrame() }
            itemSelectorFocusRequester.requestFocus()
        }
    }

    // These flags use remember and not rememberSaveable, so they reset if the activity is
    // recreated.
    val pdfPages = remember { mutableStateOf<List<Bitmap>?>(null) }
    val isPdfDialogVisible = remember { mutableStateOf(false) }
    val isPdfDownloadStarted = remember { mutableStateOf(false) }
    val isInvoiceSuccessSheetVisible = remember { mutableStateOf(false) }
    // Set to true on every submit tap and passed to the steps indicator as isActive; nothing in
    // this function sets it back.
    var isSuccessDialogVisible = remember { mutableStateOf(false) }

    // Each change of the local success flag is copied into the view model, including the initial
    // false on first composition.
    LaunchedEffect(isInvoiceSuccessSheetVisible.value) {
        model.setShowSuccessSheet(isInvoiceSuccessSheetVisible.value)
    }

    // One-off events from the view model
    LaunchedEffect(Unit) {
        // There is a single collector for the whole composition. showSnackbar suspends until the
        // snackbar is gone, so any events that follow a ShowMessage wait until then.
        model.uiEvent.collect { event ->
            when (event) {
                is OnBoardingInvoiceEvent.ShowPdfPreview -> {
                    // The pages are stored before the visibility flag is raised, so the dialog
                    // condition below sees them together.
                    pdfPages.value = event.pages
                    isPdfDialogVisible.value = true
                }
                is OnBoardingInvoiceEvent.PdfDownloadStarted -> isPdfDownloadStarted.value = true
                is OnBoardingInvoiceEvent.ShowMessage -> state.showSnackbar(event.message)
                is OnBoardingInvoiceEvent.InvoiceSubmitted -> isInvoiceSuccessSheetVisible.value = true
                is OnBoardingInvoiceEvent.Close -> activity.finish()
            }
        }
    }

    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // && binds tighter than ||. The dialog therefore shows either when it is flagged
            // visible with pages present, or as soon as a download has started, in which case null
            // pages are shown as an empty list.
            if (isPdfDialogVisible.value && pdfPages.value != null || isPdfDownloadStarted.value) {
                // On retry only the download flag is cleared before regenerating, so the dialog
                // stays up only if it was already flagged visible with pages present.
                PdfPreviewDialog(
                    pages = pdfPages.value ?: emptyList(),
                    onRetry = {
                        isPdfDownloadStarted.value = false
                        model.createInvoicePdf()
                    },
                    onContinue = {
                        isPdfDialogVisible.value = false
                        isPdfDownloadStarted.value = false
                        continueAfterInvoiceSubmitted()
                    },
                )
            }

            if (isInvoiceSuccessSheetVisible.value) {
                // Shown once an InvoiceSubmitted event arrives; no code in this function clears
                // isInvoiceSuccessSheetVisible.
                OnboardingSuccessDialog()
            }

            // Dismissing (its back button or Back) ends the onboarding through
            // continueAfterInvoiceSubmitted.
            if (showSuccessSheetState.isLoading) {
                // Trailing spaces are trimmed from the buyer name, a null name shows as an empty
                // string, and the transaction type is always "Sale".
                InvoiceLoadingStatusDialog(
                    loadingMessage = showSuccessSheetState.title,
                    status = showSuccessSheetState.status,
                    customerName = dataState.partnerName?.trimEnd() ?: "",
                    onDismiss = {
                        continueAfterInvoiceSubmitted()
                    },
                    transactionType = "Sale",
                )
            }

            // The caller's modifier is chained after fillMaxSize. A tap anywhere outside a field
            // clears focus, and indication is null, so no ripple is drawn.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .then(modifier)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        focusManager.clearFocus()
                    },
                verticalArrangement = Arrangement.Top,
            ) {
                // weight(1f) gives the scrolling form all the height left over, which keeps
                // SubmitButtonsRow pinned at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .background(BackgroundColor)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                ) {
                    OnboardingWelcomeHeader()
                    // Step one counts as done once the name is non-empty, and step two once at
                    // least one product exists.
                    val isAfterPartner = !dataState.partnerName.isNullOrEmpty()
                    OnboardingStepsIndicator(
                        isFirstComplete = isAfterPartner,
                        isSecondComplete = productList.products.isNotEmpty(),
                        isActive = isSuccessDialogVisible.value
                    )
                    // The invoice number shown is fixed at "1", and date changes go to the view
                    // model as an OnInputDateChanged action.
                    DateTimeSection(
                        date = dataState.inputDate,
                        onDateChange = { date ->
                            model.reduce(OnBoadingInvoiceAction.OnInputDateChanged(date))
                        },
                        showInvoiceNumber = true,
                        invoiceNumber = "1",
                    )

                    // partner name
                    DefaultOutLinedTextField(
                        modifier = Modifier
                            .padding(12.dp)
                            .focusRequester(itemSelectorFocusRequester)
                            .outlineTextFieldWhiteBackground(),
                        value = dataState.partnerName ?: "",
                        label = "نام خریدار",
                        placeholder = "آقای نمونه",
                        maxLength = 32,
                        singleLine = true,
                        onValueChange = {
                            model.reduce(OnBoadingInvoiceAction.OnPartnerNameChanged(it))
                        },
                    )

                    // The list and the placeholder are exclusive. A list move passes only the from
                    // and to indices to model.moveItem.
                    if (productList.products.isNotEmpty()) {
                        ProductListSection(
                            list = productList.products,
                            state = listState,
                            currency = CurrencyUnit.TOMAN,
                            onMove = { from, to -> model.moveItem(from.index, to.index) },
                            onEditProduct = model::setEditedProduct,
                            onAddNewProduct = {
                                onAddProductButtonClicked(true)
                            },
                        )
                    } else {
                        EmptyProductPlaceholder()
                    }

                    // With no products the filled button is shown and there is no count check,
                    // since the 127 limit can only be reached once products exist.
                    if (productList.products.isEmpty()) {
                        DebouncedButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
                            text = "اضافه کردن محصول",
                            icon = R.drawable.add_circle,
                            onClick = {
                                focusManager.clearFocus()
                                model.setEditedProduct(null, null)
                                onAddProductButtonClicked(false)
                            },
                        )
                    } else {

                        // Example: with 127 products, size >= 127 is true, so only a snackbar
                        // appears. With 126 products, focus is cleared, the edited product is
                        // reset and the editor opens.
                        DebouncedOutlinedButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
                            text = "اضافه کردن محصول",
                            textColor = PrimaryColor,
                            icon = R.drawable.add_circle,
                            iconColor = PrimaryColor,
                            borderColor = PrimaryColor,
                            onClick = {
                                // An invoice holds at most 127 products
                                if (productList.products.size >= 127) {
                                    // onClick is not a suspend function, so the suspending
                                    // showSnackbar is launched in the composition scope.
                                    scope.launch {
                                        state.showSnackbar("امکان افزودن محصول بیشتر وجود ندارد")
                                    }
                                } else {
                                    focusManager.clearFocus()
                                    model.setEditedProduct(null, null)
                                    onAddProductButtonClicked(false)
                                }
                            },
                        )
                    }

                    // sum
                    if (productList.products.isNotEmpty()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 8.dp, end = 12.dp)
                                .border(1.dp, BorderColor, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White),
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // The total is recomputed from each product's discountTotalPrice on
                            // every recomposition and shown in TOMAN. Example: products at 5000
                            // and 2500 show 7500.
                            val totalSum = productList.products.sumOf { it.discountTotalPrice }
                            TitlePriceSection(
                                modifier = Modifier.padding(14.dp),
                                title = "جمع کل فاکتور",
                                price = totalSum,
                                currencyUnit = CurrencyUnit.TOMAN,
                            )
                        }
                    }
                }

                // The submit row runs in Create mode. Its handler raises isSuccessDialogVisible
                // before validating, so the steps indicator turns active even when validation then
                // fails.
                SubmitButtonsRow(
                    mode = SubmitButtonMode.Create,
                    onSubmit = {
                        isSuccessDialogVisible.value = true

                        when (
                            val validationResult = validateUseCase(
                                partnerName = dataState.partnerName,
                                productList = productList.products,
                            )
                        ) {
                            is InvalidResult -> {
                                // The validator's message is shown as is, and nothing is sent to
                                // the view model.
                                scope.launch {
                                    state.showSnackbar(validationResult.message)
                                }
                            }

                            // ValidationSuccess is matched by equality, without is, so it is a
                            // single object.
                            ValidationSuccess -> {
                                // The form and product values are captured once here, so the whole
                                // request body is built from one consistent read of the state.
                                val formState = dataState
                                val products = productList.products
                                // partnerId is null when the account or its partner is missing;
                                // otherwise the id is sent as a string.
                                val partnerId = invoiceCreateInvoiceUiState.account?.partner?.partnerId?.toString()
                                val businessId = invoiceCreateInvoiceUiState.businessId
                                // The total is sent as a negative amount
                                val totalCredit = abs(calculateTotalCreditInRial(products, 10, 0L, 0L)) * -1L
                                // The returned pair is split into item and row lists, both built
                                // from the same products with the "SALE" type.
                                val (requestItems, requestRows) = mapProductListToRequestList("SALE", products, 10)
                                // All arguments are positional: the partner is built from the
                                // looked-up id and the trimmed name, and the date passes through
                                // jalaliToIsoUtc. The remaining slots are the fixed "0", an empty
                                // list, two zero longs and nulls.
                                model.submitInvoice(
                                    CreateInvoiceRequestBody(
                                        InvoicePartnerRequest(partnerId, formState.partnerName?.trimEnd()),
                                        totalCredit.toString(),
                                        "0",
                                        null,
                                        jalaliToIsoUtc(formState.inputDate),
                                        emptyList(),
                                        businessId,
                                        requestRows,
                                        requestItems,
                                        0L,
                                        0L,
                                        null,
                                        null,
                                        null,
                                    ),
                                )
                            }
                        }
                    },
                )
            }
        }
    }
}
