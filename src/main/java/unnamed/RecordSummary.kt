package unnamed

/** The count and total (unsigned) amount of a category's records under a filter. */
data class RecordSummary(
    val categoryId: String,
    val amount: Long,
    val count: Int,
)
