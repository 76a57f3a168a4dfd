package models

import java.math.BigDecimal

/**
 * A row typed on the onboarding invoice screen: title, count, unit price (rials) and discount,
 * handed to OnboardingViewModel.setInvoiceItems.
 */
data class InvoiceItemInput(
    val title: String,
    val count: BigDecimal,
    val price: Long,
    val discount: Long
)
