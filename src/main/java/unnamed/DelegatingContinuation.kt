/*
 * Suspension frame that re-enters RemoteRepository.submitWithBody with itself when resumed, after
 * storing the result and flagging the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Its parent must be a ContinuationImpl, not just any Continuation.
 */
class DelegatingContinuation(val host: RemoteRepository, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return host.submitWithBody(null, null, this)
    }
}
