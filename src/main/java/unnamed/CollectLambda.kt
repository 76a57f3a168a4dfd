/*
 * Collects flow into collector through a ForwardingCollector whose second argument is 1 when
 * variant is 0, and 3 otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class CollectLambda(private val variant: Int, private val flow: Flow<Any?>, private val collector: TemplateParser) {
    suspend fun invoke(scope: CoroutineScope) {
        flow.collect(if (variant == 0) ForwardingCollector(collector, 1) else ForwardingCollector(collector, 3))
    }
}
