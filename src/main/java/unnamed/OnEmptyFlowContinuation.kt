/*
 * Resumes collection of the wrapped Flow: each resume stores the outcome, flags label and
 * re-enters collect with a null collector and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.flow.Flow

class OnEmptyFlowContinuation(@JvmField val element: Flow<Any?>, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0
    @JvmField
    var spilledValue: Any? = null
    @JvmField
    var collector: ValueCollector? = null
    /**
     * A BooleanRef is a mutable box shared by reference, so a change made through it is seen by
     * every holder of the same box.
     */
    @JvmField
    var flag: BooleanRef? = null

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = label or Integer.MIN_VALUE
        return element.collect(null, this)
    }
}
