package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow(
    val source: Flow<*>,
    val mapper: (Any?) -> Any?,
    val collectorAction: (Any?, Any?) -> Any?
) : Flow<Any?> {

    /**
     * Each collection creates its own holder, so separate collectors never share the last-seen
     * value.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The shared holder starts at the sentinel value before the first emission
        source.collect(ItemCollector(this, Ref.ObjectRef<Any?>().apply { element = BackpressureHelper.NO_VALUE }, collector, 4))
    }
}
