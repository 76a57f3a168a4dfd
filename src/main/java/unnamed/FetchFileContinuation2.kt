/*
 * Suspends on the attachments repository's fetch for the given File and returns its result.
 */
package unnamed

import java.io.File
import net.galrevo.booking.repositories.AttachmentsRepository

suspend fun fetchFile(service: AttachmentsRepository, key: File) =
    service.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(key)
