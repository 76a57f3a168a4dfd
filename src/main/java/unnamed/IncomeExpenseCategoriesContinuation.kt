package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Resumes the mapped income/expense categories collector.
private suspend fun incomeExpenseCategoriesContinuation(
    collector: FlowCollector<Any?>,
) = collector.emit(null)
