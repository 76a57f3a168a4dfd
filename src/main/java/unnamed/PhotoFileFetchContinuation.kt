/*
 * Resumes a suspended fetch of a photo file from internal storage on the invoice view model. It
 * stores the delivered value, flags its state field and calls the fetch again with itself. A
 * finished value is wrapped in ResultWrapper, while the suspended marker is passed up unwrapped.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.viewModel.ViewModelInvoiceView

internal class PhotoFileFetchContinuation(
    @JvmField val view: ViewModelInvoiceView,
    continuation: Continuation<*>?,
) : ContinuationImpl(continuation as Continuation<Any?>?) {

    @JvmField
    var result: Any? = null

    @JvmField
    var hasErrNumber: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // hasErrNumber acts as the label; its sign bit marks the next call as a resumption.
        this.hasErrNumber = hasErrNumber or Int.MIN_VALUE
        val errorMessageHeader = this@PhotoFileFetchContinuation.view.fetchPhotoFileFromInternalStorage_gIAlu_s(null, this)
        if (errorMessageHeader === SuspendState.COROUTINE_SUSPENDED) {
            return errorMessageHeader
        }
        return ResultWrapper(errorMessageHeader)
    }
}
