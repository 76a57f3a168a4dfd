/*
 * Shows a right-to-left form for entering or editing a product record, covering date, quantity,
 * unit price, a last-purchase-price chip, a running total and a description. The screen reads a
 * single state object from EnterProductViewModel, and each user edit is passed back as an intent
 * through a small private handler that calls model.reduce. A one-time effect collects the view
 * model's events. Those events switch a saveable loading flag, show snackbar messages or finish
 * the host activity. Submitting only asks the view model to save, so the outcome comes back later
 * as one of those events.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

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
import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel
import net.galrevo.booking.utilModule.general.isNotNull
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll

import unnamed.AppTextStyles
import unnamed.ColorPalette
import unnamed.CurrencyUnit
import unnamed.JalaliDate
import unnamed.MoneyUtils
import unnamed.NoNetworkEvent
import unnamed.SavedRecordEvent
import unnamed.ShowErrorEvent2
import unnamed.ValidationPassedEvent
import unnamed.NumberKeyboardOptions
import unnamed.ProductFormState
import unnamed.SetCountIntent
import unnamed.SetDateIntent
import unnamed.SetStatusIntent
import unnamed.SetUnitPriceIntent
import unnamed.SubmitButtonMode
import unnamed.UpdatePurchasePrice
import unnamed.hasText

@Composable
fun EnterProductComposable(
    modifier: Modifier = Modifier,
    model: EnterProductViewModel,
    state: SnackbarHostState
) {
    // State management
    val productState by model.dataState.collectAsStateWithLifecycle()
    // The cast requires the host to be a FragmentActivity and throws otherwise. The activity is
    // kept so that both a saved record and the cancel button can finish it.
    val activity = LocalActivity.current as FragmentActivity
    // Because this uses rememberSaveable, the loading dialog survives configuration changes. It is
    // set to true on ValidationPassedEvent and back to false on error or no-network events, and it
    // is not cleared on SavedRecordEvent because the activity closes then.
    val isLoadingState = rememberSaveable { mutableStateOf(false) }


    val focusManager = LocalFocusManager.current
    // The same label is used as the suffix on the price field, in the last-price chip and after
    // the total, so all three show the same unit.
    val currency = "تومان"
    // The Unit key makes this start once when the composable enters composition, and it is
    // cancelled when the composable leaves. With collectLatest, a newer event cancels a handler
    // that is still suspended, such as one waiting in showSnackbar.
    LaunchedEffect(Unit) {
        launch {

            model.events.collectLatest { effect ->
                when (effect) {
                    is ShowErrorEvent2 -> {
                        // The flag is cleared before showSnackbar because that call suspends until
                        // the snackbar is dismissed. Clearing it afterwards would keep the dialog
                        // up the whole time.
                        isLoadingState.value = false
                        state.showSnackbar(effect.message)
                    }

                    is NoNetworkEvent -> {
                        isLoadingState.value = false
                        state.showSnackbar("اتصال به اینترنت برقرار نیست")
                    }

                    is ValidationPassedEvent -> {
                        // Passing validation only shows the dialog. The save result arrives later
                        // as SavedRecordEvent, ShowErrorEvent2 or NoNetworkEvent.
                        isLoadingState.value = true
                    }

                    is SavedRecordEvent -> {
                        // Finishing the activity closes the screen, so the loading flag is left as
                        // it is.
                        activity.finish()
                    }
                }
            }
        }
    }


    // Layout
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The dialog is placed inside the Box before the Column, and its title depends on
            // productState.isEditMode.
            if (isLoadingState.value) {
                LoadingStatusDialog(
                    title = if (!productState.isEditMode) "در حال ثبت ورودی" else "در حال ویرایش ورودی"
                )
            }
            // Tapping any empty area clears focus, which also dismisses the keyboard. Passing a
            // null indication suppresses the ripple.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(ColorPalette.background)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        focusManager.clearFocus()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Giving this column weight(1f) lets it take all the height left over and scroll
                // within it. That keeps SubmitButtonsRow pinned below it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Date Section
                    DateTimeSection(
                        date = productState.date,
                        onDateChange = { onDateChanged(model, it) },
                    )
                    // The elvis operator turns a null amount into an empty field rather than the
                    // text "null". This field and the price field share the isTotalAmountInvalid
                    // error flag, so both turn red together.
                    NumberTextField(
                        label = "مقدار",
                        value = "${productState.amount ?: ""}",
                        keyboardOptions = NumberKeyboardOptions(),
                        singleLine = true,
                        suffix = {
                            Text(
                                text = " ${productState.productName ?: ""} ",
                                style = AppTextStyles.body.copy(color = ColorPalette.unitLabel)
                            )
                        },
                        textColor = Color.Unspecified,
                        onValueChange = { onQuantityChanged(model, it) },
                        isError = productState.isTotalAmountInvalid(),
                    )
                    // Unit Price Field
                    AmountTextField(
                        label = "فی خرید",
                        value = "${productState.unitPrice ?: ""}",
                        maxLength = 11,
                        suffix = currency,
                        onValueChange = { onPurchasePriceChanged(model, it) },
                        isError = productState.isTotalAmountInvalid(),
                        modifier = Modifier.outlineTextFieldWhiteBackground()
                    )

                    // The chip appears only when purchasePrice is non-null and non-zero. The
                    // stored value is converted from RIAL to TOMAN for display. Tapping the chip
                    // sends that same converted value through onConvertedPriceChanged.
                    if (productState.purchasePrice.isNotZeroOrNUll()) {
                        CompactChip(
                            text = "اخرین قیمت خرید ${
                                convertToCommaNumber(
                                    MoneyUtils.convertCurrency(
                                        productState.purchasePrice,
                                        CurrencyUnit.RIAL,
                                        CurrencyUnit.TOMAN
                                    )
                                )
                            } $currency",
                            onClick = { onConvertedPriceChanged(model, productState) },
                            containerColor = ColorPalette.chip,
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp)
                        )
                    }
                    // Total output
                    AnimatedVisibility(
                        productState.amount.isNotNull() && productState.unitPrice.isNotZeroOrNUll(),
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        // A null totalPrice is passed to rememberCounterPrice as 0L. The enclosing
                        // AnimatedVisibility shows this block only when the amount is set and the
                        // unit price is non-zero. When the total is invalid, a message replaces
                        // the number.
                        val counterPrice = rememberCounterPrice(productState.totalPrice ?: 0L)
                        Text(
                            text = if (productState.isTotalAmountInvalid()) "مبلغ کل مجاز نیست"
                            else "مجموع مقدار x فی ${convertToCommaNumber(counterPrice)} $currency ",
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                            style = AppTextStyles.body
                        )
                    }

                    // A null description is shown as an empty field.
                    DescriptionSection(
                        description = productState.description ?: "",
                        onDescriptionChange = { onDescriptionChanged(model, it) },
                    )
                }
                // The secondary button finishes the activity without submitting anything.
                SubmitButtonsRow(
                    secondaryText = "انصراف",
                    mode = SubmitButtonMode.Create,
                    onSubmit = { onSubmitClicked(model) },
                    onSecondaryClick = { onCancel(activity) },
                )
            }
        }
    }
}

/**
 * Null, blank or non-numeric text becomes null. Decimal text is accepted, for example "2.5"
 * becomes 2.5. The parsed value is sent as SetUnitPriceIntent.
 */
