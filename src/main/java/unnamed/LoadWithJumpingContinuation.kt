/*
 * Suspension frame for the paging source's loadWithJumping: it keeps an intermediate state, an
 * int, the result and the label, and calls loadWithJumping again with itself on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.adapter.PagingSourceBillsWithBankNameTransactionType

class LoadWithJumpingContinuation(
    val host: PagingSourceBillsWithBankNameTransactionType,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * savedState and savedInt carry loadWithJumping's local values across a suspension.
     */
    var savedState: JumpLoadState? = null
    var savedInt: Int = 0
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return host.loadWithJumping(null, this)
    }
}
