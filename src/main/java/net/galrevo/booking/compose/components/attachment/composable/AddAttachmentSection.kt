/*
 * Shows a three-column grid of attachment slots, each an AttachmentData in one snapshot list,
 * where a slot whose uri is Uri.EMPTY is the one used to pick a new file. Names passed in fill the
 * grid first. Bill attachments already in the app's external pictures folder show at once, and the
 * rest are downloaded through the view model into slots matched later by id. Tapping a slot
 * records its index and opens the picker, and the picked file is uploaded into that slot. Remove
 * and Retry edit the same list, and uploads and removals are reported to the caller through
 * attachmentUploadingStatus and getUploadedAttachmentName.
 */
package net.galrevo.booking.compose.components.attachment.composable

import android.net.Uri
import android.os.Environment
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import java.io.File
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.attachment.model.AttachmentData
import net.galrevo.booking.compose.components.attachment.utils.rememberAttachmentPicker
import net.galrevo.booking.compose.components.attachment.viewmodel.AttachmentComponentsViewModel
import net.galrevo.booking.compose.components.uploadattachment.composable.AttachmentItem
import net.galrevo.booking.compose.components.utils.dashedBorder
import unnamed.AttachmentType
import unnamed.FileExtension
import unnamed.roundedCorners

/**
 * Takes the names to show first, the slot limit and the attachment type, and reports upload state
 * and the current file names back through the callbacks.
 */
