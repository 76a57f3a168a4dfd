/*
 * Saves a bitmap as a PNG to shared storage, then hands its Uri to the system share chooser. It
 * also shares plain text, or a shop link built from the stored phone. shareImageBitmap reads a
 * UIState, calls saveBitmap and passes the returned Uri to shareImage. Below Android Q saveBitmap
 * writes a file and returns a file Uri; from Q on it inserts a MediaStore entry and returns a
 * content Uri.
 */
package net.galrevo.booking.utilModule.general

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.UIState

object ShareHelper {
    var trackerSms = "https://trc.dorravo.ir/SMS_TRACKER_TOKEN"
    var trackerNotSms = "https://trc.dorravo.ir/NOT_SMS_TRACKER_TOKEN"

    fun shareImageBitmap(
        coroutineScope: CoroutineScope,
        context: Context, activity: Activity,
        imageBitmap: UIState<Bitmap>, errorMessage: String = "خطا، دوباره تلاش کنید"
    ) {
        // Only a Success holding a non-null bitmap is saved and shared. Loading does nothing, and
        // Error shows errorMessage as a short toast.
        coroutineScope.launch {
            when (imageBitmap) {
                is UIState.Loading -> {
                }
                is UIState.Success -> imageBitmap.data?.apply {
                    // Every save uses the name "-", so below Q each image overwrites the same
                    // file. A null Uri from saveBitmap skips sharing.
                    saveBitmap(
                        context = context,
                        fileName = "-",
                        bm = this
                    )?.apply {
                        shareImage(this, activity, "")
                    }
                }
                is UIState.Error ->
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }

    }


    fun saveBitmap(bm: Bitmap, fileName: String, context: Context): Uri? {
        val uri: Uri?
        val outStream: OutputStream?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val extStorageDirectory =
                Environment.getExternalStorageDirectory().absolutePath
            val outFile = File("$extStorageDirectory/BookingApp")
            if (!outFile.exists()) {
                outFile.mkdirs()
            }
            val file = File(
                "$extStorageDirectory/BookingApp",
                fileName
            )
            uri = Uri.fromFile(file)
            outStream = FileOutputStream(file)
        } else {
            // From Q on the image is added to MediaStore under DCIM/BookingApp. If insert returns
            // null, no stream is opened and null is returned.
            val resolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/BookingApp")
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            outStream = if (uri != null) resolver.openOutputStream(uri) else null
        }
        try {
            // PNG is lossless, so the quality of 100 has no effect. A null outStream makes the !!
            // throw, and that is only logged, as is any compress or flush failure; the Uri is
            // returned either way.
            bm.compress(Bitmap.CompressFormat.PNG, 100, outStream!!)
            outStream.flush()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return uri
    }


    /**
     * Sends the image as EXTRA_STREAM, with an empty subject and the message as text, through a
     * chooser. When no app can take it, a toast is shown instead of the exception.
     */
    fun shareImage(uri: Uri?, activity: Activity, message: String?) {

        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/png"
        share.putExtra("android.intent.extra.SUBJECT", "")
        share.putExtra("android.intent.extra.TEXT", message)
        share.putExtra(Intent.EXTRA_STREAM, uri)

        // lets file:// URIs be shared without a FileUriExposedException
        try {
            // If the lookup or the call fails, the error is only logged and sharing still goes
            // ahead.
            val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
            m.invoke(null)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            ContextCompat.startActivity(
                activity,
                Intent.createChooser(share, "Share Screenshot"),
                null
            )

        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "No App Available", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Any ActivityNotFoundException from startActivity reaches the caller.
     */
    fun shareText(activity: Context, shareText: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "subject")
        shareIntent.putExtra(Intent.EXTRA_TEXT,  shareText)
        activity.startActivity(Intent.createChooser(shareIntent, ""), null)
    }


    fun shareVitrine(activity: AppCompatActivity) {

        val shareLink = Intent(Intent.ACTION_SEND)
        // The stored phone must be present or the !! throws. Only the first '+' is removed, so
        // "+100" becomes "100" before it is appended to the fixed link.
        val phone =
            SharedPreferencesSettingFile.getphone(activity)!!.replaceFirst("+", "")
        val text = "https://shop.example/$phone"
        shareLink.type = "text/plain"
        shareLink.putExtra(Intent.EXTRA_SUBJECT, "subject")
        shareLink.putExtra(Intent.EXTRA_TEXT, text)

        activity.startActivity(Intent.createChooser(shareLink, ""), null)

    }

}
