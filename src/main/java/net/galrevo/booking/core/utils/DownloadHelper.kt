/*
 * Handles a download in this order: download() claims the URL, shows a progress notification,
 * fetches the file on an IO coroutine and copies it into MediaStore. It then replaces the progress
 * notification with a finished or failed one under the same id. The activeDownloads set is shared
 * across calls, so repeating a URL that is already in flight does nothing.
 */
package net.galrevo.booking.core.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.HttpFileFetcher

/**
 * Starts downloads through HttpFileFetcher and reports them with toasts and notifications on one channel.
 * Finished files are published to the Downloads collection.
 */
@Singleton
class DownloadHelper @Inject constructor(
    private val fileDownloader: HttpFileFetcher,
    @ApplicationContext private val context: Context
) {
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Holds the URLs now in flight and is safe to use from several threads. download() uses add()
     * returning false to spot a duplicate, and the coroutine removes the URL at its end.
     */
    private val activeDownloads: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Creating a channel that already exists changes nothing on Android, and every notification
     * below posts to this channel. Because of this block, the lazy notificationManager is fetched
     * at construction.
     */
    init {
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW)
        )
    }

    /**
     * Inserts a pending Downloads entry, copies the file's bytes into it, then clears IS_PENDING
     * so other apps can see it. Returns null if the insert gives no uri or anything throws.
     */
    fun copyToMediaStore(file: File, displayName: String, mimeType: String?): Uri? {
        var pendingUri: Uri? = null
        return try {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                mimeType?.let { put(MediaStore.MediaColumns.MIME_TYPE, it) }
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val uri = context.contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, values
            ) ?: return null
            pendingUri = uri
            // A null stream skips the copy; the steps below still run and the uri is returned.
            context.contentResolver.openOutputStream(uri)?.use { out ->
                file.inputStream().use { it.copyTo(out, bufferSize = DEFAULT_BUFFER_SIZE) }
            }
            // Reuses the same ContentValues, so the update sends only IS_PENDING = 0.
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(uri, values, null, null)
            uri
        } catch (e: Exception) {
            // pendingUri is set only after a successful insert, so an earlier failure has nothing
            // to delete. runCatching keeps a failing delete from escaping.
            pendingUri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
            null
        }
    }

    /**
     * Replaces the notification that has the same id with one the user can dismiss. With a null
     * uri, tapping it does nothing.
     */
    fun showCompleteNotification(
        notificationId: Int,
        name: String,
        uri: android.net.Uri?,
        mimeType: String?
    ) {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(android.R.drawable.stat_sys_download_done)
            setContentTitle("\u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0627\u0645\u0644 \u0634\u062f")
            setContentText(name)
            setProgress(0, 0, false)
            setOngoing(false)
            setAutoCancel(true)
        }
        uri?.let {
            val resolvedMime = resolveMimeType(name, mimeType)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(it, resolvedMime)
                // Lets the viewer the user picks read the MediaStore uri through this intent.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // notificationId is also the request code, so each download keeps its own
            // PendingIntent, and FLAG_UPDATE_CURRENT refreshes it when the same id comes back.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, notificationId,
                    Intent.createChooser(intent, "\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0628\u0627"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        notificationManager.notify(notificationId, builder.build())
    }

    fun showFailedNotification(notificationId: Int, name: String) {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(android.R.drawable.stat_sys_warning)
            setContentTitle("\u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0627\u0645\u0648\u0641\u0642")
            setContentText(name)
            setProgress(0, 0, false)
            setOngoing(false)
            setAutoCancel(true)
        }
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Returns the first of these that works: the given type if it is not blank, then the type from
     * the file name's extension, then the URL's extension, then the fallback. For example,
     * "report.pdf" with a null type gives application/pdf, and "file" with a URL ending ".png"
     * gives image/png.
     */
    private fun resolveMimeType(
        fileName: String,
        providedMimeType: String?,
        url: String? = null,
        fallbackMimeType: String = "*/*"
    ): String {
        if (!providedMimeType.isNullOrBlank()) return providedMimeType

        // Try resolve from fileName
        val extensionFromName = MimeTypeMap.getFileExtensionFromUrl(fileName)
        if (extensionFromName.isNotBlank()) {
            val mime = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extensionFromName)
            if (mime != null) return mime
        }

        // Try resolve from URL if provided
        if (url != null) {
            val extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url)
            if (extensionFromUrl.isNotBlank()) {
                val mime = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extensionFromUrl)
                if (mime != null) return mime
            }
        }

        return fallbackMimeType
    }

    /**
     * The progress notification has no fixed end and is ongoing, so it stays until download()
     * cancels or replaces it.
     */
    private fun showProgressNotification(notificationId: Int, name: String) {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(android.R.drawable.stat_sys_download)
            setContentTitle(name)
            setContentText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f...")
            setProgress(0, 0, true)
            setOngoing(true)
        }
        notificationManager.notify(notificationId, builder.build())
    }

    fun download(url: String, fileName: String? = null, mimeType: String? = null) {
        if (!activeDownloads.add(url)) return

        // When no name is given, guessFileName builds one from the URL and the mime type.
        val name = fileName ?: URLUtil.guessFileName(url, null, mimeType)
        val resolvedMimeType = resolveMimeType(name, mimeType, url)

        // The URL's hash is the id for the progress, finished and failed notifications, so each
        // one replaces the last.
        val notificationId = url.hashCode()
        // Shown on the caller's thread, which needs a Looper for the toast.
        Toast.makeText(
            context,
            "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644...",
            Toast.LENGTH_SHORT
        ).show()
        showProgressNotification(notificationId, name)

        // The scope is not tied to any lifecycle, so the work goes on after the caller is gone.
        // The toasts below switch to Main for the same Looper reason.
        CoroutineScope(Dispatchers.IO).launch {
            val result = fileDownloader.downloadFile(url, name, null)
            when (val localFile = result.getOrNull()) {
                is File -> {
                    val uri = copyToMediaStore(localFile, name, resolvedMimeType)
                    // The ongoing progress entry is removed before the result is shown.
                    notificationManager.cancel(notificationId)
                    if (uri == null) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                context,
                                "\u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0627\u0645\u0648\u0641\u0642",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        showFailedNotification(notificationId, name)
                    } else {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                context,
                                "\u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0627\u0645\u0644 \u0634\u062f",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        showCompleteNotification(notificationId, name, uri, resolvedMimeType)
                    }
                }

                // getOrNull gives null when the fetch failed, and the toast adds the failure's
                // message.
                null -> {
                    notificationManager.cancel(notificationId)
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            "\u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0627\u0645\u0648\u0641\u0642: ${result.exceptionOrNull()?.message}",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    showFailedNotification(notificationId, name)
                }
            }
            // Runs after both branches, so a later call can download the URL again.
            activeDownloads.remove(url)
        }
    }

    companion object {
        private const val CHANNEL_ID = "file_downloads"
    }
}
