package unnamed

/**
 * The subscription screen's settings for loading plans and starting a purchase: plans load once
 * isReady is set, and canDodgeMarket picks the web provider's plans over the market's.
 */
data class SubscriptionRequest(
    val isReady: Boolean = false,
    val canDodgeMarket: Boolean = false,
    val isMarketAvailable: Boolean = false,
    val isPurchaseHelperReady: Boolean = false
)
