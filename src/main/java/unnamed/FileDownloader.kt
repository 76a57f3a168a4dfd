package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class FileDownloader(val client: OkHttpClient, val downloadDir: File) {
    /**
     * The block runs on Dispatchers.IO, and the caller suspends until it returns.
     */
    suspend fun download(url: String, fileName: String): Result<Any?> =
        withContext(Dispatchers.IO, FileDownloadBlock(this, fileName, url, null))
}
