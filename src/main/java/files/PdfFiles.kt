package files

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File
import net.galrevo.booking.R

/**
 * A path starting with "content" is used as a content URI; any other is a file, shared through
 * the app's FileProvider (authority: package name + ".provider").
 */
private fun pdfUri(activity: FragmentActivity, path: String): Uri =
    if (!path.startsWith("content")) {
        FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", File(path))
    } else {
        Uri.parse(path)
    }

/** Offers the PDF at path to other apps through the chooser, with read and write access. */
fun sharePdf(activity: FragmentActivity, path: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_STREAM, pdfUri(activity, path))
    intent.type = "application/pdf"
    // setFlags replaces all earlier flags, so it comes before the grants.
    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.export_title_intent_text)))
}

/** Opens the PDF at path in a viewer; without one, a dialog says so instead of crashing. */
fun openPdf(activity: FragmentActivity, path: String) {
    val uri = pdfUri(activity, path)
    activity.grantUriPermission(activity.applicationContext.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(uri, "application/pdf")
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    try {
        activity.startActivity(intent)
    } catch (e: Exception) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_title_no_pdf_app)
            .setMessage(R.string.dialog_message_no_pdf_app)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
