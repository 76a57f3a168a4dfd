/*
 * Collects the operator's upstream flow through a MultiStepCollector, which gets a fresh Ref, the
 * scope, the operator and the downstream collector. Separately, it runs the operator's transform
 * on a single value into that collector.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

class TransformLatestCollector(
    val operator: ChannelFlowTransformLatest<Any?, Any?>,
    val collector: FlowCollector<Any?>
) {

    suspend fun collectFlow(scope: CoroutineScope) {
        val latestValue = Ref.ObjectRef<Any?>()
        operator.flow.collect(MultiStepCollector(latestValue, scope, operator, collector, 1))
    }

    suspend fun transformValue(value: Any?) {
        operator.transform(collector, value)
    }
}
