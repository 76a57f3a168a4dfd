/*
 * Retry predicate in the shape that Flow.retryWhen takes. It allows a retry only while attempt is
 * below limit and predicate accepts the cause, so a limit of 3 permits attempts 0 to 2.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrowableRetryPredicate(
    private val limit: Long,
    private val predicate: suspend (Throwable) -> Boolean
) : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable, attempt: Long) =
        (attempt < limit) && predicate(cause)
}
