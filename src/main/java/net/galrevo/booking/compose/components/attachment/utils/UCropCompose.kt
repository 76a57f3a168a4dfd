/*
 * Lets the user pick an image from the camera or the gallery, crops it to a JPEG with UCrop, and
 * passes the cropped Uri and File to onResult. The returned lambda only opens the source dialog.
 * The dialog's choices start either the gallery launcher or the camera path, and the camera path
 * may first pass through a permission request. Both paths end in startCrop, whose result callback
 * deletes any camera photo and reports the output. photoFile and photoUri are remembered state
 * shared between the launchers, so they survive recomposition while the other activities run.
 */
package net.galrevo.booking.compose.components.attachment.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.yalantis.ucrop.UCrop
import net.galrevo.booking.compose.components.uploadattachment.utils.PhotoSourcePickerDialog
import net.galrevo.booking.compose.components.utils.CameraPermissionDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.bson.types.ObjectId

@Composable
fun rememberAttachmentPicker(onResult: (Uri, File) -> Unit): () -> Unit {
        val context = LocalContext.current
        val authority = "${context.packageName}.provider"
        // Holds the uncropped camera capture until the crop callback deletes it. It stays null for
        // gallery picks.
        var photoFile by remember { mutableStateOf<File?>(null) }
        var showPickerState by remember { mutableStateOf(false) }
        // Carries the camera target Uri across the permission request. The permission callback
        // clears it whatever the answer.
        var photoUri by remember { mutableStateOf<Uri?>(null) }
        var showPermissionDialog by remember { mutableStateOf(false) }

        // A cancelled crop, or one without data, is ignored, so onResult runs only with an output
        // and the camera file is kept.
        val cropLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        val resultUri = UCrop.getOutput(result.data!!)
                        resultUri?.let {
                                // The output Uri is the file Uri built in startCrop, so its path
                                // names a file on disk.
                                val resultFile = File(requireNotNull(it.path))
                                photoFile?.delete()
                                photoFile = null
                                onResult(it, resultFile)
                        }
                }
        }

        fun startCrop(uri: Uri) {
                // A fresh ObjectId hex in the name gives each crop its own file in the app's
                // external Pictures folder, so earlier results are not overwritten.
                val destinationUri = Uri.fromFile(
                        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cropped_${ObjectId().toHexString()}.jpg")
                )
                val options = UCrop.Options().apply {
                        setCompressionFormat(Bitmap.CompressFormat.JPEG)
                        setCompressionQuality(100)
                }
                // Output is bounded to 1000 pixels per side at JPEG quality 100.
                val ucrop = UCrop.of(uri, destinationUri)
                        .withOptions(options)
                        .withMaxResultSize(1000, 1000)
                        .getIntent(context)

                cropLauncher.launch(ucrop)
        }

        // A null Uri means the user backed out of the picker, and nothing happens.
        val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                uri?.let { startCrop(it) }
        }

        val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
                if (success == true && photoFile != null) {
                        // The content Uri is rebuilt from photoFile because photoUri may already
                        // have been cleared by the permission callback.
                        val photoUri = FileProvider.getUriForFile(context, authority, photoFile!!)
                        startCrop(photoUri)
                }
        }

        // Used only when the camera permission was missing. On refusal the explanatory dialog
        // shows and no photo is taken.
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                        photoUri?.let { takePictureLauncher.launch(it) }
                } else {
                        showPermissionDialog = true
                }
                photoUri = null
        }

        fun launchCamera() {
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                // The target file is set before the permission check, so the same file serves the
                // direct launch and the launch after a grant.
                photoFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_{${ObjectId().toHexString()}}.jpg")

                // FileProvider gives the camera app a content Uri. The authority must match a
                // provider declared as the package name plus ".provider".
                val uri = FileProvider.getUriForFile(context, authority, photoFile!!)
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        takePictureLauncher.launch(uri)
                } else {
                        photoUri = uri
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                }
        }

        fun pickImageFromGallery() {
                galleryLauncher.launch("image/*")
        }

        fun showPhotoSourcePicker() {
                showPickerState = true
        }

        fun hidePhotoSourcePicker() {
                showPickerState = false
        }

        fun hideCameraPermissionDialog() {
                showPermissionDialog = false
        }

        // The dialogs are drawn inside this composable, so it has to stay in the caller's
        // composition for them to appear.
        if (showPickerState) {
                PhotoSourcePickerDialog(
                        onDismiss = { hidePhotoSourcePicker() },
                        onCameraSelected = { launchCamera() },
                        onGallerySelected = { pickImageFromGallery() }
                )
        }

        if (showPermissionDialog) {
                CameraPermissionDialog(onDismiss = { hideCameraPermissionDialog() })
        }

        // Calling the returned lambda only sets state, and the dialog appears on the next
        // recomposition.
        return { showPhotoSourcePicker() }
}
