package unnamed

import java.io.File

/**
 * Downloads the report PDF of one product's records, made on the report server from the records
 * list's filters, into the reports folder. ProductRecordUseCase.java is the compiled form (the store
 * it holds) of this class.
 */
class ProductRecordUseCase(val store: ProductRecordStore) {

    suspend fun download(productId: String, request: ProductReportRequestDto): ActionResult<File> =
        reportPdf(store.pdfCreatorDataSource, store.outputFile, "productRecords", request, "Error in product records report",
            { store.reportApi.getProductRecordsReport(productId, it) }) { store.downloadPdfApi.downloadProductRecordsReport(it) }
}
