/*
 * Drives a bottom sheet that shows one income or expense record's details, lets the user delete or
 * share it, and loads its attachment photos. Tapping a record stores its id and fetches its
 * details into a single sheet-state flow. A separate flow holds per-photo download results, and a
 * shared flow announces deletions. Deletion reads the stored id, so onConfirmDelete acts only
 * after onRecordClick has accepted an id. Dismissing the sheet resets the sheet state, the photo
 * list and the stored id together.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.ImageBitmap
import org.bson.types.ObjectId
import unnamed.AttachmentUrlUseCase
import unnamed.ChequePhoto
import unnamed.IncomeExpenseRecordDeleter
import unnamed.IncomeExpenseRecordDetailSheetState
import unnamed.RecordDeletedEvent
import unnamed.IncomeExpenseUiMapper
import unnamed.RecordDetailFetcher

@HiltViewModel
class IncomeExpenseRecordDetailViewModel @Inject constructor(
    private val getIncomeExpenseRecordDetailUseCase: RecordDetailFetcher,
    private val deleteIncomeExpenseRecordUseCase: IncomeExpenseRecordDeleter,
    val downloadAttachmentUseCase: AttachmentUrlUseCase,
    private val incomeExpenseUiMapper: IncomeExpenseUiMapper,
) : ViewModel() {

    /**
     * Holds the sheet's visibility, loading, deleting, confirmation, details and error. Handlers
     * change only their own fields via copy, except dismissal, which replaces the whole state with
     * defaults.
     */
    private val _detailSheetState = MutableStateFlow(IncomeExpenseRecordDetailSheetState())
    val detailSheetState: StateFlow<IncomeExpenseRecordDetailSheetState> = _detailSheetState.asStateFlow()

    private val _attachmentPhotos = MutableStateFlow<List<ChequePhoto>>(emptyList())
    val attachmentPhotos: StateFlow<List<ChequePhoto>> = _attachmentPhotos.asStateFlow()

    /**
     * Has no replay, so a deletion emitted while nothing is collecting is not delivered to
     * collectors that subscribe later.
     */
    private val _events = MutableSharedFlow<RecordDeletedEvent>()
    val events: SharedFlow<RecordDeletedEvent> = _events.asSharedFlow()
    /**
     * Id of the record the sheet currently targets. It is null before any valid click and after
     * dismissal, and it serves both to drop stale fetches and as the deletion target.
     */
    private var selectedRecordId: String? = null

    fun onRecordClick(recordId: String) {
        // Ids that are not valid BSON ObjectId strings are ignored without touching any state, so
        // the sheet does not open.
        if (! ObjectId.isValid(recordId)) return

        selectedRecordId = recordId
        viewModelScope.launch {
            _detailSheetState.update {
                it.copy(
                    isVisible = true,
                    isLoading = true,
                    errorMessage = null
                )
            }

            val result = getIncomeExpenseRecordDetailUseCase.fetchRecordDetail(recordId)
            // Discards a result whose record is no longer selected. For example, tapping A then B:
            // A's late result sees selectedRecordId equal to B and returns, and a dismissal during
            // the fetch (id now null) drops it as well.
            if (selectedRecordId != recordId) return@launch
            result
                .onSuccess { details ->
                    _detailSheetState.update {
                        it.copy(
                            isVisible = true,
                            isLoading = false,
                            details = details,
                            errorMessage = null
                        )
                    }
                }
                .onFailure { throwable ->
                    _detailSheetState.update {
                        // Falls back to a fixed message when the throwable carries none.
                        it.copy(
                            isVisible = true,
                            isLoading = false,
                            errorMessage = throwable.message ?: "خطا در دریافت اطلاعات رکورد"
                        )
                    }
                }
        }
    }

    /** Reloads the open record's details (so a changed photo list shows) and keeps the sheet open. */
    fun refreshRecordDetailsNow(recordId: String) {
        viewModelScope.launch {
            // A failure here is ignored, leaving the current details and error as they were.
            getIncomeExpenseRecordDetailUseCase.fetchRecordDetail(recordId)
                .onSuccess { details -> _detailSheetState.update { it.copy(isLoading = false, details = details) } }
        }
    }

    fun onDeleteClick() {
        _detailSheetState.update {
            it.copy(
                showDeleteConfirmation = true
            )
        }
    }

    fun onConfirmDelete() {
        // Without a selected record, confirming does nothing.
        val recordId = selectedRecordId ?: return

        viewModelScope.launch {
            _detailSheetState.update {
                it.copy(
                    isDeleting = true,
                    showDeleteConfirmation = false,
                    errorMessage = null
                )
            }

            deleteIncomeExpenseRecordUseCase.deleteIncomeExpenseRecord(recordId)
                .onSuccess {
                    _detailSheetState.update {
                        it.copy(
                            isDeleting = false
                        )
                    }
                    // Sent after isDeleting is cleared and before the sheet resets, with the id
                    // captured at the start of this call.
                    _events.emit(
                        RecordDeletedEvent(recordId)
                    )
                    // Also clears selectedRecordId and the photo list, so a second confirm does
                    // nothing.
                    onDismissDetailSheet()
                }
                .onFailure { throwable ->
                    _detailSheetState.update {
                        it.copy(
                            isDeleting = false,
                            errorMessage = throwable.message ?: "خطا در حذف رکورد"
                        )
                    }
                }
        }
    }

    fun onCancelDelete() {
        _detailSheetState.update {
            it.copy(
                showDeleteConfirmation = false
            )
        }
    }

    fun onShareClick(imageBitmap: ImageBitmap) {
        viewModelScope.launch {
            // The sheet closes only after preparing the share file returns.
            incomeExpenseUiMapper.prepareRecordShareFile(imageBitmap)
            onDismissDetailSheet()
        }
    }

    fun onDismissDetailSheet() {
        // A fresh default state clears details, errors and every flag at once, rather than field
        // by field.
        _detailSheetState.value = IncomeExpenseRecordDetailSheetState()
        _attachmentPhotos.value = emptyList()
        selectedRecordId = null
    }

    /**
     * Sets only the error; the sheet keeps its visibility and details.
     */
    fun onShareCaptureFailed(message: String = "خطا در تهیه تصویر") {
        _detailSheetState.update {
            it.copy(
                errorMessage = message
            )
        }
    }

    /**
     * Starts a download for each attachment photo and tracks the downloaded file or the error per photo.
     */
    fun loadAttachments(photoIds: List<String>) {
        // An empty input clears the list without launching any download.
        if (photoIds.isEmpty()) {
            _attachmentPhotos.value = emptyList()
            return
        }
        // Seeds one entry per id, with no file and no error, in input order, so each photo has an
        // entry before its download reports.
        _attachmentPhotos.value = photoIds.map { id -> ChequePhoto(id = id) }
        // One coroutine per photo in viewModelScope, so downloads run concurrently and stop when
        // the view model is cleared.
        photoIds.forEach { photoId ->
            viewModelScope.launch {
                // Each emitted result overwrites that photo's entry, so a later success clears an
                // earlier error.
                downloadAttachmentUseCase.downloadAttachment(photoId).collect { result ->
                    if (result.isSuccess) {
                        val file = result.getOrNull()
                        _attachmentPhotos.update { list ->
                            list.map { if (it.id == photoId) it.copy(file = file, error = null) else it }
                        }
                    } else {
                        val error = result.exceptionOrNull()
                        // On failure only the error is set, so a file from an earlier success
                        // stays in the entry.
                        _attachmentPhotos.update { list ->
                            list.map { if (it.id == photoId) it.copy(error = error?.message) else it }
                        }
                    }
                }
            }
        }
    }

    fun clearAttachments() {
        // Downloads already running keep collecting, but their updates map over the empty list,
        // match no id, and add nothing back.
        _attachmentPhotos.value = emptyList()
    }

    /** Resets the error state shown in the detail bottom sheet. */
    fun clearDetailSheetError() {
        _detailSheetState.update { it.copy(errorMessage = null) }
    }
}
