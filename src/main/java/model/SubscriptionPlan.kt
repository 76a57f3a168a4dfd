package model

/**
 * A subscription plan as the purchase sheet (BottomSheetSubscription) sells it: its id, the
 * store's product (sku), its length in days, its price and the price after discount.
 */
data class SubscriptionPlan(
    val id: String,
    val sku: String,
    val durationDays: Int,
    val price: Int,
    val finalPrice: Int,
)
