@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.ui.adapter.PagingSourceBillsList

/**
 * Resumption state for one call of loadWithoutJumping: label records the suspension point reached,
 * and state holds the result the call resumes with.
 */
class LoadWithoutJumpingContinuation(
    @JvmField val source: PagingSourceBillsList,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField
    var savedInt = 0

    var state: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.state = result
        // The sign bit marks this call as a resumption
        this.label = Int.MIN_VALUE or this.label
        // Calls the suspend function with this continuation passed explicitly
        @Suppress("UNCHECKED_CAST")
        val load = source::loadWithoutJumping as Function2<Any?, Continuation<Any?>, Any?>
        return load(null, this)
    }
}
