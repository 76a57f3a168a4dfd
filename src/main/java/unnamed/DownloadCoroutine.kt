/*
 * Runs one download through a DownloadHelper. It fetches the file, copies it to a public location
 * and posts a completion or failure notification. It then sets the helper's downloadState on the
 * main dispatcher and always removes the download's entries from the helper's active maps at the
 * end.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galrevo.booking.core.utils.DownloadHelper

internal class DownloadCoroutine(
    private val helper: DownloadHelper,
    private val downloadId: String,
    private val fileName: String,
    private val mimeType: String?,
    private val notificationId: Int,
) {
    suspend fun run() {
        try {
            val result = helper.fileDownloader.downloadFile(downloadId, fileName) { bytesRead, contentLength ->
                helper.onDownloadProgress(downloadId)
            }

            if (result.isSuccess) {
                val downloadedFile = result.getOrThrow()
                // On API 29 (Q) and above the copy goes through MediaStore, and older devices copy
                // into public Downloads. Either path can yield a null URI.
                val mediaUri = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    helper.copyToMediaStore(downloadedFile, fileName, mimeType)
                } else {
                    helper.copyToPublicDownloads(downloadedFile, fileName, mimeType)
                }

                // The temporary file is only removed once it has been copied to a public location
                if (mediaUri != null) {
                    downloadedFile.delete()
                }

                // The completion notification is still posted when mediaUri is null, and in that
                // case the temporary file is kept.
                helper.showCompleteNotification(notificationId, fileName, mediaUri, mimeType)
                withContext(Dispatchers.Main) {
                    helper.downloadState = DownloadHelper.DownloadState.COMPLETED
                }
            } else {
                helper.showFailedNotification(notificationId, fileName)
                withContext(Dispatchers.Main) {
                    helper.downloadState = DownloadHelper.DownloadState.FAILED
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller instead of being reported as a failure.
            // The finally block still runs.
            throw e
        } catch (e: Exception) {
            // Any other exception shows the failure notification, but the state becomes CANCELLED
            // rather than FAILED.
            helper.showFailedNotification(notificationId, fileName)
            withContext(Dispatchers.Main) {
                helper.downloadState = DownloadHelper.DownloadState.CANCELLED
            }
        } finally {
            // Runs on every exit path, including cancellation, so the id is removed from all three
            // maps once this coroutine ends.
            helper.activeDownloads.remove(downloadId)
            helper.activeJobs.remove(downloadId)
            helper.activeCalls.remove(downloadId)
        }
    }
}
