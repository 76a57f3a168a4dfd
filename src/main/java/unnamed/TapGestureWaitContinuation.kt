/*
 * Holds the paused state of the Compose gesture function waitForUpOrCancellation, namely the
 * pointer scope and pass it was using, the value delivered on resume and the step label, which
 * invokeSuspend marks before it re-enters that function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TapGestureWaitContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var savedScope: PointerEventScope? = null

    @JvmField var savedPass: PointerPass? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the raw stored value, so a failure stays in its wrapped form and the
        // resumed function has to unpack it.
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Resumes waitForUpOrCancellation, which restores its arguments from this continuation
        return (AwaitPointerEventScope::waitForUpOrCancellation as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
