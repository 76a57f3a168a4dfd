package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Resumes the mapped app update state collector.
private suspend fun uiAppUpdateStateContinuation(
    collector: FlowCollector<Any?>,
) = collector.emit(null)
