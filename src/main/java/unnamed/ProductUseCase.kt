package unnamed

import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Downloads the inventory report PDF, made on the report server from the products list's filters,
 * into the reports folder.
 */
class ProductUseCase(private val store: ProductRecordStore) {

    suspend operator fun invoke(request: ProductReportRequestDto): ActionResult<File> {
        val body = Gson().toJson(request).toRequestBody("application/json".toMediaTypeOrNull())
        val result = store.pdfCreatorDataSource.downloadPDF(store.outputFile, "inventory") {
            store.downloadPdfApi.downloadInventoryReport(body)
        }
        val file = result.data
        return if (result is PictureDownloadError && file != null) SuccessResult(file)
        else ErrorResult(message = result.message ?: "Error in inventory report")
    }
}
