package unnamed

/** UI state of the add-product sheet: the picked product, the AI unit suggestions and the price chips. */
data class NewProductUiState(
    val product: ProductForProductAdapter? = null,
    val aiUnitsList: List<String> = emptyList(),
    val isAiUnitsLoading: Boolean = false,
    val isUnitSelectionDisabled: Boolean = true,
    val isAddingNewProduct: Boolean = false,
    val lastSellPriceRials: Long? = null,
    val lastPurchasePriceRials: Long? = null,
    val canLoadAi: Boolean = true,
)
