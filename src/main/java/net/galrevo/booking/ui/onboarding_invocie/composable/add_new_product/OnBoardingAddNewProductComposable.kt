/*
 * Composable form for adding a product to the onboarding invoice, or for editing one already on
 * it, laid out right-to-left. Field values come from the product view model's UI state (unit
 * suggestions and their loading flag) and data state (the entered values and derived totals). Each
 * edit goes back through a setter on that view model, and the totals shown below the inputs are
 * read from the resulting data state. Submitting validates the data state with
 * NewProductValidator. In add mode, handleOnBoardingSubmitAction appends the product to the
 * invoice view model; in edit mode, the form replaces or removes the product at the edited index.
 */
package net.galrevo.booking.ui.onboarding_invocie.composable.add_new_product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.galrevo.booking.compose.components.custom_textfield.DashedAmountTextField
import net.galrevo.booking.compose.components.custom_textfield.DefaultOutLinedTextField
import net.galrevo.booking.compose.components.discount.DiscountSection
import net.galrevo.booking.compose.components.unitsheet.DashedUnitSection
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.ShowTotalPrice
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.SubmitButtonsRow
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.NewProductDataState
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel

import unnamed.BorderColor
import unnamed.CurrencyUnit
import unnamed.DiscountType
import unnamed.FieldLabelTextStyle
import unnamed.InvalidResult
import unnamed.NewProductValidator
import unnamed.RequiredMarkColor
import unnamed.RequiredMarkTextStyle
import unnamed.ScreenBackgroundColor
import unnamed.SubmitButtonMode
import unnamed.TotalPriceTextStyle
import unnamed.UnitTextStyle
import unnamed.hasText

/**
 * isEditing switches the whole form between two modes: the name field becomes read-only, the
 * button texts and border change, and the two buttons confirm or remove instead of add. onCancel
 * closes the form after every successful add, confirm or remove.
 */
