/*
 * Builds and checks the payload for creating an invoice from the form state, the product list and
 * the chosen settlement type. handleInvoiceSubmitAction gets the signed total from
 * calculateTotalCreditInRial, splits the products with mapProductListToRequestList, builds the
 * partner with createPartnerBody, and hands one CreateInvoiceRequestBody to the callback. All
 * money is scaled to rials, multiplying by 10 for any currency other than RIAL.
 * validateInvoiceInputs is called on its own and returns a pass flag with a user-facing message.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice

import java.math.BigDecimal
import kotlin.math.absoluteValue

import net.galrevo.booking.cheque.data.mapper.toChequeRequestModel
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.utilModule.cleanPhotos
import net.galrevo.booking.utilModule.general.changeTo98
import net.galrevo.booking.utilModule.general.isValidPhon
import net.galrevo.booking.utilModule.general.toValidPhoneNo

import unnamed.AccountIdDto
import unnamed.AttachmentData
import unnamed.BookingReferenceKey
import unnamed.CreateInvoiceFormState
import unnamed.CreateInvoiceRequestBody
import unnamed.CreateInvoiceUiState2
import unnamed.CurrencyUnit
import unnamed.InvoiceItem
import unnamed.NewInvoiceItemDto
import unnamed.NewPartnerBody
import unnamed.OldPartnerBody2
import unnamed.SettlementType

/**
 * Each product adds amount × scaled unit price − scaled discount, truncated toLong per line, and
 * tax and additional cost are added once at the end. Example: amount 1.5, price 1000, multiplier
 * 10, discount "500" gives 15000 − 5000 = 10000.
 */
fun calculateTotalCreditInRial(
    productList: List<InvoiceProduct>,
    currencyMultiplier: Int,
    taxPriceInRial: Long,
    additionalCostInRial: Long
): Long {
    return productList.sumOf { product ->
        val priceRials = product.unitPriceRials?.times(currencyMultiplier) ?: 0L
        // The discount is a flat amount per line, not per unit, and text that does not parse as a
        // Long counts as 0.
        val discount = product.discountPriceText?.toLongOrNull()?.times(currencyMultiplier) ?: 0L
        val amount = product.amount ?: BigDecimal.ZERO

        amount
            .multiply(BigDecimal.valueOf(priceRials))
            .subtract(BigDecimal.valueOf(discount))
            .toLong()
    } + taxPriceInRial + additionalCostInRial
}

