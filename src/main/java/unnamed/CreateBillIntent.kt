package unnamed

/** What the simple bill form asks of CreateBillViewModel.reduce. */
sealed interface CreateBillIntent

data class SelectPartner(
    val name: String,
    val phone: String?,
    val partnerId: String?,
    val balance: Long,
    val isSelected: Boolean,
) : UiIntent(), CreateBillIntent

data class ChangePartnerPhone(val phone: String) : CreateBillIntent

data class CreatePartner(val name: String, val mobile: String?) : CreateBillIntent

data object ClearPartner : CreateBillIntent

data class TogglePartnerList(val show: Boolean) : CreateBillIntent

data class TogglePartnerSearch(val show: Boolean) : CreateBillIntent

data class ChangeAmount(val amount: String) : CreateBillIntent

data class ChangeDate(val date: JalaliDate) : CreateBillIntent

data class ChangeDescription(val description: String) : CreateBillIntent

data class SelectPaymentMethod(val paymentMethod: BankAccountInfo?) : CreateBillIntent

data class SelectCheque(val cheque: Cheque?) : CreateBillIntent

/** A cheque saved on the full-screen cheque form. */
data class AddBillCheque(val cheque: Cheque) : CreateBillIntent

/** Opens an existing bill for editing. */
data class LoadBill(val bill: BillTransactionModel) : CreateBillIntent

data class ApplyBankSms(val sms: BankSmsWithPartnerAndBook) : CreateBillIntent

data object ClearBillForm : CreateBillIntent
