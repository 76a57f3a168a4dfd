package unnamed

/**
 * One row of a partner's live bill list: a shared bill, or the header over the bills of one day.
 */
sealed class LiveBillWrapper {
    data class Bill(val bill: SharedBill2) : LiveBillWrapper()
    data class DateHeader(val date: String) : LiveBillWrapper()
}
