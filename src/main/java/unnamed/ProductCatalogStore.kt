package unnamed

/**
 * The products screen's tooltip actions: key names the product-screen tooltip whose onboarding
 * step is done ("profit" or "catalog", as the store names them).
 */
class ProductCatalogStore(val repository: OnBoardingRepositoryImpl) {

    suspend fun updateTooltipState(key: String) {
        when (key) {
            "profit" -> repository.dataSource.setProfitTooltip(true)
            "catalog" -> repository.dataSource.setCatalogTooltip(true)
        }
    }
}
