/*
 * Catches coroutine failures that nothing else handled and moves each one onto the main thread,
 * where LoadBillsBlock receives the fragment and the exception.
 */
package net.galrevo.booking.ui.view.fragments.customer

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LoadBillsBlock

/**
 * Coroutine exception handler; handles the error on the main thread in the fragment's lifecycle scope.
 */
class CustomerFragmentExceptionHandler(private val fragment: CustomerFragment) : CoroutineExceptionHandler {
    /**
     * Registering under the CoroutineExceptionHandler companion key is what lets a coroutine
     * context find this handler.
     */
    override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {

            with(fragment) {
                LoadBillsBlock(fragment, exception)
            }
        }
    }
}
