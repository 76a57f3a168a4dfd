package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The completion handler is registered before collector runs; collector's result is dropped.
 */
internal fun runScoped(
    coroutinescopedjob: Job,
    collector: suspend (ChannelScope) -> Any?
) : suspend (ChannelScope) -> Unit = { scope ->
    coroutinescopedjob.invokeOnCompletion(CancelOnCompletion(scope, 8))
    collector(scope)
}

private fun runScopedWhenDebug(
    debugJob: Job,
    aBlock: suspend (CoroutineScope) -> Any?
) : suspend (CoroutineScope) -> Unit = { scope ->
    // With the flag set, the job has to complete before the block runs
    if (DebugFlags.enabled) {
        debugJob.join()
    }

    aBlock(scope)
}
