/*
 * Takes the result of one photo download and writes it into the cheque detail state held by
 * ViewModelBillView. Each emission rebuilds the photo list, replacing only the entry whose id
 * equals photoId. The new detail is then swapped in with a compare-and-set retry loop, so
 * collectors for other photos running at the same time do not overwrite each other's changes.
 */
package net.galrevo.booking.ui.viewModel

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChequeDetailData
import unnamed.ChequePhoto

class ChequePhotoCollector(
    private val viewModel: ViewModelBillView,
    private val photoId: String
) : FlowCollector<Result<File?>> {
    override suspend fun emit(result: Result<File?>) {
        val e = result.exceptionOrNull()
        // A failed result arrives here as a non-null exception; any other result takes the success
        // path.
        if (e == null) {
            val file = result.getOrNull()
            val chequeDetail = viewModel._chequeDetail
            var current: ChequeDetailData?
            var updated: ChequeDetailData?
            do {
                // If another coroutine replaces the value between this read and compareAndSet, the
                // set fails and the list is rebuilt from the newer value. With no detail loaded,
                // null is compared to null, so the loop ends and the state stays null.
                current = chequeDetail.value
                if(current!=null){
                    val photos = current.photos
                    val list = ArrayList<ChequePhoto>(photos.size)
                    for (photo in photos) {
                        // A success clears any earlier error for this photo, and the stored file
                        // may itself be null.
                        val item = if (photo.id == photoId) photo.copy(file = file, error = null) else photo
                        list.add(item)
                    }
                    updated = current.copy(photos = list)
                }
                else updated = null
            } while (!chequeDetail.compareAndSet(current, updated))
        } else {
            val chequeDetail = viewModel._chequeDetail
            var current: ChequeDetailData?
            var updated: ChequeDetailData?
            do {
                current = chequeDetail.value
                if(current!=null){
                    val photos = current.photos
                    val list = ArrayList<ChequePhoto>(photos.size)
                    for (photo in photos) {
                        // A failure keeps the photo's previous file and records only the exception
                        // message.
                        val item = if (photo.id == photoId) photo.copy(error = e.message) else photo
                        list.add(item)
                    }
                    updated = current.copy(photos = list)
                }
                else updated = null
            } while (!chequeDetail.compareAndSet(current, updated))
        }
    }
}
