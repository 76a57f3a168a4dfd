package net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.galrevo.booking.compose.components.custom_textfield.DashedAmountTextField
import net.galrevo.booking.compose.components.custom_textfield.DefaultOutLinedTextField
import net.galrevo.booking.compose.components.discount.DiscountSection
import net.galrevo.booking.compose.components.unitsheet.DashedUnitSection
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.SubmitButtonsRow
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.PurchasePriceSection
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import unnamed.CurrencyUnit
import unnamed.DiscountType
import unnamed.FieldLabelTextStyle
import unnamed.InvalidResult
import unnamed.NewProductValidator
import unnamed.ScreenBackgroundColor
import unnamed.SubmitButtonMode
import unnamed.UnitTextStyle

/**
 * The product form of the invoice: name, unit, amount, unit price, discount and the totals. Adding
 * validates the form and appends the product to invoiceViewModel; editing replaces or removes the
 * product the invoice marked as edited.
 */
@Composable
fun AddNewProductComposable(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    viewModel: AddNewProductViewModel,
    invoiceViewModel: CreateInvoiceViewModel,
    isEditing: Boolean = false,
    invoiceType: String,
    setTitle: (String) -> Unit,
    onCancel: () -> Unit,
) {
    val newProductUiState by viewModel.newProductUiState.collectAsState()
    val newProductDataState by viewModel.newProductDataState.collectAsState()
    val editedProduct by invoiceViewModel.editedProduct.collectAsState()
    val currency = CurrencyUnit.TOMAN
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val productNameFocusRequester = remember { FocusRequester() }
    // An edited product is loaded into the form and names the title; otherwise the title says
    // whether the product is bought or sold.
    LaunchedEffect(editedProduct) {
        val product = editedProduct.editedProduct
        if (product != null) {
            setTitle("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u062d\u0635\u0648\u0644 " + product.productName)
            viewModel.onEditedProductLoaded(product)
        } else {
            setTitle(
                if (invoiceType == "BUY") "\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644 \u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f"
                else "\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644 \u0628\u0631\u0627\u06cc \u0641\u0631\u0648\u0634"
            )
        }
    }
    // Validates the form and, when it passes, appends the product. Returns whether it was added.
    fun addProduct(): Boolean {
        val found = invoiceViewModel.findProductByName(newProductDataState.productName ?: "")
        val result = NewProductValidator.validate(newProductDataState, found, invoiceViewModel.productList.value.products.size)
        if (result is InvalidResult) {
            scope.launch { snackbarHostState.showSnackbar(result.message) }
            return false
        }
        invoiceViewModel.addProduct(newProductDataState.toInvoiceProduct())
        return true
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                focusManager.clearFocus(false)
            }
            .then(modifier)
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .background(ScreenBackgroundColor)
                .verticalScroll(rememberScrollState()),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .background(Color.White)
            ) {
                // While editing, the name cannot change.
                DefaultOutLinedTextField(
                    modifier = Modifier
                        .padding(12.dp)
                        .outlineTextFieldWhiteBackground()
                        .focusRequester(productNameFocusRequester),
                    value = newProductDataState.productName ?: "",
                    label = "\u0646\u0627\u0645 \u0645\u062d\u0635\u0648\u0644",
                    maxLength = 32,
                    enabled = !isEditing,
                    isRequired = true,
                    readOnly = isEditing,
                    singleLine = true,
                    onValueChange = { viewModel.setProductName(it) },
                )
                FormRow("\u0648\u0627\u062d\u062f") {
                    @Suppress("UNCHECKED_CAST")
                    DashedUnitSection(
                        modifier = Modifier.widthIn(min = 36.dp),
                        unit = newProductDataState.unit ?: "",
                        unitSuggestions = newProductUiState.aiUnitsList,
                        isLoadingSuggestions = newProductUiState.isAiUnitsLoading,
                        onFocusChange = { viewModel.getListOfUnits(newProductDataState.productName ?: "") },
                        onUnitChange = {
                            viewModel.setUnit(it)
                            focusManager.moveFocus(FocusDirection.Next)
                        },
                    )
                }
                FormRow("\u0645\u0642\u062f\u0627\u0631") {
                    DashedAmountTextField(
                        Modifier.widthIn(min = 36.dp),
                        newProductDataState.amount?.toPlainString() ?: "",
                        enabled = true,
                        onValueChange = { viewModel.setAmount(it.toBigDecimalOrNull()) },
                    )
                    Text(text = " " + (newProductDataState.unit ?: ""), style = UnitTextStyle)
                }
                FormRow("\u0641\u06cc") {
                    DashedAmountTextField(
                        Modifier.widthIn(min = 36.dp),
                        newProductDataState.unitPriceRials?.toString() ?: "",
                        enabled = true,
                        onValueChange = { viewModel.setPrice(it.toLongOrNull()) },
                    )
                    Text(text = " " + currency.value, style = UnitTextStyle)
                }
                ShowTotalPrice(
                    Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                    "\u0645\u0628\u0644\u063a",
                    newProductDataState.totalPriceRials?.toString() ?: "",
                    currency = currency,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
            ) {
                DiscountSection(
                    modifier = Modifier.padding(12.dp),
                    amount = newProductDataState.totalPriceRials ?: newProductDataState.unitPriceRials ?: 0L,
                    priceValue = newProductDataState.discountPriceText,
                    percentValue = newProductDataState.discountPercentText,
                    currencyUnit = currency,
                ) { type, value ->
                    when (type) {
                        DiscountType.PRICE -> viewModel.setDiscountPrice(value)
                        DiscountType.PERCENT -> viewModel.setDiscountPercent(value)
                    }
                }
                ShowTotalPrice(
                    Modifier.padding(12.dp),
                    "\u0645\u0628\u0644\u063a \u06a9\u0644",
                    newProductDataState.discountTotalPriceRials.toString(),
                    currency = currency,
                )
            }
            // The validator asks for a purchase price, entered here or taken from the last one.
            PurchasePriceSection(
                lastPurchasePrice = newProductUiState.lastPurchasePriceRials,
                purchaseAmount = newProductDataState.purchasePrice,
                profit = newProductDataState.profit,
                isLimitless = newProductDataState.isTotalPriceInvalid(),
                unit = currency,
                onChipClick = { viewModel.onLastPurchasePriceChipClick(toCurrency = currency) },
                onAmountChange = { viewModel.setPurchasePrice(it) },
            )
        }
        SubmitButtonsRow(
            createText = if (isEditing) "\u062a\u0627\u06cc\u06cc\u062f" else "\u0627\u0641\u0632\u0648\u062f\u0646",
            secondaryText = if (isEditing) "\u062d\u0630\u0641 \u0627\u0632 \u0641\u0627\u06a9\u062a\u0648\u0631"
            else "\u0627\u0641\u0632\u0648\u062f\u0646 \u0648 \u062c\u062f\u06cc\u062f",
            mode = if (isEditing) SubmitButtonMode.Edit else SubmitButtonMode.Create,
            onSubmit = {
                if (!isEditing) {
                    // The form closes only after the product was added.
                    if (addProduct()) onCancel()
                } else {
                    // The name cannot change while editing, so the only product of that name is the
                    // edited one itself. It keeps its place; a null index stands for the first one.
                    val result = NewProductValidator.validate(newProductDataState, false, null)
                    if (result is InvalidResult) {
                        scope.launch { snackbarHostState.showSnackbar(result.message) }
                    } else {
                        invoiceViewModel.replaceProduct(editedProduct.index ?: 0, newProductDataState.toInvoiceProduct())
                        onCancel()
                    }
                }
            },
            onSecondaryClick = {
                if (!isEditing) {
                    // Adds and clears the form for the next product.
                    if (addProduct()) {
                        viewModel.resetAfterSubmit()
                        productNameFocusRequester.requestFocus()
                    }
                } else {
                    invoiceViewModel.removeProductAt(editedProduct.index ?: 0)
                    onCancel()
                }
            },
        )
    }
}

/** A labelled row of the form: the label at the start, the field at the end. */
@Composable
private fun FormRow(label: String, content: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "$label *", modifier = Modifier.weight(1f), style = FieldLabelTextStyle)
        Row(verticalAlignment = Alignment.CenterVertically) { content() }
    }
}
