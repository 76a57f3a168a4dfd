package unnamed

import org.bson.types.ObjectId

/**
 * The invoice form's screen state (CreateInvoiceViewModel), besides what the user typed
 * (CreateInvoiceFormState).
 */
data class CreateInvoiceUiState2(
    val activeBook: BookDto? = null,
    val currency: CurrencyUnit = CurrencyUnit.TOMAN,
    val showInvoiceOptions: Boolean = false,
    val showInvoiceAdditionalCosts: Boolean = false,
    val showDiscountOption: Boolean = false,
    val invoiceMode: InvoiceMode = InvoiceMode.Create,
    val invoiceId: ObjectId? = null,
    val addNewPartner: Boolean = false,
    val shouldShowPhoneNumberField: Boolean = false,
    val isPartnerLocked: Boolean = false,
    val userPhoneNumber: String? = null,
    val twentySubscriptionWarning: Boolean = false,
    val remainingBills: Int = 0,
    val settlementType: SettlementType = SettlementType.CREDIT,
    val createInvoiceFromPartner: Boolean = false,
    val invoiceNumber: String = "",
    val bankList: List<BankModel> = emptyList(),
    val username: String? = null,
    val localId: String? = ObjectId().toHexString(),
    val pendingAttachments: List<String> = emptyPendingAttachments(),
)

/** The attachments of a new invoice before any is picked: none. */
fun emptyPendingAttachments(): List<String> = emptyList()
