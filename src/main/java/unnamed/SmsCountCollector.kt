/*
 * Holds the paused state of an emit call on the mapped SMS-count collector. On resumption it saves
 * the value, flags the label, and calls emit again with itself as the continuation. The
 * suppression lets this file reach members outside normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.view.fragments.`SmsTransactionsViewModel$getSmsCount$lambda$0$$inlined$map$1$2`

class SmsCountCollector(
    val collector: `SmsTransactionsViewModel$getSmsCount$lambda$0$$inlined$map$1$2`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the unwrapped value of the Result, not the wrapper.
        this.result = result.value
        // Mark the call as a resumption of the suspended emit
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
