/*
 * Builds a remembered image picker that lets the user take a photo or choose one or more images,
 * sends each image through a UCrop crop screen, and hands back the cropped results as Uri and File
 * pairs. Every source callback fills a shared queue and sets currentCropUri. One effect launches
 * UCrop whenever that value changes, and the crop callback stores the output and clears
 * currentCropUri so a second effect can pull the next queued image. Once both the queue and the
 * current crop are empty, the collected pairs go to onResult and are cleared.
 */
package net.galrevo.booking.compose.components.uploadattachment.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.yalantis.ucrop.UCrop
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import net.galrevo.booking.compose.components.utils.CameraPermissionDialog
import org.bson.types.ObjectId

/**
 * Returns a remembered lambda that only opens the source dialog. If maxCount is 1 or less, the
 * multi-select launchers are null and only single-image contracts are used.
 */
@Composable
fun rememberAttachmentPicker(
    maxCount: Int,
    onResult: (List<Pair<Uri, File>>) -> Unit
): () -> Unit {
    val context = LocalContext.current
    // FileProvider.getUriForFile throws unless this authority belongs to a provider that covers
    // the pictures directory.
    val authority = "${context.packageName}.provider"
    // Holds the file the camera writes into, from launchCamera until the TakePicture result, and
    // is reset after results are delivered.
    val cameraFile = remember { mutableStateOf<File?>(null) }
    val showPhotoSourcePicker = remember { mutableStateOf(false) }
    // Set only while a CAMERA permission request is pending, so the permission callback can start
    // the camera with the same Uri.
    val cameraUri = remember { mutableStateOf<Uri?>(null) }
    val showCameraPermissionDialog = remember { mutableStateOf(false) }
    // Source images still waiting to be cropped, kept in selection order.
    val attachments = remember { mutableStateListOf<Uri>() }
    // Cropped outputs collected so far for the current batch.
    val pickedUris = remember { mutableStateListOf<Pair<Uri, File>>() }
    // The image now on the crop screen; null means no crop is running and the next queued image
    // may start.
    val currentCropUri = remember { mutableStateOf<Uri?>(null) }

    val cropLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = onCropResult(pickedUris, currentCropUri)
    )

    // Keyed on currentCropUri, so it runs again for each new image; a null value means nothing to
    // crop.
    LaunchedEffect(currentCropUri.value) {
        val sourceUri = currentCropUri.value ?: return@LaunchedEffect
        // The ObjectId hex string gives each output a distinct name, so crops in one batch never
        // overwrite each other.
        val destinationUri = Uri.fromFile(
            File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "cropped_${ObjectId().toHexString()}.jpg"
            )
        )

        val uCrop = UCrop.of(sourceUri, destinationUri)
        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
        }

        // The 1000 by 1000 cap limits the output size, while quality 100 keeps JPEG compression at
        // its highest setting.
        val intent = uCrop.withOptions(options)
            .withMaxResultSize(1000, 1000)
            .getIntent(context)

        cropLauncher.launch(intent)
    }

    // Crops the queued images one at a time and reports the results once the queue is empty.
    LaunchedEffect(currentCropUri.value, attachments.size) {
        // Example with three picks: A becomes current and B and C are queued. After A is cropped
        // the value goes back to null, this effect pops B, then C, and then finds the queue empty
        // with three pairs ready.
        if (currentCropUri.value != null) return@LaunchedEffect
        val nextUri = attachments.removeFirstOrNull()
        if (nextUri != null) {
            currentCropUri.value = nextUri
        } else if (pickedUris.isNotEmpty()) {
            // toList copies the pairs before the clear, so the caller's list is not emptied
            // underneath it.
            onResult(pickedUris.toList())
            pickedUris.clear()
            cameraFile.value = null
        }
    }

    val canUseVisualPicker = remember {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
    }

    val mediaLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = onSingleMediaPicked(attachments, pickedUris, currentCropUri)
    )

    val contentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = onSingleContentPicked(attachments, pickedUris, currentCropUri)
    )

    val multiMediaLauncher = if (maxCount > 1) {
        // The contract limits selection to maxCount where the picker supports it, and the handler
        // trims the result again.
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(maxCount),
            onResult = remember(maxCount) {
                { uris: List<Uri> ->
                    onMultipleVisualPicked(
                        maxCount,
                        attachments,
                        pickedUris,
                        currentCropUri,
                        uris
                    )
                }
            }
        )
    } else {
        null
    }

    val multiContentLauncher = if (maxCount > 1) {
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetMultipleContents(),
            onResult = remember(maxCount) {
                { uris: List<Uri> ->
                    onMultipleContentsPicked(
                        maxCount,
                        attachments,
                        pickedUris,
                        currentCropUri,
                        uris
                    )
                }
            }
        )
    } else {
        null
    }

    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = cameraSavedCallback(cameraFile, context, authority, attachments, pickedUris, currentCropUri)
    )

    // A granted permission resumes the camera with the Uri stored by launchCamera; a denial shows
    // the explanation dialog.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        { isGranted: Boolean ->
            handleCameraResult(cameraUri, cameraLauncher, showCameraPermissionDialog, isGranted)
        }
    )

    // Each callback is remembered with its inputs as keys, so the dialog gets the same lambdas
    // across recompositions unless a launcher or count changes.
    if (showPhotoSourcePicker.value) {
        PhotoSourcePickerDialog(
            remember { resetFlag(showPhotoSourcePicker) },
            remember(context, authority, cameraLauncher, permissionLauncher) {
                {
                    launchCamera(
                        context,
                        authority,
                        cameraLauncher,
                        permissionLauncher,
                        cameraFile,
                        cameraUri
                    )
                }
            },
            remember(
                maxCount,
                multiMediaLauncher,
                multiContentLauncher,
                mediaLauncher,
                contentLauncher
            ) {
                {
                    invokeSourcePick(
                        maxCount,
                        canUseVisualPicker,
                        multiMediaLauncher,
                        multiContentLauncher,
                        mediaLauncher,
                        contentLauncher
                    )
                }
            }
        )
    }

    // Raised by handleCameraResult after the CAMERA permission is denied.
    if (showCameraPermissionDialog.value) {
        CameraPermissionDialog(
            onDismiss = dismissPhotoSourcePicker(showCameraPermissionDialog)
        )
    }

    return remember { showPhotoSourcePicker(showPhotoSourcePicker) }
}

