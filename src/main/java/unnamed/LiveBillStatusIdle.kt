package unnamed

/** A LiveBillStatus before the request is made. */
data object LiveBillStatusIdle : LiveBillStatus<Nothing>
