/*
 * Downloads a URL into a named file under the cache directory, on the IO dispatcher. Each call
 * builds a GET request and lets the caller adjust the Call before it runs. Every failure, a
 * non-success status included, is returned inside the Result instead of being thrown.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class HttpFileFetcher(private val httpClient: OkHttpClient, private val cacheDir: File) {


    suspend fun downloadFile(
        url: String,
        fileName: String,
        requestModifier: ((Call) -> Unit)?,
    ): Result<File> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val request = Request.Builder()
                    .url(url)
                    .build()
                val call = httpClient.newCall(request)
                requestModifier?.invoke(call)
                call.execute().use { response ->
                    check(response.isSuccessful)
                    // An existing file with the same name is overwritten.
                    val file = File(cacheDir, fileName)
                    file.outputStream().use { output ->
                        response.body!!.byteStream().copyTo(output)
                    }
                    file
                }
            }
        }
    }


}
