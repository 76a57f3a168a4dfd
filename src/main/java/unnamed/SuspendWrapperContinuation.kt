/*
 * Continuation for PartnerRepository.updatePartner. Each resumption stores the result, sets the
 * sign bit of label and calls updatePartner on owner again with six null arguments and itself, so
 * the function restores its arguments from its own state rather than from these nulls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [PartnerRepository.updatePartner].
 */
internal class SuspendWrapperContinuation(
    val owner: PartnerRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Holds the latest resumption result for updatePartner to read when it is re-entered.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit signals a resumption, so updatePartner reuses this continuation instead of
        // creating a new one.
        label = label or Int.MIN_VALUE
        // Re-enters updatePartner with this continuation, as its compiled state machine expects.
        @Suppress("UNCHECKED_CAST")
        val updatePartner = owner::updatePartner
            as (Any?, Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return updatePartner(null, null, null, null, null, null, this)
    }
}
