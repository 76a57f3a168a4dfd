package unnamed

/**
 * A bill to open from a deep link (billId) and the partner summary it needs; the bill is opened
 * once both are set.
 */
data class DeepLinkState(val summary: SharedPartnerSummary3?, val billId: String?)