fun handleInvoiceSubmitAction(
    invoiceType: String?,
    taxPriceInRial: Long,
    additionalCostInRial: Long,
    createInvoiceFormState: CreateInvoiceFormState,
    uiState: CreateInvoiceUiState2,
    productList: List<InvoiceProduct>,
    currency: CurrencyUnit,
    activeBookId: String?,
    attachments: List<String>,
    onCreateInvoice: (CreateInvoiceRequestBody) -> Unit
) {

    val cheque = createInvoiceFormState.cheque
    // Example: a price of 250 in a non-rial currency is sent as 2500.
    val currencyMultiplier = if (currency == CurrencyUnit.RIAL) 1 else 10
    // Tax and additional cost count only when their switches are on, the same rule used for the
    // tax and additionalCost fields below.
    var totalCredit = calculateTotalCreditInRial(
        productList,
        currencyMultiplier,
        if (!createInvoiceFormState.taxEnabled) 0L else taxPriceInRial,
        if (!createInvoiceFormState.additionalCostEnabled) 0L else additionalCostInRial
    )
    // A SALE total is always sent as negative or zero (12000 becomes −12000 and −5 stays −5); any
    // other type, including null, keeps the sum's sign.
    when (invoiceType) {
        "SALE" -> totalCredit = totalCredit.absoluteValue * -1
        "BUY" -> {}
        else -> {}
    }

    val (newItems, invoiceItems) = mapProductListToRequestList(
        invoiceType,
        productList,
        currencyMultiplier
    )
    val settlementType = uiState.settlementType
    val isCash = settlementType === SettlementType.CASH
    val isCredit = settlementType === SettlementType.CREDIT
    val isCheque = settlementType === SettlementType.CHEQUE
    val partner = createPartnerBody(createInvoiceFormState, activeBookId)

    // The total goes to credit only for CREDIT and to paid only for CASH or CHEQUE; any other
    // settlement type sends "0" in both.
    onCreateInvoice(
        CreateInvoiceRequestBody(
            partnerBody = partner,
            credit = if (isCredit)
                totalCredit.toString()
            else 0.toString(),
            paid = (if (isCash || isCheque)
                totalCredit.toString()
            else 0.toString()),
            describe = createInvoiceFormState.description.ifEmpty {
                // An empty description is sent as null, while whitespace-only text is kept as it
                // is.
                null
            },
            date = jalaliToIsoUtc(createInvoiceFormState.date),
            photos = attachments.cleanPhotos(),
            localId = uiState.localId,
            invoiceItems = invoiceItems,
            newItems = newItems,
            tax = if (!createInvoiceFormState.taxEnabled) 0L else taxPriceInRial,
            additionalCost = if (!createInvoiceFormState.additionalCostEnabled) 0L else additionalCostInRial,
            additionalCostLabel =
                if (createInvoiceFormState.additionalCostEnabled)
                    "هزینه "
                        .plus(createInvoiceFormState.additionalCostLabel)
                else null,
            account = createInvoiceFormState.paymentMethod?.id?.let {
                // A bank account is sent only when the payment method has an id, the invoice is
                // not on credit, and it is either cash or has a cleared cheque; a cheque
                // settlement with an uncleared cheque therefore sends no account.
                val shouldAddBankAccount =
                    (isCash || cheque?.status === ChequeStatus.CLEARED) &&
                            !isCredit

                if (shouldAddBankAccount) {
                    AccountIdDto(it.toHexString())
                } else null
            },
            cheque = cheque?.let {
                // A cheque is sent for any non-credit invoice when the settlement is CHEQUE or the
                // cheque is cleared, so a cleared cheque on a cash invoice is included too.
                val shouldAddCheque =
                    !isCredit &&
                            (isCheque || it.status === ChequeStatus.CLEARED)

                if (shouldAddCheque) {
                    it.toChequeRequestModel()
                } else null
            }
        )
    )
}

private fun createPartnerBody(
    createInvoiceFormState: CreateInvoiceFormState,
    bookId: String?
): BookingReferenceKey =
    run {
        // A null or empty phone becomes null, so neither partner body carries a blank number.
        val phoneNumber = createInvoiceFormState.partnerPhone
            .takeUnless { it.isNullOrEmpty() }
            ?.changeTo98()
        // A partner not picked from the list is created by name in the book; a picked one is sent
        // by partnerId.
        if (!createInvoiceFormState.isPartnerSelected)
            NewPartnerBody(
                bookId = bookId,
                name = createInvoiceFormState.partnerName?.trimEnd(),
                phoneNumber = phoneNumber
            )
        else
            OldPartnerBody2(
                id = createInvoiceFormState.partnerId,
                phone = phoneNumber
            )
    }

/**
 * Products with an id become InvoiceItem and those without become NewInvoiceItemDto; the pair is
 * returned as (new, existing), matching the destructuring in handleInvoiceSubmitAction. Line
 * numbers come from the position in the whole list, so [A with id, B without, C with id] numbers A
 * 1, B 2, C 3. Because indexOf matches by equality, equal products share the first one's number.
 */
