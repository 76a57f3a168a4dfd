package unnamed

/** Where a subscription is paid: the store's billing, the direct (web) gateway, or none. */
sealed interface Gateway

data object GatewayBilling : Gateway

data object GatewayDirect : Gateway

data object GatewayUnavailable : Gateway
