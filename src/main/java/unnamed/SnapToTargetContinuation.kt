/*
 * Keeps the state of a DpStateAnimator's snapToTarget while it is suspended; when resumed, it
 * marks the label with the sign bit and calls the owner's snapToTarget again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SnapToTargetContinuation(
    @JvmField val owner: DpStateAnimator,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var animator: DpStateAnimator? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.snapToTarget(this)
    }
}
