/*
 * Saved state for ConstraintTrackingWorker.setupAndRunConstraintTrackingWork, holding the worker,
 * a TrackedWorkState, the resume result and a label. Resuming runs that method again with this
 * frame.
 */
package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConstraintTrackingContinuation(
    @JvmField val worker: ConstraintTrackingWorker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    public var savedWorker: ConstraintTrackingWorker? = null

    @JvmField
    public var savedState: TrackedWorkState? = null

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label marks this frame as being resumed before it is passed
        // back.
        this.label = label or Int.MIN_VALUE
        return this.worker.setupAndRunConstraintTrackingWork(this)
    }
}
