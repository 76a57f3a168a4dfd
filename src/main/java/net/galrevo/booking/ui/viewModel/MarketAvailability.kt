package net.galrevo.booking.ui.viewModel

/**
 * What SubscriptionViewModel knows about buying through the store: whether the user is limited,
 * the warning shown when the store can't be used, and whether plans may be bought outside it.
 */
class MarketAvailability(
    var isLimited: Boolean = false,
    var warningMessage: String? = null,
    var canDodgeTheMarket: Boolean = false,
)
