package unnamed

/** The partner search box of the bill and invoice forms: the typed text and whether a search runs. */
data class PartnerSearchUiState(
    val searchText: String = "",
    val isSearchLoading: Boolean = false,
)
