/*
 * Holds the suspended state of a forEachGesture call. The fields keep the scope, block and context
 * across a suspension, and invokeSuspend stores the resumed value and calls forEachGesture again
 * with this object.
 */
package unnamed

import androidx.compose.foundation.gestures.forEachGesture
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class ForEachGestureContinuation(
    continuation: Continuation<*>?,
) : ContinuationImpl(continuation as Continuation<Any?>?) {

    @JvmField
    var nestedScrollNode: PointerInputScope2? = null
    @JvmField
    var block: Function2<*, *, *>? = null
    @JvmField
    var savedContext: CoroutineContext? = null
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label tells the re-entered call that this is a resumption and
        // not a fresh start.
        this.label = label or Int.MIN_VALUE
        return forEachGesture(null, null, this)
    }
}
