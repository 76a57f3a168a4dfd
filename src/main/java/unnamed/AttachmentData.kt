/*
 * Holds one attachment's source Uri with an optional local File and name, plus loading and success
 * flags, each mapped to a Gson JSON key.
 */
package unnamed

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.io.File

data class AttachmentData(
    @SerializedName("uri")
    val uri: Uri,
    @SerializedName("fileData")
    val fileData: File? = null,
    @SerializedName("isLoading")
    val isLoading: Boolean = false,
    @SerializedName("isSuccess")
    val isSuccess: Boolean = true,
    @SerializedName("fileName")
    val fileName: String? = null,
)
