package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Resumes the mapped bill state collector.
private suspend fun specialFlowContinuation(
    collector: FlowCollector<Any?>,
) = collector.emit(null)
