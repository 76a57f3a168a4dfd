/*
 * Holds an uploaded attachment's name, File and Uri, with each Gson key equal to its property
 * name.
 */
package unnamed

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.io.File

data class UploadedAttachmentResult(
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("file")
    val file: File,
    @SerializedName("uri")
    val uri: Uri,
)