fun mapProductListToRequestList(
    invoiceType: String?,
    productList: List<InvoiceProduct>,
    currencyMultiplier: Int
): Pair<List<NewInvoiceItemDto>, List<InvoiceItem>> {
    val isSale = invoiceType == "SALE"
    val existingItems = productList
        .filter { it.id != null }
        .map { product ->
            InvoiceItem(
                productId = product.id!!,
                amount = product.amount ?: BigDecimal.ZERO,
                unitPrice = (product.unitPriceRials?.times(currencyMultiplier)) ?: 0L,
                lineNumber = productList.indexOf(product) + 1,
                discount = product.discountPriceText
                    ?.toLongOrNull()
                    ?.times(currencyMultiplier) ?: 0L,
                purchasePrice = if (isSale) {
                    // A purchase price is sent only on sales, scaled like the other prices, and
                    // stays null when the product has none.
                    product.purchasePrice?.times(currencyMultiplier)
                } else {
                    null
                }
            )
        }

    val newItems = productList
        .filter { it.id == null }
        .map { product ->
            NewInvoiceItemDto(
                name = product.productName ?: "",
                unit = product.unit ?: "",
                count = product.amount ?: BigDecimal.ZERO,
                rate = (product.unitPriceRials?.times(currencyMultiplier)) ?: 0L,
                priority = productList.indexOf(product) + 1,
                discount = product.discountPriceText
                    ?.toLongOrNull()
                    ?.times(currencyMultiplier) ?: 0L,
                purchasePrice = if (isSale) {
                    product.purchasePrice?.times(currencyMultiplier)
                } else {
                    null
                }
            )
        }

    return Pair(newItems, existingItems)
}


/**
 * Conditions are checked in order and the first failure returns false with its message; if none
 * fails the result is true with a null message. For TOMAN the amount checked is ten times
 * creditInRials.
 */
fun validateInvoiceInputs(
    creditInRials: Long,
    currency: CurrencyUnit,
    createInvoiceFormState: CreateInvoiceFormState,
    settlementType: SettlementType,
    ownPhoneNumber: String?,
    productList: List<InvoiceProduct>,
    attachments : List<AttachmentData>

): Pair<Boolean, String?> {
    val phoneNumber = createInvoiceFormState.partnerPhone
    val amount = (if (currency == CurrencyUnit.TOMAN) 10 else 1) * creditInRials
    return when {
        // A negative amount is rejected before the lower bound is checked.
        amount < 0 -> {
            false to  "مبلغ بیش از حد مجاز است"
        }
        // The amount must reach 10: a RIAL amount of 9 fails, while a TOMAN credit of 1 becomes 10
        // and passes.
        amount < 10 -> {
            false to "مبلغ فاکتور باید بیشتر از ${if (currency == CurrencyUnit.RIAL) "ده" else "صفر"} ${if (currency == CurrencyUnit.TOMAN) "تومان" else "ریال"} باشد"
        }
        createInvoiceFormState.partnerName
            .isNullOrEmpty() -> {
            false to "لطفا نام طرف حساب را وارد کنید"
        }
        productList.isEmpty() -> {
            false to "لطفا حداقل یک محصول اضافه کنید"
        }
        // Uploads still loading are reported before failed ones, so an upload in progress shows
        // the wait message rather than the failure message.
        attachments.any { it.isLoading }-> {
            false to "لطفا تا پایان بارگذاری عکس منتظر بمانید"
        }
        attachments.any { !it.isSuccess } -> {
            false to "ضمیمه بارگذاری نشد،دوباره تلاش کنید"
        }
        // Purchase prices must be given for all products or for none; a mix is rejected.
        productList.any { it.purchasePrice != null } && productList.any { it.purchasePrice == null }  ->{
            false to "لطفا قیمت خرید همه ی محصولات را وارد کنید"
        }
        // A cheque settlement needs a selected cheque with a bankId.
        settlementType === SettlementType.CHEQUE && createInvoiceFormState.cheque?.bankId == null ->{
            false to "لطفا چک مورد نظر خود را انتخاب کنید"
        }
        // The phone is checked last and only when one is entered; it is normalised with
        // toValidPhoneNo and compared against the user's own number normalised the same way.
        !phoneNumber.isNullOrEmpty() -> {
            val previous = phoneNumber.toValidPhoneNo()
            when {
                previous == ownPhoneNumber?.toValidPhoneNo() -> {
                    false to "شماره تلفن خود را نمی توانید وارد کنید"
                }
                previous.isValidPhon().not() -> {
                    false to "شماره تلفن صحیح نیست"
                }
                else -> true to null
            }
        }
        else -> { true to null }
    }
}
