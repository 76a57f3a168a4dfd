/*
 * Downloads a URL into a file under downloadDir and returns the outcome as a Result that holds the
 * File on success. The blocking OkHttp call and the stream copy both run on Dispatchers.IO, so
 * download can be called from any dispatcher.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class FileDownloader(val client: OkHttpClient, val downloadDir: File) {
    suspend fun download(url: String, fileName: String): Result<Any?> =
        withContext(Dispatchers.IO) {
            // The block of FileDownloadCoroutine: the body goes to downloadDir/fileName; a failed
            // status, a missing body or any exception becomes a ResponseBodyException failure.
            try {
                val file = File(downloadDir, fileName)
                val response = client.newCall(Request.Builder().url(url).build()).execute()
                if (!response.isSuccessful) {
                    // Closes the response before returning so its connection is released even
                    // though the body is never read.
                    response.close()
                    return@withContext Result.failure(ResponseBodyException("Download failed: " + response.message, 0))
                }
                val inputStream = response.body?.byteStream()
                    ?: return@withContext Result.failure(ResponseBodyException())
                // Both use blocks close their streams even when the copy throws. FileOutputStream
                // overwrites any existing file of the same name.
                inputStream.use { input -> FileOutputStream(file).use { input.copyTo(it, 8192) } }
                Result.success(file)
            } catch (e: Exception) {
                Result.failure(ResponseBodyException("File download error: " + e.message, 0))
            }
        }
}
