/*
 * Keeps PagingSourceBillsList.load's progress across suspensions. On each resume it stores the
 * whole Result object, sets the sign bit of label while keeping its low bits, and re-enters load
 * with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.ui.adapter.PagingSourceBillsList

/** Coroutine continuation for [PagingSourceBillsList.load]. */
class PagingLoadContinuation(
    @JvmField val list: PagingSourceBillsList,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = (label or Int.MIN_VALUE)
        return list.load(null, this)
    }
}
