/*
 * Suspension frame for joinAll over a collection of jobs: it keeps the iterator, result and label
 * between suspensions and calls joinAll with itself on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

class JoinAllContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Holds the position in the job collection so joining can go on from the job it suspended on.
     */
    var iterator: Iterator<*>? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return joinAll(null as Collection<Job>?, this)
    }
}
