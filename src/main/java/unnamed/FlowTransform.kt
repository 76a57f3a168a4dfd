package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Runs the transform for each emitted value with the downstream collector as receiver.
class FlowTransform(
    private val transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
    private val flowCollector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The transform may emit any number of values downstream, including none.
        flowCollector.transform(value)
    }
}
