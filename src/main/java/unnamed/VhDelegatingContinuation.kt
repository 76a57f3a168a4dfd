/*
 * Serves as the continuation frame for the repository's suspending execute. Each resumption
 * records the result, marks label with the high resume bit, and calls execute again with this
 * frame, so execute can pick up from its saved suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The completion is the caller's frame, which is resumed once execute finishes.
 */
internal class VhDelegatingContinuation(
    private val owner: PartnerRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the state machine that it is being resumed.
        label = label or Int.MIN_VALUE
        return (owner::execute as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
