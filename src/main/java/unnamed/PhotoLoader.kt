package unnamed

import java.io.File

/** Loads a product photo of an invoice by its file name. */
interface PhotoLoader {
    suspend fun loadPhotoFile(fileName: String): Result<File?>
}
