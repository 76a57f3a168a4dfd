package unnamed

/** The product search box of the add-product sheet: the typed text, the in-stock filter and whether a search runs. */
data class SearchUiState(
    val text: String = "",
    val inStockOnly: Boolean = false,
    val loading: Boolean = false,
)
