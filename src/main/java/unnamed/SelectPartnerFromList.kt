package unnamed

/** A partner picked from the invoice form's partner list (a UiIntent of CreateInvoiceViewModel). */
data class SelectPartnerFromList(val partner: PartnerWithBook2) : UiIntent()
