package onboarding

import models.InvoiceItemInput

/**
 * The first document the onboarding screens fill in, step by step: its type ("bill" or
 * "invoice") and colour (e.g. "bill_color_red"), the partner's name and number, the amount in
 * rials and, for an invoice, its rows. OnboardingViewModel holds one and reads it back.
 */
class OnboardingDocument {
    var docType: String = ""
    var docColor: String = ""
    var partnerName: String = ""
    var partnerNumber: String? = null
    var partnerId: String? = null
    var creditInRials: Long = 0L
    var invoiceItems: List<InvoiceItemInput> = emptyList()
}
