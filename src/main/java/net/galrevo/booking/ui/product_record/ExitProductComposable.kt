/*
 * Renders the form for recording a product exit and sends every user edit to ExitProductViewModel
 * as a reduce action, while the view model's dataState decides what is shown.
 * ExitProductComposable collects that state, listens to the view model's events flow for loading,
 * snackbar messages and closing the screen, and forces a right-to-left layout before handing off
 * to ExitProductContent. The content stacks date, amount, sale-price, purchase-price and
 * description inputs in a scrollable column. Chips fill prices from the stored last prices, and
 * animated lines show the total and the profit. Submitting only calls submitExitRecord, and its
 * outcome comes back solely through the events flow.
 */
package net.galrevo.booking.ui.product_record

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.abs
import kotlin.text.toBigDecimalOrNull
import kotlin.text.toLongOrNull
import net.galrevo.booking.compose.components.custom_textfield.AmountTextField
import net.galrevo.booking.compose.components.custom_textfield.NumberTextField
import net.galrevo.booking.compose.components.unitsheet.CompactChip
import net.galrevo.booking.compose.ui.LoadingStatusDialog
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.rememberCounterPrice
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.SubmitButtonsRow
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.item.convertToCommaNumber
import net.galrevo.booking.ui.create_bill_invoice.composable.section.DateTimeSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.DescriptionSection
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground
import net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import unnamed.AmountChanged
import unnamed.ColorPalette
import unnamed.CurrencyUnit
import unnamed.DateChanged
import unnamed.DescriptionChanged
import unnamed.ExitProductUiState
import unnamed.NumberKeyboardOptions
import unnamed.PurchasePriceChanged
import unnamed.SubmitButtonMode
import unnamed.ScreenTextStyles as TextStyles
import unnamed.UnitPriceChanged
import unnamed.UnitPriceSet
import unnamed.getMeQuantityRial
import unnamed.hasText

/**
 * The view model supplies both the screen state and one-shot events, and state is the snackbar
 * host that event messages appear on. It must run inside a FragmentActivity, because the cast of
 * LocalActivity.current throws for any other activity or for null.
 */
@Composable
fun ExitProductComposable(
    modifier: Modifier = Modifier,
    model: ExitProductViewModel,
    state: SnackbarHostState,
) {
    // Kept as a State object rather than a delegated value, so ExitProductContent and its lambdas
    // read uiState.value when they run and get the latest data.
    val uiState = model.dataState.collectAsStateWithLifecycle()
    val activity = LocalActivity.current as FragmentActivity
    // Survives configuration changes through rememberSaveable and changes only when an event
    // arrives, so it holds the isLoading of the last event received.
    var isLoading by rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, so collection starts once when the composable enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        model.events.collect { event ->
            isLoading = event.isLoading
            // showSnackbar suspends until the snackbar is dismissed, so an event carrying both a
            // message and isFinished closes the activity only after the message has gone, and
            // later events wait behind it.
            event.message?.let { state.showSnackbar(it) }
            if (event.isFinished) {
                activity.finish()
            }
        }
    }
    // The whole form is laid out right-to-left whatever the device locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ExitProductContent(
            modifier = modifier,
            focusManager = focusManager,
            isLoading = isLoading,
            uiState = uiState,
            model = model,
            activity = activity,
        )
    } // Right-to-left direction

}

/**
 * Holds no form state of its own; every value comes from uiState, and every change goes back
 * through model.reduce, so the fields show only what the view model accepts.
 */
