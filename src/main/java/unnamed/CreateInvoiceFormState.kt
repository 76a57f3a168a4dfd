package unnamed

/** What the user has filled in on the invoice form (CreateInvoiceViewModel). */
data class CreateInvoiceFormState(
    val partnerName: String? = "",
    val partnerId: String? = null,
    val isPartnerSelected: Boolean = false,
    val partnerPhone: String? = null,
    val partnerBalance: Long = 0L,
    val date: JalaliDate = JalaliDate(),
    val description: String = "",
    val attachments: List<String>? = null,
    val taxEnabled: Boolean = false,
    val additionalCostEnabled: Boolean = false,
    val taxPrice: Long = 0L,
    val additionalCost: String = "",
    val additionalCostLabel: String = "",
    val paymentMethod: SelectedPaymentMethod? = null,
    val cheque: Cheque? = null,
)