@Composable
fun OnBoardingAddNewProductComposable(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    viewModel: OnBoardingAddNewProductViewModel,
    invoiceViewModel: OnBoardingInvoiceViewModel,
    isEditing: Boolean = false,
    onSubmitted: (invoiceId: Int) -> Unit,
    onCancel: () -> Unit,
) {
    // Only the middle column scrolls, so the submit row below it stays on screen.
    val scrollState = rememberScrollState()
    // Both flows are collected as state, so each emission from the view model recomposes the
    // fields that read it.
    val newProductUiState by viewModel.newProductUiState.collectAsState()
    val newProductDataState by viewModel.newProductDataState.collectAsState()
    // Carries the product being edited (null when nothing is loaded) and its index in the invoice
    // list.
    val editedProduct by invoiceViewModel.editedProduct.collectAsState()
    // Fixed for the whole form: every price label and the discount section show this unit next to
    // the values named in rials.
    val currency = CurrencyUnit.TOMAN
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition; it is used for the initial focus
    // and again after "add and new".
    val productNameFocusRequester = remember { FocusRequester() }
    val newProductValidator = remember { NewProductValidator() }
    // Reruns whenever the edited product changes and loads an edited product into the form.
    LaunchedEffect(editedProduct) {
        // When no edited product is present, nothing is loaded and the form keeps its current data
        // state.
        editedProduct.editedProduct?.let { viewModel.onEditedProductLoaded(it) }
    }
    // The Unit key runs this once when the form enters composition, after the name field has
    // attached this requester.
    LaunchedEffect(Unit) {
        productNameFocusRequester.requestFocus()
    }
    // Right-to-left for the whole form, so Start and the first child of each Row sit on the right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier = Modifier.fillMaxSize()) {
            // A click handler with no indication covers the whole form, so tapping any empty area
            // drops focus and hides the keyboard; the caller's modifier is appended after it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Passing false lets a focused element that refuses to give up focus keep
                        // it.
                        focusManager.clearFocus(false)
                    }
                    .then(modifier)
            ) {
                // The weight gives this column all the height left above the submit row, and only
                // this column scrolls.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .background(ScreenBackgroundColor)
                        .verticalScroll(scrollState),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .background(Color.White)
                    ) {
                        // A null name shows as empty text; input is limited to 32 characters. In
                        // edit mode the field is both disabled and read-only, so the name cannot
                        // change, which the edit branch of onSubmit relies on.
                        DefaultOutLinedTextField(
                            modifier = Modifier
                                .padding(12.dp)
                                .outlineTextFieldWhiteBackground()
                                .focusRequester(productNameFocusRequester),
                            value = newProductDataState.productName ?: "",
                            label = "\u0646\u0627\u0645 \u0645\u062d\u0635\u0648\u0644",
                            placeholder = "\u0646\u0627\u0645 \u0645\u062d\u0635\u0648\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                            maxLength = 32,
                            enabled = !isEditing,
                            singleLine = true,
                            readOnly = isEditing,
                            onValueChange = { viewModel.setProductName(it) },
                        )
                        // Unit row: a required label on the start side and the unit picker on the
                        // end side.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = buildAnnotatedString {
                                    append("\u0648\u0627\u062d\u062f")
                                    withStyle(RequiredMarkTextStyle.copy(color = RequiredMarkColor).toSpanStyle()) {
                                        append(" *")
                                    }
                                },
                                modifier = Modifier.weight(1f),
                                style = FieldLabelTextStyle.copy(textAlign = TextAlign.Start),
                            )
                            // Gaining focus asks the view model for unit suggestions based on the
                            // current name, with "" when the name is null. Picking a unit stores
                            // it and moves focus on to the amount field.
                            DashedUnitSection(
                                modifier = Modifier.widthIn(min = 36.dp),
                                unit = newProductDataState.unit ?: "",
                                unitSuggestions = newProductUiState.aiUnitsList,
                                isLoadingSuggestions = newProductUiState.isAiUnitsLoading,
                                onFocusChange = {
                                    viewModel.getListOfUnits(newProductDataState.productName ?: "")
                                },
                                onUnitChange = {
                                    viewModel.setUnit(it)
                                    focusManager.moveFocus(FocusDirection.Next)
                                }
                            )
                        }
                        // Amount row: the amount input is followed by the chosen unit.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = buildAnnotatedString {
                                    append("\u0645\u0642\u062f\u0627\u0631")
                                    withStyle(RequiredMarkTextStyle.copy(color = RequiredMarkColor).toSpanStyle()) {
                                        append(" *")
                                    }
                                },
                                modifier = Modifier.weight(1f),
                                style = FieldLabelTextStyle.copy(textAlign = TextAlign.Start),
                            )
                            // Blank input clears the amount to null, and text that is not a number
                            // also becomes null through toBigDecimalOrNull. For example, "2.5"
                            // gives 2.5 while "" or "2.x" gives null.
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The amount and unit price fields both show isTotalPriceInvalid
                                // as their required (highlight) colour.
                                DashedAmountTextField(
                                    Modifier.widthIn(min = 36.dp),
                                    newProductDataState.amount?.toString() ?: "",
                                    newProductDataState.isTotalPriceInvalid(),
                                    enabled = true,
                                    onValueChange = { value ->
                                        viewModel.setAmount(
                                            value.takeIf { it.hasText() }?.toBigDecimalOrNull()
                                        )
                                    },
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                // Shows the chosen unit after the amount, or nothing while the
                                // unit is null.
                                Text(text = newProductDataState.unit ?: "", style = UnitTextStyle)
                            }
                        }
                        // Unit price row; its label names the unit when one is set.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = buildAnnotatedString {
                                    append("\u0641\u06cc ")
                                    // The per-unit wording is appended only for a non-null unit,
                                    // so the label is shorter until a unit is picked.
                                    newProductDataState.unit?.let { unit ->
                                        append("\u0647\u0631 ")
                                        append(unit)
                                    }
                                    withStyle(RequiredMarkTextStyle.copy(color = RequiredMarkColor).toSpanStyle()) {
                                        append(" *")
                                    }
                                },
                                style = FieldLabelTextStyle,
                            )
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = 4.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The price is parsed with toLongOrNull, so "12000" gives 12000
                                // while "12.5", text or blank input gives null. The field is also
                                // given a maxValue of 99999999999.
                                DashedAmountTextField(
                                    Modifier.widthIn(min = 36.dp),
                                    if (newProductDataState.unitPriceRials == null) ""
                                    else newProductDataState.unitPriceRials.toString(),
                                    newProductDataState.isTotalPriceInvalid(),
                                    enabled = true,
                                    maxValue = 99999999999L,
                                    onValueChange = { value ->
                                        viewModel.setPrice(
                                            if (value.hasText()) value.toLongOrNull() else null
                                        )
                                    },
                                )
                            }
                            // Currency label after the price field.
                            Text(text = currency.value, style = UnitTextStyle)
                        }
                        // Shows the undiscounted total from the data state, or empty text while it
                        // is null.
                        ShowTotalPrice(
                            Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                            "\u0645\u0628\u0644\u063a",
                            newProductDataState.totalPriceRials?.toString() ?: "",
                            FieldLabelTextStyle,
                            UnitTextStyle,
                            currency,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // Second card: the discount inputs followed by the final total.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.White)
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // The discount inputs are laid out left-to-right
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                            // The discount is based on the total price, falling back to the unit
                            // price and then to 0. For example, with no total and a unit price of
                            // 5000 the base is 5000. The callback routes each edit to the setter
                            // for its discount type.
                            DiscountSection(
                                modifier = Modifier.padding(12.dp),
                                amount = newProductDataState.totalPriceRials
                                    ?: newProductDataState.unitPriceRials ?: 0L,
                                priceValue = newProductDataState.discountPriceText,
                                percentValue = newProductDataState.discountPercentText,
                                currencyUnit = currency,
                            ) { type, value ->
                                when (type) {
                                    DiscountType.PRICE -> viewModel.setDiscountPrice(value)
                                    DiscountType.PERCENT -> viewModel.setDiscountPercent(value)
                                }
                            }
                        }
                        // Final amount after the discount, as computed in the data state.
                        ShowTotalPrice(
                            Modifier.padding(12.dp),
                            "\u0645\u0628\u0644\u063a \u06a9\u0644 \u0641\u0631\u0648\u0634",
                            newProductDataState.discountTotalPriceRials.toString(),
                            TotalPriceTextStyle.copy(fontSize = 15.sp),
                            TotalPriceTextStyle.copy(fontSize = 15.sp),
                            currency,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                // The border is added only in edit mode; the button mode is Create in both modes.
                SubmitButtonsRow(
                    modifier = if (isEditing) {
                        Modifier.border(0.7.dp, BorderColor, RoundedCornerShape(8.dp))
                    } else {
                        Modifier
                    },
                    createText = if (isEditing) "\u062a\u0627\u06cc\u06cc\u062f" else "\u0627\u0641\u0632\u0648\u062f\u0646",
                    secondaryText = if (isEditing) "\u062d\u0630\u0641 \u0627\u0632 \u0641\u0627\u06a9\u062a\u0648\u0631"
                    else "\u0627\u0641\u0632\u0648\u062f\u0646 \u0648 \u062c\u062f\u06cc\u062f",
                    mode = SubmitButtonMode.Create,
                    onSubmit = {
                        if (!isEditing) {
                            // Add mode: the product is added and the form closes only if
                            // validation passes; otherwise the helper has already queued a
                            // snackbar.
                            if (handleOnBoardingSubmitAction(
                                    newProductDataState,
                                    newProductValidator,
                                    invoiceViewModel,
                                    snackbarHostState,
                                    scope
                                )
                            ) {
                                onCancel()
                            }
                        } else {
                            // The name cannot change while editing, so the only product of that
                            // name is the edited one itself: it counts as not found.
                            val productFound = false
                            // Unlike the add path, this passes null instead of the current product
                            // count to the validator.
                            when (val validate = NewProductValidator.validate(newProductDataState, productFound, null)) {
                                is InvalidResult -> {
                                    // showSnackbar suspends, so it is launched in the composition
                                    // scope; the form stays open with the entered values.
                                    scope.launch {
                                        snackbarHostState.showSnackbar(validate.message)
                                    }
                                }

                                else -> {
                                    // Overwrites the product at the edited index, falling back to
                                    // index 0 when the index is null.
                                    invoiceViewModel.replaceProduct(
                                        editedProduct.index ?: 0,
                                        newProductDataState.toInvoiceProduct()
                                    )
                                    onCancel()
                                }
                            }
                        }
                    },
                    onSecondaryClick = {
                        if (!isEditing) {
                            // "Add and new": it uses the same validation and add as the primary
                            // button, but keeps the form open for the next product.
                            if (handleOnBoardingSubmitAction(
                                    newProductDataState,
                                    newProductValidator,
                                    invoiceViewModel,
                                    snackbarHostState,
                                    scope
                                )
                            ) {
                                // Dismisses any snackbar still showing from an earlier failed
                                // attempt before the form is reset.
                                scope.launch {
                                    snackbarHostState.currentSnackbarData?.dismiss()
                                }
                                // Clears the form and moves focus back to the name field so the
                                // next product can be typed straight away.
                                viewModel.resetAfterSubmit()
                                productNameFocusRequester.requestFocus()
                            }
                        } else {
                            // In edit mode the secondary button deletes the product at the edited
                            // index (0 if the index is null) and closes the form.
                            invoiceViewModel.removeProductAt(editedProduct.index ?: 0)
                            onCancel()
                        }
                    },
                )
            }
        }
    }
}

/**
 * Returns true only when the product was validated and added to the invoice. It passes the
 * validator whether a product with the same name already exists (the name lookup uses "" for a
 * null name) and how many products the invoice holds. On an invalid result it queues a snackbar
 * with the validator's message and returns false, leaving the list untouched.
 */
private fun handleOnBoardingSubmitAction(
    newProductUiState: NewProductDataState,
    validateOnBoardingAddProduct: NewProductValidator,
    onBoardingInvoiceViewModel: OnBoardingInvoiceViewModel,
    snackBarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope
): Boolean {
    val productFound = onBoardingInvoiceViewModel.findProductByName(newProductUiState.productName ?: "")
    // Read from the current value of the list flow at the moment of the click.
    val currentSize = onBoardingInvoiceViewModel.productList.value.products.size
    return when (val validate = NewProductValidator.validate(newProductUiState, productFound, currentSize)) {
        is InvalidResult -> {
            coroutineScope.launch {
                snackBarHostState.showSnackbar(validate.message)
            }
            false
        }

        else -> {
            // The data state is converted to an invoice product only after validation has passed.
            onBoardingInvoiceViewModel.addProduct(newProductUiState.toInvoiceProduct())
            true
        }
    }
}