@Composable
private fun ExitProductContent(
    modifier: Modifier,
    focusManager: FocusManager,
    isLoading: Boolean,
    uiState: State<ExitProductUiState>,
    model: ExitProductViewModel,
    activity: FragmentActivity,
) {
    // Fills the screen and holds the optional loading dialog together with the form column, which
    // gets the caller's modifier.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        if (isLoading) {
            // The label depends on uiState.isEditing, so the same loading dialog serves both
            // creating and editing.
            LoadingStatusDialog(
                if (!uiState.value.isEditing) "در حال ثبت خروجی" else "در حال ویرایش خروجی"
            )
        }
        // The indication-free click on the background clears focus, so tapping outside a field
        // takes focus away from it without a ripple.
        Column(
            modifier
                .fillMaxSize()
                .background(ColorPalette.background)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { focusManager.clearFocus() }, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the scrollable part all the height left over, which keeps
            // SubmitButtonsRow fixed at the bottom however long the form gets.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(
                        rememberScrollState()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DateTimeSection(
                    date = uiState.value.date,
                    onDateChange = {
                        model.reduce(DateChanged(it))
                    })

                // Text that fails hasText or is not a valid decimal is sent as a null amount, for
                // example "2.5" becomes 2.5 while "abc" becomes null. The prefix shows the product
                // name between spaces, or just spaces when the name is null.
                NumberTextField(
                    value = uiState.value.amount?.toString() ?: "",
                    label = "مقدار",
                    keyboardOptions = NumberKeyboardOptions(),
                    onValueChange = {
                        model.reduce(AmountChanged(it.takeIf { value -> value.hasText() }?.toBigDecimalOrNull()))
                    },
                    prefix = {
                        Text(
                            text = " ${uiState.value.productName ?: ""} ",
                            style = TextStyles.medium.copy(
                                color = ColorPalette.unitLabel,
                            )
                        )
                    },
                    textColor = Color.Unspecified,
                )

                // The sale price is parsed as a Long, so "12000" gives 12000 and "12.5" gives
                // null. The field is limited to 11 characters and is flagged as an error whenever
                // isTotalNotAllowed is true.
                AmountTextField(
                    modifier = Modifier.outlineTextFieldWhiteBackground(),
                    value = uiState.value.unitPrice?.toString() ?: "",
                    label = "فی فروش",
                    maxLength = 11,
                    suffix = "تومان",
                    onValueChange = {
                        model.reduce(UnitPriceChanged(it.takeIf { value -> value.hasText() }?.toLongOrNull()))
                    },
                    isError = uiState.value.isTotalNotAllowed()
                )

                // The chip text and the value sent by UnitPriceSet both come from the same
                // getMeQuantityRial(RIAL, TOMAN) conversion of lastPrice, so tapping the chip
                // enters exactly the figure it shows.
                if (uiState.value.lastPrice.isNotZeroOrNUll()) {
                    var lastPriceText =
                        "اخرین قیمت فروش ${
                            convertToCommaNumber(uiState.value.lastPrice
                                .getMeQuantityRial(CurrencyUnit.RIAL, CurrencyUnit.TOMAN))
                        } "
                    lastPriceText += "تومان"
                    CompactChip(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 8.dp
                        ),
                        text = lastPriceText,
                        onClick = {
                            model.reduce(
                                UnitPriceSet(
                                    uiState.value.lastPrice.getMeQuantityRial(CurrencyUnit.RIAL, CurrencyUnit.TOMAN)
                                )
                            )
                        },
                        containerColor = ColorPalette.chip
                    )
                }
                // A null totalPrice is treated as 0L. The value is computed on every
                // recomposition, even while the total line below is hidden.
                val counterPrice = rememberCounterPrice(
                    uiState.value.totalPrice() ?: 0L
                )

                // Shown only when an amount is set and the unit price passes isNotZeroOrNUll. When
                // isTotalNotAllowed is true, the same flag that marks both price fields as errors
                // replaces the total with an error message.
                AnimatedVisibility(
                    visible =
                        uiState.value.amount.isNotNull() && uiState.value.unitPrice.isNotZeroOrNUll(),
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    Text(
                        text = if (uiState.value.isTotalNotAllowed()) {
                            "مبلغ کل مجاز نیست"
                        } else {
                            "مجموع مقدار x فی ${convertToCommaNumber(counterPrice)} تومان "
                        },
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                        style = TextStyles.medium,
                    )
                }

                // Parsed the same way as the sale price, but allows 12 characters instead of 11
                // and shares the same isTotalNotAllowed error flag.
                AmountTextField(
                    modifier = Modifier.outlineTextFieldWhiteBackground(),
                    value = uiState.value.purchasePrice?.toString() ?: "",
                    label = "فی خرید",
                    maxLength = 12,
                    suffix = "تومان",
                    onValueChange = {
                        model.reduce(PurchasePriceChanged(it.takeIf { value -> value.hasText() }?.toLongOrNull()))
                    },
                    isError = uiState.value.isTotalNotAllowed()
                )

                // Visible only while profit() passes isNotZeroOrNUll, and the remembered value
                // below is created inside this animated block.
                AnimatedVisibility(
                    visible = uiState.value.profit().isNotZeroOrNUll(),
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    val countPrice = rememberCounterPrice(
                        uiState.value.profit() ?: 0L
                    )
                    // The number is shown as its absolute value, followed by a sign. For a
                    // countPrice of -1500 the text holds 1500 and then "-", while a positive value
                    // gets no sign.
                    Text(
                        text =
                            if (uiState.value.isTotalNotAllowed()) "مبلغ کل مجاز نیست" else
                                "سود شما از این خروج ${
                                    convertToCommaNumber(abs(countPrice))
                                } ${
                                    if (countPrice > 0) "" else "-"
                                } " + "تومان ",
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                        style = TextStyles.medium,
                    )

                }

                // Works like the sale-price chip, except that tapping it sends PurchasePriceChanged
                // rather than UnitPriceSet.
                if (uiState.value.lastPurchasePrice.isNotZeroOrNUll()) {
                    // Built the same way as the sale-price chip text, from lastPurchasePrice
                    // converted from RIAL to TOMAN.
                    var st =
                        "اخرین قیمت خرید ${
                            convertToCommaNumber(uiState.value.lastPurchasePrice
                                .getMeQuantityRial(CurrencyUnit.RIAL, CurrencyUnit.TOMAN))
                        } "
                    st += "تومان"
                    CompactChip(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 8.dp
                        ),
                        text = st,
                        onClick = {
                            model.reduce(
                                PurchasePriceChanged(
                                    uiState.value.lastPurchasePrice.getMeQuantityRial(CurrencyUnit.RIAL, CurrencyUnit.TOMAN)
                                )
                            )
                        },
                        containerColor = ColorPalette.chip
                    )
                }
                // A null description is shown as empty text, and every keystroke is sent as
                // DescriptionChanged.
                DescriptionSection(
                    description = uiState.value.description ?: "",
                    onDescriptionChange = {
                        model.reduce(DescriptionChanged(it))
                    }
                )
            }

            // Submit triggers submitExitRecord without checking anything here, and loading,
            // messages and closing all follow from the events flow. The secondary button closes
            // the activity without saving.
            SubmitButtonsRow(
                onSubmit = {
                    model.submitExitRecord()
                },
                onSecondaryClick = {
                    activity.finish()
                },
                mode = SubmitButtonMode.Create,
                secondaryText = "انصراف",
            )
        }
    }
}
