package models

import java.math.BigDecimal

/**
 * A row typed on the onboarding invoice screen (ObInvoiceItemsFragment): the new product's name,
 * its unit, the amount and the unit price (rials), handed to OnboardingViewModel.setInvoiceItems.
 */
data class InvoiceItemInput(
    val name: String,
    val unit: String,
    val amount: BigDecimal,
    val unitPrice: Long
)
