/*
 * Runs a single photo-attachment slot list, exposed as a StateFlow, from the picking step through
 * upload. A tap on a slot asks the repository for a photo name and an upload URL, then opens
 * ChoosePhotoHelper's chooser. The picked image is cropped with UCrop into the cache dir, and the
 * crop result that reaches onActivityResult is re-encoded into storageDir and uploaded. The host
 * must forward onActivityResult and onRequestPermissionsResult, because the helper and the crop
 * both report back through them. Every change goes through itemsMutableState.update, and the slot
 * waiting for a result is found as the first LocalAttachmentItem in LOADING.
 */
package net.galrevo.booking.utilModule

import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.utilModule.general.captureBySentry
import unnamed.AttachmentActionEvent
import unnamed.AttachmentEvent
import org.bson.types.ObjectId
import unnamed.PictureDownloadError
import unnamed.PhotoLinkBody

/**
 * The private primary constructor only stores collaborators. Each public constructor derives
 * storageDir and contentResolver from its host and then assigns choosePhotoHelper, so the helper
 * is set before any method runs.
 */
class AttachmentController private constructor(
    private val scope: CoroutineScope,
    private val repository: AttachmentsRepository,
    private val storageDir: File?,
    private val contentResolver: ContentResolver,
) {
    /**
     * Its picked-Uri callback, given in the constructor, starts the crop.
     */
    private lateinit var choosePhotoHelper: ChoosePhotoHelper // ⚠ Requires activity or fragment context

    private val TAG = "AttachmentController"
    /**
     * An EmptyAttachment is appended only while the list has fewer items than this. With 1, a
     * filled slot gets no extra empty slot beside it.
     */
    private val MAX_ITEMS_COUNT = 1

    /**
     * Starts with one EmptyAttachment so the UI always has a slot to tap; clearAttachments returns
     * to this state.
     */
    private val itemsMutableState = MutableStateFlow(listOf<AttachmentItem>(EmptyAttachment()))
    val itemsState: StateFlow<List<AttachmentItem>> = itemsMutableState.asStateFlow()


    // Activity-based constructor
    constructor(
        activity: Activity,
        scope: CoroutineScope,
        savedInstanceState: Bundle?,
        repository: AttachmentsRepository,
    ) : this(
        scope = scope,
        repository = repository,
        storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        contentResolver = activity.contentResolver
    ) {
        // withState restores the helper's saved state before build, so a pick in progress survives
        // recreation; build's callback receives the picked Uri.
        this.choosePhotoHelper = ChoosePhotoHelper.with(activity).asUri().apply {
            withState(savedInstanceState)
        }.build { uri -> startCropFromActivity(activity, this, uri) }
    }

    // Fragment-based constructor
    constructor(
        fragment: Fragment,
        scope: CoroutineScope,
        savedInstanceState: Bundle?,
        repository: AttachmentsRepository,
    ) : this(
        scope = scope,
        repository = repository,
        contentResolver = fragment.requireActivity().contentResolver,
        storageDir = fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    ) {
        this.choosePhotoHelper = ChoosePhotoHelper.with(fragment).asUri().apply {
            withState(savedInstanceState)
        }.build { uri ->
            startCropFromFragment(fragment, this, uri)
        }
    }

    /**
     * A null uri (nothing picked) starts no crop. Otherwise the crop writes to a cache file named
     * by a fresh ObjectId hex plus ".jpg", so each crop gets its own file.
     */
    private fun startCropFromActivity(activity: Activity, controller: AttachmentController, uri: Uri?) {
        uri?.let {
            val destinationUri = Uri.fromFile(File(activity.cacheDir, ObjectId().toHexString() + ".jpg"))
            // basisConfig and advancedConfig return a non-null UCrop when given one, which the !!
            // relies on.
            controller.advancedConfig(controller.basisConfig(UCrop.of(it, destinationUri)))!!.start(activity)
        }
    }

    /**
     * Same as the activity variant, but the crop starts from the host activity, so its result
     * arrives at the activity's onActivityResult, which must forward it here.
     */
    private fun startCropFromFragment(fragment: Fragment, controller: AttachmentController, uri: Uri?) {
        uri?.let {
            val context: FragmentActivity = fragment.requireActivity()
            val destinationUri = Uri.fromFile(File(context.cacheDir, ObjectId().toHexString() + ".jpg"))
            controller.advancedConfig(controller.basisConfig(UCrop.of(it, destinationUri)))!!.start(context)
        }
    }

    /**
     * Output is JPEG at quality 100 with the crop frame shown; null in gives null out.
     */
    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }

    /**
     * Caps the cropped image at 1000 by 1000 pixels; the input instance itself is returned.
     */
    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

    /**
     * onEvent branches on these: EMPTY and ERROR_FETCH_URL start an import, ERROR_UPLOAD retries,
     * and LOADING is ignored. LOADING also marks the slot that onActivityResult fills.
     */
    enum class UploadStatus {
        EMPTY, LOADING, DONE, ERROR_FETCH_URL, ERROR_UPLOAD, ERROR_DOWNLOAD, VIEW_ONLY
    }

    /**
     * Lists only file names of uploaded items, with null in place of an empty list; for example
     * [EmptyAttachment], or a slot still LOADING, yields null.
     */
    val attachments: List<String>?
        get() = itemsState.value
            .filterIsInstance<LocalAttachmentItem>()
            .filter { it.photoStatus == UploadStatus.DONE }
            .map { it.photoName } // this is a filename
            .takeIf { it.isNotEmpty() }

    /**
     * True while a slot waits for its URL, the picker, the crop or the upload, since each of these
     * keeps the slot in LOADING.
     */
    val isWorking: Boolean
        get() = itemsMutableState.value.any { it.photoStatus == UploadStatus.LOADING }

    /**
     * The target is the first LOADING LocalAttachmentItem; if there is none, index 0 comes with a
     * null item, so later updates act on the first slot.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val (index, item) = getInProgressItem()
        val localItem = item as? LocalAttachmentItem
        localItem.toString()

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // The helper then calls the constructor's callback, which starts the crop.
                101, 102 -> choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
                69 -> {
                    val resultUri = data?.let { UCrop.getOutput(it) }
                    // The crop output in the cache dir is re-encoded into storageDir under the
                    // item's own photoName. Without a LocalAttachmentItem there is no name, so this
                    // yields null.
                    val localFile = saveFileToInternalStorage(resultUri, localItem?.photoName)

                    // On a good save the slot stays LOADING with its new file and the upload
                    // starts; any failure below marks it ERROR_UPLOAD, or empties it when no local
                    // item was found.
                    if (localFile != null) {
                        val updatedItem = localItem?.copy(
                            photoFile = localFile,
                            photoStatus = UploadStatus.LOADING
                        )
                        if (updatedItem != null) {
                            updateItemAt(index, updatedItem)
                        }
                        localFile.toString()
                        updatedItem.toString()
                        if (updatedItem?.photoFile != null) {
                            uploadPictureToServer(index, updatedItem)
                        } else {
                            updateItemAt(index, updatedItem?.copy(photoStatus = UploadStatus.ERROR_UPLOAD) ?: EmptyAttachment())
                        }
                    } else {
                        updateItemAt(index, localItem?.copy(photoStatus = UploadStatus.ERROR_UPLOAD) ?: EmptyAttachment())
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Any cancellation resets the target slot to empty; picker cancellations reach the
            // helper first.
            when (requestCode) {
                101, 102 -> {
                    choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
                    updateItemAt(index, EmptyAttachment())
                }
                else -> updateItemAt(index, EmptyAttachment())
            }
        } else if (resultCode == 96) {
            // Result code 96 also resets the target slot to empty.
            updateItemAt(index, EmptyAttachment())
        }
    }

    /**
     * Only AttachmentActionEvent is handled; the slot's current status picks the action.
     */
    fun onEvent(event: AttachmentEvent) {
        when (event) {
            is AttachmentActionEvent -> {
                val index = event.index
                when (val item = event.item) {
                    is LocalAttachmentItem -> {
                        when (item.photoStatus) {
                            UploadStatus.EMPTY, UploadStatus.ERROR_FETCH_URL -> eventImportPhotoFromGallery(index, item)
                            UploadStatus.DONE, UploadStatus.VIEW_ONLY -> eventPhotoChange(index, item)
                            UploadStatus.ERROR_UPLOAD -> eventRetryUpload(index, item)
                            UploadStatus.ERROR_DOWNLOAD -> eventRetryDownload(index, item)
                            UploadStatus.LOADING -> Unit
                        }
                    }
                    is EmptyAttachment -> {
                        // An EmptyAttachment can only start an import; its other statuses do
                        // nothing.
                        when (item.photoStatus) {
                            UploadStatus.EMPTY, UploadStatus.ERROR_FETCH_URL -> eventImportPhotoFromGallery(index, item)
                            UploadStatus.ERROR_UPLOAD -> eventImportPhotoFromGallery(index, item)
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Only request codes 103 and 104 are passed to the helper; others are ignored.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            103, 104 -> choosePhotoHelper.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * The slot turns LOADING before the URL fetch, so isWorking is true and a second tap hits the
     * LOADING no-op; the chooser opens only once the fetch succeeds.
     */
    private fun eventImportPhotoFromGallery(index: Int, item: AttachmentItem) {
        "importPhotoFromGallery at index: $index"
        setStatus(index, UploadStatus.LOADING)
        choosePhotoHelper.hideRemoveOption()
        fetchPutPreSignedUrl(index)
    }

    private fun eventPhotoChange(index: Int, item: LocalAttachmentItem) {
        "photoChange at index: $index"
    }

    private fun eventRetryUpload(index: Int, item: LocalAttachmentItem) {
        "retryUpload at index: $index"
        // Retrying needs both a pre-signed URL and a local file. Without them the slot stays in
        // ERROR_UPLOAD.
        if (item.preSignedUrl == null || item.photoFile == null) {
            setStatus(index, UploadStatus.ERROR_UPLOAD)
        } else {
            setStatus(index, UploadStatus.LOADING)
            uploadPictureToServer(index, item)
        }
    }

    private fun eventRetryDownload(index: Int, item: LocalAttachmentItem) {
        // Not implemented
    }

    /**
     * Returns on the first match, so if several slots were LOADING only the lowest index is found.
     */
    private fun getInProgressItem(): Pair<Int, AttachmentItem?> {
        val theList = itemsMutableState.value
        "getInProgressItem: theList: $theList"
        theList.forEachIndexed { index, attachmentItem ->
            "getInProgressItem: checking item at $index : $attachmentItem"
            val item = attachmentItem
            if (item.photoStatus == UploadStatus.LOADING && item is LocalAttachmentItem) {
                return Pair(index, item)
            }
        }
        return Pair(0, null)
    }

    /**
     * An out-of-range index leaves the list as it is. After a removal an empty slot is added back
     * when the list is under the cap and has none.
     */
    private fun eventRemoveItem(index: Int) {
        itemsMutableState.update {
            val mutable = it.toMutableList()
            if (index in mutable.indices) {
                mutable.removeAt(index)
                if (mutable.size < MAX_ITEMS_COUNT && !mutable.any { it is EmptyAttachment }) {
                    mutable.add(EmptyAttachment())
                }
            }
            mutable
        }
    }

    /**
     * Runs on IO; the result comes back only through the state update, and the returned Job lets
     * callers wait or cancel.
     */
    private fun fetchPutPreSignedUrl(index: Int): Job {
        return scope.launch(Dispatchers.IO) {
            // The server names the photo and gives the URL to put it to; the slot keeps both and
            // the picker opens. Without them the slot gets ERROR_FETCH_URL.
            val link = repository.fetchPutPreSignedUrl()
            // A body is read only from a PictureDownloadError whose data is a PhotoLinkBody; any
            // other result leaves body null.
            val body = (link as? PictureDownloadError<*>)?.data as PhotoLinkBody?
            if (body == null) {
                setStatus(index, UploadStatus.ERROR_FETCH_URL)
            } else {
                // The new item carries body.name and body.url with status LOADING, so
                // getInProgressItem finds this slot when the crop result returns.
                updateItemAt(index, LocalAttachmentItem(body.name, null, body.url, body.name, UploadStatus.LOADING))
                // The chooser is UI, so it runs on Main; as a child launch it belongs to this job.
                launch(Dispatchers.Main) { choosePhotoHelper.showChooser() }
            }
        }
    }

    private fun uploadPictureToServer(index: Int, item: LocalAttachmentItem): Job {
        return scope.launch(Dispatchers.IO) {
            // The !! rely on the callers: onActivityResult passes the saved file, and
            // eventRetryUpload checks both values first.
            val response = repository.uploadPictureWithPreSignedKey(item.preSignedUrl!!, item.photoFile!!)
            // A PictureDownloadError response gives DONE and anything else gives ERROR_UPLOAD,
            // written back to the same index.
            val status = if (response is PictureDownloadError<*>) UploadStatus.DONE else UploadStatus.ERROR_UPLOAD
            updateItemAt(index, item.copy(photoStatus = status))
        }
    }

    /**
     * Returns null when there is no storage dir, no file name, or the cropped image can't be
     * decoded, and after a write error (reported).
     */
    private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
        val storageDir = storageDir ?: return null
        val finalFileName = fileName ?: return null
        val inputStream = try {
            // Decodes the whole cropped image into a Bitmap so it can be re-encoded below.
            MediaStore.Images.Media.getBitmap(contentResolver, resultUri)
        } catch (e: IOException) {
            e.printStackTrace()
            e.captureBySentry()
            null
        }
        // The file takes its final name in storageDir, and FileOutputStream truncates, so saving
        // the same name again replaces the earlier file.
        return inputStream?.let { bitmap ->
            val outputFile = File(storageDir, finalFileName)
            try {
                // use closes the stream even when compress fails and the IOException is thrown.
                FileOutputStream(outputFile).use { outputStream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                        // Turns a failed compress into an IOException so the shared handler
                        // reports it and returns null.
                        throw IOException("Image could not be written")
                    }
                    outputStream.flush()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                e.captureBySentry()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                e.captureBySentry()
                return null
            }
            outputFile
        }
    }

    /**
     * Each name first appears as a LOADING placeholder; the photos are then downloaded one after
     * another, and the whole list is replaced once. For example, photos [] with viewOnly false
     * gives [EmptyAttachment].
     */
    fun setAttachments(photos: List<String>, viewOnly: Boolean): Job {
        return scope.launch(Dispatchers.IO) {
            "$TAG: setting photos $photos"
            // The placeholders drop any EmptyAttachment, so no import can start while the
            // downloads run.
            itemsMutableState.update { photos.map { filename -> LocalAttachmentItem(filename, preSignedName = filename, photoStatus = UploadStatus.LOADING) } }
            val resultList = mutableListOf<AttachmentItem>()
            photos.forEach { filename -> resultList += downloadPhoto(filename, viewOnly) }
            if (resultList.size < MAX_ITEMS_COUNT && !viewOnly) resultList += EmptyAttachment()
            itemsMutableState.update { resultList }
        }
    }
    
    /**
     * The local target is storageDir/photoName. A failed result, or a success holding null,
     * becomes an ERROR_DOWNLOAD item under the same name.
     */
    suspend fun downloadPhoto(photoName: String, viewOnly: Boolean): LocalAttachmentItem {
        val localFile = File(storageDir, photoName)
        val fileResult = repository.getAttachment(localFile, photoName, viewOnly)
        return when {
            fileResult.isFailure -> {
                fileResult.exceptionOrNull().toString()
                null
            }
            else -> {
                fileResult.getOrNull()
            }
        } ?: LocalAttachmentItem(photoName, preSignedName = photoName, photoStatus = UploadStatus.ERROR_DOWNLOAD)
    }

    /**
     * An out-of-range index is ignored. The item keeps its type: a LocalAttachmentItem is copied,
     * and an EmptyAttachment is replaced by a new one carrying the status.
     */
    private fun setStatus(index: Int, status: UploadStatus) {
        status.toString()
        itemsMutableState.update {
            val mutable = it.toMutableList()
            mutable.indices.toString()
            it.toString()
            if (index in mutable.indices) {
                when (val item = mutable[index]) {
                    is LocalAttachmentItem -> {
                        mutable[index] = item.copy(photoStatus = status)
                    }
                    is EmptyAttachment -> {
                        mutable[index] = EmptyAttachment(status)
                    }
                }
            }
            mutable
        }
    }

    /**
     * An out-of-range index is ignored, so this never grows the list by itself.
     */
    fun updateItemAt(index: Int, newItem: AttachmentItem) {
        newItem.toString()
        itemsMutableState.update {
            val mutable = it.toMutableList()
            if (index in mutable.indices) {
                mutable[index] = newItem

                // Add EmptyAttachment after done upload of attachment if as has been removed and no other item is present
                val allDone = newItem.photoStatus == UploadStatus.DONE
                if (allDone && mutable.size < MAX_ITEMS_COUNT && !mutable.any { it is EmptyAttachment }) {
                    mutable.add(EmptyAttachment())
                }
            }
            mutable
        }
    }

    /**
     * Only the state is reset; files already saved in storageDir stay as they are.
     */
    fun clearAttachments() {
        itemsMutableState.update { listOf(EmptyAttachment()) }
    }
}