/**
 * A cancelled or failed crop only clears currentCropUri, so that image is dropped and the queue
 * moves on to the next one.
 */
private fun onCropResult(
    pickedUris: SnapshotStateList<Pair<Uri, File>>,
    currentCropUri: MutableState<Uri?>
) = { result: ActivityResult ->
    if (result.resultCode != Activity.RESULT_OK) {
        currentCropUri.value = null
    } else {
        val data = result.data
        if (data != null) {
            val output = UCrop.getOutput(data)
            if (output != null) {
                // The output is the file Uri given as the destination, so its path is a real file
                // system path.
                val file = File(Objects.requireNonNull(output.path))
                pickedUris.add(Pair(output, file))
            }
            currentCropUri.value = null
        }
    }
}

private fun resetFlag(showPhotoSourcePicker: MutableState<Boolean>) = {
    showPhotoSourcePicker.value = false
}

/**
 * Creates the target file in the app's external pictures directory and records it for
 * cameraSavedCallback. A content Uri is used so the camera app can write to the file. The camera
 * starts at once if permission is already granted; otherwise the Uri is parked and permission is
 * requested first.
 */
private fun launchCamera(
    context: Context,
    authority: String,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    mCameraImageFile: MutableState<File?>,
    cameraUri: MutableState<Uri?>
) {
    val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val imageFile = File(
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "IMG_{${ObjectId().toHexString()}}.jpg"
    )
    mCameraImageFile.value = imageFile
    val uri = FileProvider.getUriForFile(context, authority, imageFile)
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        cameraLauncher.launch(uri)
    } else {
        cameraUri.value = uri
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}

/**
 * The parked Uri is always cleared, so a later permission result can never reuse a stale one.
 */
private fun handleCameraResult(
    cameraUri: MutableState<Uri?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    showCameraPermission: MutableState<Boolean>,
    isGranted: Boolean
) {
    val uri = cameraUri.value
    if (isGranted && uri != null) {
        cameraLauncher.launch(uri)
    } else if (!isGranted) {
        showCameraPermission.value = true
    }
    cameraUri.value = null
}

