/*
 * Coroutine exception handler for the bill screen. It turns an uncaught coroutine failure into a
 * BillFailureTask, launched on the main dispatcher in the fragment's lifecycle scope. The caller
 * supplies the key, which is passed on to the context element.
 */
package net.galrevo.booking.ui.view.fragments.bill

import kotlinx.coroutines.CoroutineExceptionHandler
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BillCoroutineExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val billFragment: AddBillFragment
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failure is reported on the main thread within the fragment's lifecycle scope.
        billFragment.lifecycleScope.launch(Dispatchers.Main) {
            BillFailureTask(billFragment, exception).run()
        }
    }
}
