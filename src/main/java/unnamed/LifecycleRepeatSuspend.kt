/*
 * Builds a suspend block over the given context, flow and scope. It runs the block through
 * repeatOnLifecycle, which starts it each time the lifecycle reaches minState and cancels it when
 * the lifecycle drops below.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext

class LifecycleRepeatSuspend(
    val lifecycle: Lifecycle,
    val minState: Lifecycle.State,
    val context: CoroutineContext,
    val flowCollector: ResultFlow
) {
    suspend fun invokeSuspend(scope: LifecycleScope) {
        val multiCaseSuspendLambda2 = MultiCaseSuspendLambda2(context, flowCollector, scope, null, 24)
        lifecycle.repeatOnLifecycle(minState, multiCaseSuspendLambda2)
    }
}
