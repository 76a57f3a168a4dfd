/*
 * Validates the bill form and turns its state into a CreateBillRequestBody handed to a callback.
 * validateInputs runs ordered checks and returns (true, null) or (false, message) for the first
 * one that fails. createAndSubmitBill gives the amount its sign and currency scaling through
 * calculateCredit, references the partner by id or as a new record, and converts the Jalali date
 * to ISO UTC. It also decides whether the bank account and the cheque go into the request, based
 * on the settlement type and the cheque's status.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.bill

import net.galrevo.booking.cheque.data.mapper.toChequeRequestModel
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.utilModule.cleanPhotos
import net.galrevo.booking.utilModule.general.changeTo98
import net.galrevo.booking.utilModule.general.isValidPhon
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import unnamed.AccountIdDto
import unnamed.AttachmentData
import unnamed.BillDataState
import unnamed.BillUiState
import unnamed.BookingReferenceKey
import unnamed.CreateBillRequestBody
import unnamed.NewPartnerBody2
import unnamed.OldPartnerBody2
import unnamed.SettlementType

fun createAndSubmitBill(
    billDataState: BillDataState,
    billUiState: BillUiState,
    billType: String?,
    onCreateBill: (CreateBillRequestBody) -> Unit,
    photos: List<String>,
) {
    // An empty amount becomes "0" so the toLong inside calculateCredit gets a number.
    val creditCorrect: String = billDataState.amount.ifEmpty { "0" }

    val partnerBody = createPartnerBody(billDataState, billUiState)
    // A null billType falls back to "PAID", which makes the credit negative; a null currency falls
    // back to the rial name, which skips the ×10 Toman scaling.
    val correctCreditString: String =
        calculateCredit(
            creditCorrect,
            billType ?: "PAID",
            billUiState.currencyName ?: "ریال",
        )
    // An empty description is sent as null rather than as an empty string.
    val describe: String? = billDataState.description.ifEmpty { null }
    val dateIso: String = jalaliToIsoUtc(billDataState.date)
    val photosCleaned = photos.cleanPhotos()

    val selectedCheque = billDataState.cheque

    val selectedBankAccount = billDataState.paymentMethod
    val accountId = if (selectedBankAccount == null) null else AccountIdDto(selectedBankAccount.id.toHexString())

    // The account is kept only for cash settlement or a cleared cheque; otherwise a chosen payment
    // method is dropped. With cheque settlement and a cleared cheque, both the account and the
    // cheque are sent.
    val finalAccount =
        if (billUiState.settlementType == SettlementType.CASH ||
            selectedCheque?.status == ChequeStatus.CLEARED
        ) {
            accountId
        } else {
            null
        }

    // With cheque settlement but no cheque selected, this is null; validateInputs rejects that
    // case only when cheque.bankId is null.
    val finalCheque =
        if (billUiState.settlementType == SettlementType.CHEQUE ||
            selectedCheque?.status == ChequeStatus.CLEARED
        ) {
            // The cheque goes with a bill, whatever the bill type, so its amount is not sent as credit.
            selectedCheque?.toChequeRequestModel(isBill = true)
        } else {
            null
        }

    onCreateBill(
        CreateBillRequestBody(
            partnerBody = partnerBody,
            credit = correctCreditString,
            describe = describe,
            date = dateIso,
            photos = photosCleaned,
            account = finalAccount,
            localId = billUiState.localId,
            cheque = finalCheque,
        ),
    )
}

/**
 * A selected partner is referenced by id; a new one is sent with the book id and the name with
 * trailing whitespace trimmed. In both cases an empty or null phone becomes null, and any other
 * phone is passed through changeTo98.
 */
private fun createPartnerBody(
    dataState: BillDataState,
    uiState: BillUiState,
): BookingReferenceKey {
    val isOldPartner = dataState.isPartnerSelected
    val phone = dataState.partnerMobile

    return if (isOldPartner) {
        OldPartnerBody2(
            id = dataState.partnerId,
            phone = if (phone.isNullOrEmpty()) null else phone.changeTo98(),
        )
    } else {
        NewPartnerBody2(
            bookId = uiState.book?.bookId?.toHexString(),
            name = dataState.partnerName?.trimEnd(),
            phoneNumber = if (phone.isNullOrEmpty()) null else phone.changeTo98(),
        )
    }
}

/**
 * The checks run top to bottom and only the first failure is reported; for example, a missing name
 * is reported even if the amount is also zero.
 */
fun validateInputs(
    state: BillDataState,
    settlementType: SettlementType,
    attachmentList: List<AttachmentData>,
    currency: String,
    ownPhoneNumber: String?,
): Pair<Boolean, String?> {
    val phoneNumber = state.partnerMobile
    val credit = state.amount
    val partnerNameText = state.partnerName
    return when {
        partnerNameText.isNullOrEmpty() -> {
            Pair(false, "لطفا نام طرف\u200cحساب را وارد کنید")
        }

        // Only the literal "0" is caught here, so "00" passes this check.
        credit.isEmpty() || credit == "0" -> Pair(false, "مبلغ ورودی نمی\u200cتواند صفر باشد")

        // The cap is 999,999,999,999; a non-numeric amount throws from toLong here.
        credit.toLong() > 999999999999L -> Pair(false, "مبلغ ورودی بیش از حد مجاز است")

        // For any currency other than Toman, amounts strictly between -10 and 10 fail: 9 fails and
        // 10 passes. Toman is exempt, presumably because calculateCredit multiplies it by 10
        // later.
        currency != "تومان" && credit.toLong() > -10 && credit.toLong() < 10 -> Pair(false, "مبلغ باید بیشتر از ده ریال باشد")

        // The loading check comes first, so an attachment that is still loading reports the wait
        // message even if its isSuccess is false.
        attachmentList.any { (it.isLoading) } -> Pair(false, "لطفا تا پایان بارگذاری عکس منتظر بمانید")
        attachmentList.any { it.isSuccess.not() } -> Pair(false, "ضمیمه بارگذاری نشد،دوباره تلاش کنید")
        // A cheque is required only for cheque settlement, and it counts as missing when its
        // bankId is null.
        state.cheque?.bankId == null &&
            settlementType == SettlementType.CHEQUE
        -> Pair(false, "لطفا چک مورد نظر خود را انتخاب کنید")

        // Both numbers are normalised with toValidPhoneNo, so the user's own number matches even
        // when it is typed in a different format.
        !phoneNumber.isNullOrEmpty() &&
            phoneNumber.toValidPhoneNo() == ownPhoneNumber?.toValidPhoneNo()
        -> Pair(false, "شماره تلفن خود را نمی توانید وارد کنید")

        // The phone is optional: an empty value skips both phone checks.
        !phoneNumber.isNullOrEmpty() && !phoneNumber.toValidPhoneNo().isValidPhon() -> Pair(false, "شماره تلفن صحیح نیست")
        else -> Pair(true, null)
    }
}
