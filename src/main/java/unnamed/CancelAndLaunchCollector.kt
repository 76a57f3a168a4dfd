/*
 * Collects a flow so that each emitted value first cancels the job stored in the shared jobRef and
 * waits for it to end, then launches block for the new value in scope and stores that job for the
 * next emission.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CancelAndLaunchCollector<T : Any?>(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val block: suspend (T) -> Unit,
    private val kind: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        jobRef.element?.let { job ->
            job.cancel(
                when (kind) {
                    0 -> AnchoredDragCancellationException()
                    1 -> AnchoredDragCancellationException2()
                    else -> AnchoredDragFinished()
                }
            )
            // Joining means the old block has ended before the new one starts.
            job.join()
        }
        // Starting UNDISPATCHED runs block in the caller's thread until it first suspends.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            block(value)
        }
    }
}
