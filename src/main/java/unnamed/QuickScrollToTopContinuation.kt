/*
 * Resume frame for the top-level quickScrollToTop. layoutManager and scrollOwner carry the
 * LinearLayoutManager and ScaledSmoothScroller across the suspension. invokeSuspend stores the
 * result, sets the label's sign bit, and calls quickScrollToTop again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.utilModule.general.quickScrollToTop

class QuickScrollToTopContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var layoutManager: LinearLayoutManager? = null
    var scrollOwner: ScaledSmoothScroller? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return quickScrollToTop(null, 0, 0f, (this as Continuation<Unit>))
    }
}
