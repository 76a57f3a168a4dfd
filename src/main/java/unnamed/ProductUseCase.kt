package unnamed

import java.io.File

/**
 * Downloads the inventory report PDF, made on the report server from the products list's filters,
 * into the reports folder.
 */
class ProductUseCase(private val store: ProductRecordStore) {

    suspend operator fun invoke(request: ProductReportRequestDto): ActionResult<File> =
        reportPdf(store.pdfCreatorDataSource, store.outputFile, "inventory", request, "Error in inventory report",
            { store.reportApi.getInventoryReport(it) }) { store.downloadPdfApi.downloadInventoryReport(it) }
}
