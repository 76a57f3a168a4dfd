/*
 * Holds a list screen's chosen filters, sort and date span, and derives the selections to show;
 * the companion defaults each preset the first entry of one sort list.
 */
package net.galrevo.booking.compose.components

data class FilterState(
    val filter: List<FilterOption> = emptyList(),
    val sort: FilterOption? = null,
    val dateSpan: FilterOption? = null
) {
    /**
     * Orders sort, then date span (nulls dropped), then filters, and removes any option equal to
     * the first entry of the four sort lists, so a default sort never shows as selected.
     */
    val selectedFilter: List<FilterOption> get() = (listOfNotNull(sort, dateSpan) + filter).filter filter@{
        when {
            it == bankTransactionsSorts[0] -> return@filter false
            it == bankAccountsSorts[0] -> return@filter false
            it == archivedBookSorts[0] -> return@filter false
            it == archivedPartnerSorts[0] -> return@filter false
            else -> true
        }
    }

    companion object {
        val BankTransactionsDefault = FilterState(
            sort = bankTransactionsSorts[0],
        )
        val ArchivedBookDefault = FilterState(
            sort = archivedBookSorts[0]
        )
        val ArchivedPartnerDefault = FilterState(
            sort = archivedPartnerSorts[0]
        )
        val BankAccountsDefault = FilterState(
            sort = bankAccountsSorts[0]
        )
    }
}
