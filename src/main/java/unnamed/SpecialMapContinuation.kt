/*
 * Keeps the result and step of a suspended emit on the books bottom-sheet mapping collector.
 * Resuming stores the result, sets the sign bit of label and calls emit again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.ui.viewModel.`BooksBottomSheetViewModel$special$$inlined$map$1$2`

class SpecialMapContinuation(
    val booksBottomSheetViewModelSpecialMap: `BooksBottomSheetViewModel$special$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return booksBottomSheetViewModelSpecialMap.emit(null, this)
    }
}
