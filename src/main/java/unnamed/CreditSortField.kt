package unnamed

enum class CreditSortField(override val value: String) : FilterValue {
    CREATED_AT("createdAt"),
    ABSOLUTE_CREDIT("absoluteCredit")
}
