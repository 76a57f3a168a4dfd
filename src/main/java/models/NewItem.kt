package models

import java.math.BigDecimal

/**
 * A row of the onboarding invoice whose product does not exist yet: its title, count, unit price
 * (rials) and discount, as OnboardingViewModel keeps them from the typed rows.
 */
data class NewItem(
    val title: String,
    val count: BigDecimal,
    val price: Long,
    val discount: Long
)