@Composable
fun AddAttachmentSection(
    modifier: Modifier = Modifier,
    attachmentList: List<String>? = null,
    maxAttachmentCount: Int = 3,
    viewModel: AttachmentComponentsViewModel = hiltViewModel(),
    attachmentType: AttachmentType = AttachmentType.BillAttachment,
    clearAttachments: Boolean = false,
    onAttachmentsCleared: () -> Unit,
    attachmentUploadingStatus: (isUploading: Boolean, isSuccess: Boolean) -> Unit,
    getUploadedAttachmentName: @UnsafeVariance (List<String>) -> Unit
) {
    // Runs again whenever attachmentType changes, so the view model always holds the latest type.
    LaunchedEffect(attachmentType) {
        viewModel.updateAttachmentType(attachmentType)
    }
    // The tapped slot's index is written here before the picker opens, and the upload result is
    // written to the slot that held this index when the file was picked.
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
    // Held with remember only, so unlike selectedIndex it is not restored after recreation; the
    // LaunchedEffect keyed on Unit then fills it again from attachmentList.
    val selectedUriList = remember { mutableStateListOf<AttachmentData>() }
    val context = LocalContext.current
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // Built once from the package name and a drawable id; it is shown in slots still downloading
    // or whose download gave no file.
    val placeholderUri = remember {
        "android.resource://${context.packageName}/${R.drawable.bg_gray_round_corner_12}".toUri()
    }
    // A download's result is written to its slot, found by its id when it arrives, since slots may
    // be removed or cleared while the download runs; a slot that is gone takes nothing.
    fun showDownloaded(slotId: String, success: Boolean, file: File?) {
        // Example: with slots [a, b, empty], if a is removed during b's download, b's result lands
        // at position 0, not at the index that was passed to the view model.
        val position = selectedUriList.indexOfFirst { it.id == slotId }
        if (position < 0) return
        selectedUriList[position] = selectedUriList[position].copy(
            uri = file?.toUri() ?: placeholderUri,
            fileData = file,
            isLoading = false,
            isSuccess = success
        )
    }
    // Keyed on the flag's value, so it runs again only when the value changes. On true the list is
    // reset to one empty slot and onAttachmentsCleared is called, and the flag must go back to
    // false before another clear can run.
    LaunchedEffect(clearAttachments) {
        if (clearAttachments) {
            selectedUriList.clear()
            addEmptyAttachmentItem(selectedUriList, maxAttachmentCount)
            onAttachmentsCleared()
        }
    }
    // Fills the grid with the attachments passed in, downloading those that are not stored locally
    LaunchedEffect(Unit) {
        // Runs once on entering composition, so later changes to attachmentList do not reload the
        // grid; a null list just gives one empty slot.
        attachmentList?.let {
            it.forEachIndexed { index, name ->
                if (attachmentType == AttachmentType.BillAttachment) {
                    val localFile = File(storageDir, name)
                    // Only bill attachments are looked up locally; the claim branch below always
                    // downloads.
                    if (localFile.exists()) {
                        selectedUriList.add(
                            AttachmentData(
                                uri = localFile.toUri(),
                                fileName = name,
                                fileData = null,
                                isLoading = false,
                                isSuccess = true
                            )
                        )
                    } else {
                        selectedUriList.add(
                            AttachmentData(
                                uri = placeholderUri,
                                fileName = name,
                                fileData = null,
                                isLoading = true,
                                isSuccess = false
                            )
                        )
                        // Read right after add, so it is the new slot's id; the callback then
                        // finds the slot by this id rather than by index.
                        val slotId = selectedUriList.last().id
                        viewModel.downloadAttachment(name, index) { success, _, file ->
                            showDownloaded(slotId, success, file)
                        }
                    }
                } else {
                    selectedUriList.add(
                        AttachmentData(
                            uri = placeholderUri,
                            fileName = name,
                            fileData = null,
                            isLoading = true,
                            isSuccess = false
                        )
                    )
                    // The slot keeps the passed name, which the download also uses.
                    val slotId = selectedUriList.last().id
                    viewModel.downloadClaimAttachment(name, index) { success, _, file ->
                        showDownloaded(slotId, success, file)
                    }
                }
            }
            // The empty slot is considered only when fewer than three names came in, and
            // addEmptyAttachmentItem also checks maxAttachmentCount; with the default limit and
            // two names, the grid ends with two files and one empty slot.
            if (it.size < 3) {
                addEmptyAttachmentItem(selectedUriList, maxAttachmentCount)
            }
        } ?: run {
            addEmptyAttachmentItem(selectedUriList, maxAttachmentCount)
        }

    }
    // selectedIndex was set by the tapped slot's onClick just before the picker opened, so the
    // picked uri goes into that slot, which shows as loading at once while the upload runs.
    val openPicker = rememberAttachmentPicker(
        onResult = { uri, file ->
            attachmentUploadingStatus(true, false)
            val slotId = selectedUriList[selectedIndex].id
            selectedUriList[selectedIndex] =
                selectedUriList[selectedIndex].copy(
                    uri = uri,
                    isLoading = true
                )

            viewModel.uploadAttachment(file) { success, name ->
                val slot = selectedUriList.indexOfFirst { it.id == slotId }
                // The slot is found again by id, so removals during the upload cannot put the
                // result in the wrong slot; on success fileData points at the uploaded name in
                // storageDir, and on failure at the picked uri as a file, so Retry can upload it
                // again.
                if (slot >= 0) selectedUriList[slot] = selectedUriList[slot].copy(
                    uri = uri,
                    fileData = if (success) File(storageDir, name ?: "") else uri.toFile(),
                    isLoading = false,
                    isSuccess = success,
                    fileName = name
                )
                // Status is reported for every upload result, even when the slot is gone.
                attachmentUploadingStatus(false, success)
                if (success) {
                    // Every slot's fileName is sent here, with an empty string for slots that have
                    // none, before a new empty slot is added for the next pick.
                    getUploadedAttachmentName(selectedUriList.map { it.fileName ?: "" })
                    addEmptyAttachmentItem(selectedUriList, maxAttachmentCount)
                }
            }
        })

    // Three columns at a fixed 146dp height with scrolling disabled, so slots that do not fit
    // cannot be reached by scrolling.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier

            .fillMaxWidth()
            .height(146.dp)
            .roundedCorners(12f)
            .padding(12.dp)
            .background(
                color = Color(0xfffafafa)
            )

            .dashedBorder(
                color = Color(0xffc6c0c0),
                width = 2.dp,
                cornerRadius = 12.dp
            ),

        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false,
    ) {

        // Keys are slot ids, so animateItem can fade slots in and out as they are added and
        // removed. Padding depends on the column: index 3 gets start padding as a first column,
        // index 5 gets end padding as a last column, and index 4 gets none.
        itemsIndexed(
            items = selectedUriList,
            key = { _, item -> item.id }) { index, item ->

            AttachmentItem(
                modifier =
                    Modifier
                        .padding(
                            start = if (index % 3 == 0) 12.dp else 0.dp,
                            end = if (index % 3 == 2) 12.dp else 0.dp
                        )
                        .animateItem(fadeInSpec = tween(300), fadeOutSpec = tween(300)),
                uri = item.uri,
                isLoading = item.isLoading,
                isUploaded = item.isSuccess,
                onClick = {
                    selectedIndex = index
                    openPicker()
                },
                onRemove = {
                    try {
                        // Deletes the slot's local file if it has one; a failure is printed and
                        // the slot is removed anyway.
                        selectedUriList[index].fileData?.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    selectedUriList.removeAt(index)
                    if (selectedUriList.none { it.uri == Uri.EMPTY }) {
                        // Removing a slot always leaves a slot for picking, added here without the
                        // count check that addEmptyAttachmentItem makes. The names reported next
                        // leave out null names and names equal to FileExtension.JPG.withDot(), and
                        // the status call reports the section as not uploading.
                        selectedUriList.add(
                            AttachmentData(
                                uri = Uri.EMPTY,
                                fileName = null,
                                fileData = null,
                                isLoading = false,
                                isSuccess = false
                            )
                        )
                    }
                    getUploadedAttachmentName(
                        selectedUriList
                            .filter { it.fileName != null && it.fileName != FileExtension.JPG.withDot() }
                            .map { it.fileName ?: "" }
                    )
                    attachmentUploadingStatus(false, true)
                },
                onRetry = {
                    val file = item.fileData
                    if (file != null) {
                        // A slot with a file is uploaded again and the result is matched to the
                        // slot by id; on failure fileData keeps the same file, so Retry can be
                        // tapped again.
                        viewModel.uploadAttachment(file) { success, name ->
                            val slot = selectedUriList.indexOfFirst { it.id == item.id }
                            // A slot removed while the retry ran takes no result, and the caller
                            // gets no status call for it.
                            if (slot < 0) return@uploadAttachment
                            selectedUriList[slot] = selectedUriList[slot].copy(
                                isLoading = false,
                                isSuccess = success,
                                fileName = name,
                                fileData = if (success) File(storageDir, name ?: "") else item.fileData,
                            )
                            attachmentUploadingStatus(false, success)
                            if (success) {
                                // On success the names are reported with the same filter as after
                                // a removal, then an empty slot is added if the limit allows.
                                getUploadedAttachmentName(
                                    selectedUriList
                                        .filter { it.fileName != null && it.fileName != FileExtension.JPG.withDot() }
                                        .map { it.fileName ?: "" }
                                )
                                addEmptyAttachmentItem(selectedUriList, maxAttachmentCount)
                            }
                        }
                    } else {
                        // A slot with no file is retried by downloading its fileName into this
                        // same slot, found by its id when the result arrives.
                        if (attachmentType == AttachmentType.BillAttachment) {
                            // The index is the slot's position when Retry was tapped; the result
                            // is still placed by showDownloaded, which matches the slot by id.
                            viewModel.downloadAttachment(item.fileName ?: "", index) { success, _, downloadedFile ->
                                showDownloaded(item.id, success, downloadedFile)
                            }
                        } else {
                            viewModel.downloadClaimAttachment(item.fileName ?: "", index) { success, _, downloadedFile ->
                                showDownloaded(item.id, success, downloadedFile)
                            }
                        }
                    }
                })

        }
    }
}

// Adds an empty slot for picking a new attachment when there is none and the limit is not reached
private fun addEmptyAttachmentItem(
    selectedUriList: SnapshotStateList<AttachmentData>,
    attachmentCount: Int
) {
    // A picking slot is added only when none is present and the list is below attachmentCount:
    // with a limit of 3, [a, b] gets an empty third slot, while [a, b, c] or [a, empty] stay as
    // they are.
    if (selectedUriList.none { it.uri == Uri.EMPTY }) {
        if (selectedUriList.size < attachmentCount) {
            selectedUriList.add(
                AttachmentData(
                    uri = Uri.EMPTY,
                    fileName = null,
                    fileData = null,
                    isLoading = false,
                    isSuccess = false
                )
            )
        }
    }
}
