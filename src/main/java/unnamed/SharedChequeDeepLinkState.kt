package unnamed

/**
 * A shared cheque to open from a deep link (chequeId) and the cheque widget summary shown with
 * the list.
 */
data class SharedChequeDeepLinkState(val summary: SharedChequeWidgetSummary?, val chequeId: String?)