private fun onQuantityChanged(model: EnterProductViewModel, s: String?) {
    model.reduce(
        SetUnitPriceIntent(s?.takeIf { it.hasText() }?.toBigDecimalOrNull())
    )
}

/**
 * The text is parsed with toLongOrNull, so "12" becomes 12, while "12.5", blank text or non-digit
 * text becomes null. The result is sent as SetCountIntent.
 */
private fun onPurchasePriceChanged(model: EnterProductViewModel, s: String) {
    model.reduce(
        SetCountIntent(s.takeIf { it.hasText() }?.toLongOrNull())
    )
}

/**
 * The handler uses the productState captured in the chip's click lambda and applies the same
 * RIAL-to-TOMAN conversion as the chip text. Because of this, the field receives exactly the
 * number the chip showed.
 */
private fun onConvertedPriceChanged(model: EnterProductViewModel, productState: ProductFormState) {
    model.reduce(
        UpdatePurchasePrice(
            MoneyUtils.convertCurrency(
                productState.purchasePrice,
                CurrencyUnit.RIAL,
                CurrencyUnit.TOMAN
            )
        )
    )
}

/**
 * The date chosen in DateTimeSection is passed on unchanged.
 */
private fun onDateChanged(model: EnterProductViewModel, date: JalaliDate) {
    model.reduce(SetDateIntent(date))
}

/**
 * The description text, including an empty string, is sent as SetStatusIntent.
 */
private fun onDescriptionChanged(model: EnterProductViewModel, s: String) {
    model.reduce(SetStatusIntent(s))
}

/**
 * This handler only triggers the save. The screen reacts to the result solely through the events
 * collected above.
 */
private fun onSubmitClicked(model: EnterProductViewModel) {
    model.submitEnterRecord()
}

/**
 * Cancelling closes the screen directly and does not notify the view model.
 */
private fun onCancel(activity: FragmentActivity) {
    activity.finish()
}
