package unnamed

enum class BillSortField(override val value: String) : FilterValue {
    LATEST_BILL_CREATED_AT("latestBillCreatedAt"),
    USER_NAME("userName"),
    ABSOLUTE_BALANCE("absoluteBalance")
}
