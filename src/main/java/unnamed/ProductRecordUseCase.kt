package unnamed

import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Downloads the report PDF of one product's records, made on the report server from the records
 * list's filters, into the reports folder. ProductRecordUseCase.java is the compiled form (the store
 * it holds) of this class.
 */
class ProductRecordUseCase(val store: ProductRecordStore) {

    suspend fun download(productId: String, request: ProductReportRequestDto): ActionResult<File> {
        val body = Gson().toJson(request).toRequestBody("application/json".toMediaTypeOrNull())
        val result = store.pdfCreatorDataSource.downloadPDF(store.outputFile, "productRecords") {
            store.reportApi.getProductRecordsReport(productId, body)
        }
        val file = result.data
        return if (result is PictureDownloadError && file != null) SuccessResult(file)
        else ErrorResult(message = result.message ?: "Error in product records report")
    }
}
