/*
 * Extensions on ProductRecordsViewModel. downloadProductRecordsReport follows the same steps as
 * the books report download, but it is keyed by productId and collected by
 * ProductRecordsCollector2. loadPurchasePrice reads the last purchase price from the local Room
 * source into _lastPurchasePrice. The last function increments the report click counter.
 */
package unnamed

import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsViewModel
import net.galrevo.booking.utilModule.general.isNotNull

suspend fun ProductRecordsViewModel.downloadProductRecordsReport() {
    responseDownloadReport.postValue(LoadingState(false))
    val requestDto = createProductReportRequestDto()
    val useCase = getProductRecordsReportPdfUseCase
    val repository = useCase.repository
    val reportFlow = kotlinx.coroutines.flow.flow(CoroutineTask(repository, productId, requestDto, null, 28) as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit)
    reportFlow.collect(ProductRecordsCollector2(this, 0))
}

suspend fun ProductRecordsViewModel.loadPurchasePrice() {
    // When purchasePriceKey fails isNotNull, the function returns at once and _lastPurchasePrice
    // keeps its previous value.
    if (!productRecordsConfig.value.purchasePriceKey.isNotNull()) {
        return
    }
    val query = RoomProductsQueryBuilder()
        .buildPurchasePriceQuery(productRecordsConfig.value.purchasePriceKey)
    // The query built from the key runs against the local source only, and its result replaces the
    // exposed last purchase price.
    val purchasePrice = productRepository.localSource.getProductPurchasePrice(query)
    _lastPurchasePrice.value = purchasePrice
}

suspend fun ProductRecordsViewModel.runFilterAfterReportClickToolTipActions() {
    filterAfterReportClickToolTipActions.incrementReportClickCount()
}
