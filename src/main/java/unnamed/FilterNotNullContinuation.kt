/*
 * Holds the resume result and the state label of a suspended filterNotNull emit between suspension
 * and resumption.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.`FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1$2`

/** Continuation that re-enters the filterNotNull collector's emit when resumed. */
class FilterNotNullContinuation(
    @JvmField val owner: `FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    public var result: Any? = null
    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label marks this frame as resumed before it is passed back to
        // emit together with a null value.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.emit(null, this)
    }
}
