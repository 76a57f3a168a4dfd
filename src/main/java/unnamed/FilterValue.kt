package unnamed

/**
 * A field the shared-partner lists can be sorted by; value is the name sent as "orderBy".
 */
interface FilterValue {
    val value: String
}
