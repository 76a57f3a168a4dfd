/*
 * Coroutine exception handler for the bill screen: an uncaught exception is handed to
 * BillFailedAction, which is launched on Dispatchers.Main in the fragment's lifecycleScope, since
 * handleException may run off the main thread and views need it.
 */
package net.galrevo.booking.ui.view.fragments.bill

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Reports a failed bill on the main thread.
 */
internal class CoroutineErrorHandler(
    private val fragment: AddInvoiceFragment
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            BillFailedAction(fragment, exception).run()
        }
    }
}
