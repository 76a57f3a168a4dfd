package unnamed

/** A LiveBillStatus of a request the server refused or answered empty. */
data class LiveBillStatusError(val message: String) : LiveBillStatus<Nothing>
