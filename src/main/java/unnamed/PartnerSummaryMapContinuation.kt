package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Resumes the mapped partner summary collector.
private suspend fun partnerSummaryMapContinuation(
    collector: FlowCollector<Any?>,
) = collector.emit(null)
