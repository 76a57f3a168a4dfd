package unnamed

/** The cheque search box of the bill and invoice forms: the query and whether a search runs. */
data class ChequeSearchState(
    val searchParams: ChequeQuery = ChequeQuery(searchText = ""),
    val isSearchLoading: Boolean = false,
)
