/*
 * Resumes MouseWheelScrollingLogic.userScroll on the held logic object: stores the incoming
 * result, sets the label's sign bit to mark a resume, and returns whatever userScroll returns,
 * suspended marker included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of MouseWheelScrollingLogic.userScroll.
class UserScrollContinuation(
    val logic: MouseWheelScrollingLogic,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return logic.userScroll(null, null, this)
    }
}