/**
 * A single pick replaces any pending batch, and setting currentCropUri starts the crop effect
 * directly.
 */
private fun onSingleMediaPicked(
    attachments: SnapshotStateList<Uri>,
    pickedUris: SnapshotStateList<Pair<Uri, File>>,
    currentCropUri: MutableState<Uri?>
) = { uri: Uri? ->
    if (uri != null) {
        attachments.clear()
        pickedUris.clear()
        currentCropUri.value = uri
    }
}

/**
 * Same handling as the visual picker, for the GetContent fallback.
 */
private fun onSingleContentPicked(
    attachments: SnapshotStateList<Uri>,
    pickedUris: SnapshotStateList<Pair<Uri, File>>,
    currentCropUri: MutableState<Uri?>
) = { uri: Uri? ->
    if (uri != null) {
        attachments.clear()
        pickedUris.clear()
        currentCropUri.value = uri
    }
}

/**
 * Example with maxCount 3 and five picks: the first three are kept, one starts cropping at once
 * and two wait in the queue. An empty list, as on cancel, leaves all state untouched.
 */
private fun onMultipleVisualPicked(
    maxCount: Int,
    attachments: SnapshotStateList<Uri>,
    pickedUris: SnapshotStateList<Pair<Uri, File>>,
    currentCropUri: MutableState<Uri?>,
    uris: List<Uri>
) {
    val selected = uris.take(maxCount)
    if (selected.isNotEmpty()) {
        attachments.clear()
        pickedUris.clear()
        attachments += selected
        // Starts a crop only if none is running; otherwise the queue effect picks up the next
        // image later.
        if (currentCropUri.value == null) {
            currentCropUri.value = attachments.removeFirstOrNull()
        }
    }
}

/**
 * GetMultipleContents has no count limit of its own, so take(maxCount) is the only bound here.
 */
private fun onMultipleContentsPicked(
    maxCount: Int,
    attachments: SnapshotStateList<Uri>,
    pickedUris: SnapshotStateList<Pair<Uri, File>>,
    currentCropUri: MutableState<Uri?>,
    uris: List<Uri>
) {
    val selected = uris.take(maxCount)
    if (selected.isNotEmpty()) {
        attachments.clear()
        pickedUris.clear()
        attachments += selected
        if (currentCropUri.value == null) {
            currentCropUri.value = attachments.removeFirstOrNull()
        }
    }
}

/**
 * TakePicture reports true once the image is saved, and the content Uri is rebuilt from the
 * recorded file before cropping starts.
 */
private fun cameraSavedCallback(
    cameraFile: MutableState<File?>,
    context: Context,
    authority: String,
    attachments: SnapshotStateList<Uri>,
    pickedUris: SnapshotStateList<Pair<Uri, File>>,
    currentCropUri: MutableState<Uri?>
) = { saved: Boolean ->
    if (saved) {
        val file = cameraFile.value
        if (file != null) {
            val uri = FileProvider.getUriForFile(context, authority, file)
            attachments.clear()
            pickedUris.clear()
            currentCropUri.value = uri
        }
    }
}

/**
 * Picks one of four launchers by maxCount and photo-picker availability. The ?.let calls launch
 * nothing when a multi-select launcher is null, which only happens when maxCount is 1 or less and
 * this branch is not taken.
 */
private fun invokeSourcePick(
    maxCount: Int,
    canUseVisualPicker: Boolean,
    multiMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>?,
    multiContentLauncher: ManagedActivityResultLauncher<String, List<Uri>>?,
    mediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    contentLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    if (maxCount > 1) {
        if (canUseVisualPicker) {
            multiMediaLauncher?.let { it.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
        } else {
            multiContentLauncher?.let { it.launch("image/*") }
        }
    } else {
        if (canUseVisualPicker) {
            mediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            contentLauncher.launch("image/*")
        }
    }
}

private fun showPhotoSourcePicker(showPhotoSourcePicker: MutableState<Boolean>) = {
    showPhotoSourcePicker.value = true
}

/**
 * Clears the camera-permission dialog flag, not the source picker flag.
 */
private fun dismissPhotoSourcePicker(showCameraPermission: MutableState<Boolean>) = {
    showCameraPermission.value = false
}
