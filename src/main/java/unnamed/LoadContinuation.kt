/*
 * Carries SharedPartnerPagingSource.load across suspensions. On each resume it keeps the value
 * taken from result, sets label's sign bit and calls load again with a null first argument and
 * itself, leaving label, savedInt and result for load to read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Coroutine continuation for [SharedPartnerPagingSource.load]. */
class LoadContinuation(
    @JvmField val owner: SharedPartnerPagingSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var savedInt: Int = 0
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = (label or Int.MIN_VALUE)
        return owner.load(null, this)
    }
}
