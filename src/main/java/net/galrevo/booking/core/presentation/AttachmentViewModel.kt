/*
 * Keeps an observable list of attachment slots for a form, uploading files the user adds and
 * downloading files named by the caller. Callers send AttachmentIntent values to onIntent, which
 * routes each one to a handler that rewrites AttachmentState through updateState. The UI reads
 * attachmentState and collects upload errors from events. At most one slot with Uri.EMPTY is kept
 * as the place for the next file, and one is appended after each change while the list is below
 * its limit. Uploads find their slot by object identity, so removals elsewhere do not send results
 * to the wrong entry.
 */
package net.galrevo.booking.core.presentation

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import unnamed.AddAttachments
import unnamed.AttachmentData
import unnamed.LoadAttachmentsIntent
import unnamed.AttachmentIntent
import unnamed.AttachmentState
import unnamed.AttachmentUrlUseCase
import unnamed.AttachmentUseCase
import unnamed.ClearErrorIntent
import unnamed.ClearIntent
import unnamed.InitIntent
import unnamed.RemoveAttachmentIntent
import unnamed.RetryUpload

/**
 * Takes the application context to build resource URIs, one use case whose store uploads files and
 * one that downloads attachments by file name.
 */
class AttachmentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val uploadBillAttachmentUseCase: AttachmentUseCase,
    private val downloadBillAttachmentUseCase: AttachmentUrlUseCase
) : ViewModel() {

    private val _attachmentState = MutableStateFlow(AttachmentState())
    val attachmentState: StateFlow<AttachmentState> = _attachmentState.asStateFlow()

    /**
     * A default rendezvous channel, so send suspends until a collector takes the error, and
     * receiveAsFlow hands each error to only one collector.
     */
    private val _events = Channel<Throwable>()
    val events = _events.receiveAsFlow()

    /**
     * Starts with one empty slot so there is a place to add a file, as long as the limit is above
     * zero.
     */
    init {
        onIntent(InitIntent)
    }

    fun onIntent(intent: AttachmentIntent) {
        when (intent) {
            is AddAttachments -> addAttachments(intent.attachments)
            is RemoveAttachmentIntent -> removeAttachment(intent.index)
            is RetryUpload -> retryUpload(intent.index)
            is LoadAttachmentsIntent -> loadExistingAttachments(intent.fileNames)
            ClearIntent -> clear()
            is ClearErrorIntent -> {
                // Only the limit is reset; the attachments already in the list are kept as they
                // are.
                _attachmentState.update { it.copy(limit = AttachmentState.REGULAR_MAX_ATTACHMENT) }
            }
            InitIntent -> addEmptyAttachmentIfNeeded()
        }
    }

    private fun addAttachments(attachments: List<AttachmentData>) {
        viewModelScope.launch {
            // Files are handled one at a time in this single coroutine, and each upload finishes
            // before the next file takes a slot. Once no empty slot is left, for example when the
            // limit is reached, the remaining files are skipped.
            attachments.forEach { attachment ->
                val attachmentsInState = _attachmentState.value.attachments
                // Each new attachment goes into the current empty slot
                val emptyIndex = attachmentsInState.indexOfFirst { it.uri == Uri.EMPTY }

                if (emptyIndex != -1) {
                    // The slot is filled before the upload starts, so uploadAttachment reads and
                    // tracks this exact entry.
                    updateState { it.replace(emptyIndex, attachment.copy(isLoading = true)) }
                    uploadAttachment(emptyIndex, attachment)
                    // Appends a new empty slot for the next file in the loop, unless the limit is
                    // reached.
                    addEmptyAttachmentIfNeeded()
                }
            }
        }
    }

    private fun removeAttachment(index: Int) {
        updateState {
            // An index outside the list removes nothing.
            val newAttachments = it.attachments.filterIndexed { i, _ -> i != index }
            it.copy(attachments = newAttachments)
        }
        // If the empty slot was removed, or the removal left room under the limit, a new empty
        // slot is added.
        addEmptyAttachmentIfNeeded()
    }

    private fun retryUpload(index: Int) {
        // A stale index is ignored. The stored entry itself is uploaded again, so the identity
        // match in replaceTracked finds it.
        val attachment = _attachmentState.value.attachments.getOrNull(index) ?: return
        viewModelScope.launch {
            uploadAttachment(index, attachment)
        }
    }

    private fun loadExistingAttachments(fileNames: List<String>?) {
        // A second load is ignored while one is still marked as loading.
        if (attachmentState.value.isLoading) return
        updateState { it.copy(isLoading = true) }
        if (!fileNames.isNullOrEmpty()) {
            viewModelScope.launch {
                // A placeholder image that is shown while a file downloads and kept if the
                // download fails.
                val defaultUri = Uri.parse(
                    "android.resource://${context.packageName}/${R.drawable.bg_gray_round_corner_12}"
                )
                // Replaces the whole list with one placeholder per file name, which drops the
                // empty slot until the load ends.
                updateState {
                    it.copy(attachments = fileNames.map {
                        AttachmentData(
                            uri = defaultUri,
                            isLoading = true,
                            isSuccess = true,
                            fileName = it
                        )
                    })
                }
                // Downloads run one after another, and each result is written at the position of
                // its file name.
                for ((index, fileName) in fileNames.withIndex()) {
                    downloadBillAttachmentUseCase.downloadAttachment(fileName)
                        .collect { result ->
                            result.onSuccess { file ->
                                updateState {
                                    it.replace(index, AttachmentData(
                                        uri = Uri.fromFile(file),
                                        fileData = file,
                                        isLoading = false,
                                        isSuccess = true,
                                        fileName = fileName
                                    ))
                                }
                            }.onFailure {
                                updateState {
                                    it.replace(index, AttachmentData(
                                        uri = defaultUri,
                                        isLoading = false,
                                        isSuccess = true,
                                        fileName = fileName
                                    ))
                                }
                            }
                        }
                }
                // Adds the empty slot back only after every download flow has completed.
                addEmptyAttachmentIfNeeded()
            }
        } else {
            addEmptyAttachmentIfNeeded()
        }
    }

    private fun clear() {
        // Resetting to a new AttachmentState also sets the limit back to its default.
        updateState { AttachmentState() }
        addEmptyAttachmentIfNeeded()
    }

    private fun addEmptyAttachmentIfNeeded() {
        updateState {
            val attachments = it.attachments
            val hasEmptyAttachment = attachments.any { attachment -> attachment.uri == Uri.EMPTY }
            // With a limit of 3 and three filled slots, nothing is added. After one removal, size
            // 2 < 3, so an empty slot is appended.
            val canAddNewAttachment = attachments.size < it.limit

            if (!hasEmptyAttachment && canAddNewAttachment) {
                it.copy(attachments = it.attachments + AttachmentData(uri = Uri.EMPTY))
            } else {
                it
            }
        }
    }

    /**
     * Suspends until the upload flow ends. tracked is set to each written entry, so the next
     * emission matches the entry that is now stored.
     */
    suspend fun uploadAttachment(
        index: Int,
        attachmentData: AttachmentData,
    ) {
        // The slot is followed by the entry it holds, so removals elsewhere do not shift it.
        var tracked = _attachmentState.value.attachments.getOrNull(index)
        // catch handles exceptions thrown by the flow, while a failed Result arrives through
        // collect. Both stop loading and send the error to events.
        uploadBillAttachmentUseCase.store.uploadAttachment(attachmentData.fileData)
            .catch { error ->
                tracked = replaceTracked(tracked, attachmentData.copy(isLoading = false))
                _events.send(error)
            }
            .collect { result ->
                result.onSuccess { uploaded ->
                    tracked = replaceTracked(
                        tracked,
                        attachmentData.copy(
                            uri = uploaded.uri,
                            fileData = uploaded.file,
                            isLoading = false,
                            isSuccess = true,
                            fileName = uploaded.fileName
                        )
                    )
                }.onFailure { error ->
                    tracked = replaceTracked(tracked, attachmentData.copy(isLoading = false))
                    _events.send(error)
                }
            }
    }

    private fun replaceTracked(tracked: AttachmentData?, newAttachment: AttachmentData): AttachmentData {
        // indexOfFirst by identity gives -1 when the tracked entry was removed, and replace then
        // leaves the list unchanged.
        updateState { state -> state.replace(state.attachments.indexOfFirst { it === tracked }, newAttachment) }
        return newAttachment
    }

    fun AttachmentState.replace(
        index: Int,
        newAttachment: AttachmentData
    ): AttachmentState {
        // Copies the list so the state gets a new list. An out-of-range index such as -1 changes
        // nothing.
        val newList = attachments.toMutableList().apply {
            if (index in indices) {
                this[index] = newAttachment
            }
        }
        return copy(attachments = newList)
    }

    fun updateState(reducer: (AttachmentState) -> AttachmentState) {
        // update retries the reducer when writes run at the same time, so reducers must have no
        // side effects.
        _attachmentState.update { reducer(it) }
    }
}
