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
        val view: ViewModelBillView = viewModel
        val s: String = photoId
        val e = result.exceptionOrNull()
        // The retry loop re-reads and retries when another photo's result or a new detail load
        // changed the value between read and set.
        if (e == null) {
            val file = result.getOrNull()
            val te = view._chequeDetail
            var o: ChequeDetailData?
            var l: ChequeDetailData?
            do {
                o = te.value
                val l1 = o
                if(l1!=null){
                    val u = l1.photos
                    val list = ArrayList<ChequePhoto>(u.size)
                    for (eo in u) {
                        // Success stores the file and clears any earlier error; other entries are
                        // kept unchanged.
                        val item = if (eo.id == s) eo.copy(file = file, error = null) else eo
                        list.add(item)
                    }
                    l = l1.copy(photos = list)
                }
                else l = null
            } while (!te.compareAndSet(o, l))
        } else {
            val te = view._chequeDetail
            var o: ChequeDetailData?
            var l: ChequeDetailData?
            do {
                o = te.value
                val l1 = o
                if(l1!=null){
                    val u = l1.photos
                    val list = ArrayList<ChequePhoto>(u.size)
                    for (eo in u) {
                        // Failure records the message but keeps any file already stored.
                        val item = if (eo.id == s) eo.copy(error = e.message) else eo
                        list.add(item)
                    }
                    l = l1.copy(photos = list)
                }
                else l = null
            } while (!te.compareAndSet(o, l))
        }
    }
}
