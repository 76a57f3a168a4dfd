/*
 * Saves the state of a suspended waitForLongPress call from Compose tap gesture detection.
 * objectRef, result and label survive across suspension, and invokeSuspend calls waitForLongPress
 * again with this object so it resumes where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.TapGestureDetectorKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class WaitForLongPressContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var objectRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    // Stores the resumed value, flags the resumption and re-enters the suspended call.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return TapGestureDetectorKt.waitForLongPress(null, null, this)
    }
}
