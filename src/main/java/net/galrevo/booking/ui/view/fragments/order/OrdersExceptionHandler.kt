/*
 * Acts as the coroutine exception handler for the orders refresh. It is both the context element
 * keyed by CoroutineExceptionHandler and the handler itself, so adding it to a launch context
 * routes uncaught failures here.
 */
package net.galrevo.booking.ui.view.fragments.order

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OrdersExceptionHandler(private val fragment: OrdersFragment) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Exceptions can arrive on a background thread, so the spinner reset and toast are posted
        // to the main dispatcher through the fragment's lifecycle scope.
        fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.binding.swipeRefresh.isRefreshing = false;fragment.shortToast("\u0647\u0645\u06af\u0627\u0645\u200c\u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f") }
    }
}
