/*
 * Carries the suspended state of owner.execute. On each resume it stores the Result, sets label's
 * sign bit while keeping its low bits, and re-enters execute with itself, leaving savedState for
 * execute.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendInvokeContinuation(
    @JvmField val owner: SuspendInvokeTarget,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var savedState: InvokeState? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.execute(this)
    }
}
