package unnamed

import java.io.File

/**
 * One photo of a cheque or record as its preview shows it: loading until the download gives the
 * file or an error message.
 */
data class ChequePhoto(
    val id: String,
    val file: File? = null,
    val error: String? = null
) {
    val isLoading: Boolean get() = file == null && error == null
}
