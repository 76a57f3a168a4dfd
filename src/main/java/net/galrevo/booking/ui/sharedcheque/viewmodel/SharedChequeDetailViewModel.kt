/*
 * Holds one cheque detail as observable state and downloads every photo flagged as loading. Only
 * the first detail given to setChequeDetail is kept. Each download result is written back into the
 * matching photo through updatePhoto.
 */
package net.galrevo.booking.ui.sharedcheque.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AttachmentUrlUseCase
import unnamed.ChequeDetailData
import unnamed.ChequePhoto

@HiltViewModel
class SharedChequeDetailViewModel @Inject constructor(
    val downloadAttachmentUseCase: AttachmentUrlUseCase
): ViewModel() {

    private val _chequeDetail = MutableStateFlow<ChequeDetailData?>(null)
    val chequeDetail = _chequeDetail.asStateFlow()

    private fun downloadPhoto(photoId: String) {
        viewModelScope.launch {
            // Every emitted result rewrites the photo: success stores the file, and failure clears
            // it and keeps the error message.
            downloadAttachmentUseCase.downloadAttachment(photoId).collect { result ->
                updatePhoto(photoId) { photo ->
                    result.fold({ photo.copy(file = it) }, { photo.copy(file = null, error = it.message) })
                }
            }
        }
    }

    fun updatePhoto(photoId: String, transform: (ChequePhoto) -> ChequePhoto) {
        // While the detail is null this does nothing; every photo sharing the id is transformed.
        _chequeDetail.update { detail ->
            detail?.copy(
                photos = detail.photos.map { photo ->
                    if (photo.id == photoId) {
                        transform(photo)
                    } else {
                        photo
                    }
                }
            )
        }
    }

    fun setChequeDetail(
        data: ChequeDetailData
    ) {
        // Later calls are ignored, so downloads are never launched twice.
        if(_chequeDetail.value == null) {
            _chequeDetail.value = data
            // For example, three photos with one loading start one download.
            for (photo in data.photos.filter { it.isLoading }) {
                downloadPhoto(photo.id)
            }
        }
    }
}
