package net.galrevo.booking.ui.viewModel

/**
 * What SubscriptionViewModel knows about buying through the store: whether the user is limited,
 * the warning shown when the store can't be used, whether plans may be bought outside it, whether
 * the store or the direct payment can take a purchase (the purchase sheet), and the error to show
 * when neither can.
 */
class MarketAvailability(
    var isLimited: Boolean = false,
    var warningMessage: String? = null,
    var canDodgeTheMarket: Boolean = false,
    var isMarketAvailable: Boolean = false,
    var isDirectPaymentAvailable: Boolean = false,
    var errorMessage: String? = null,
)
