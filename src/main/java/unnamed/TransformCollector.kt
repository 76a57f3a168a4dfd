/*
 * Folds each emitted value into resultRef through transform. Case 0 always applies transform to
 * the stored element, so it works from a seed. Other cases keep the first value unchanged while
 * the ref holds NO_VALUE: with a summing transform, emissions 1, 2, 3 leave 1, 3 and then 6.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TransformCollector(
    val resultRef: Ref.ObjectRef<Any?>,
    val transform: suspend (Any?, Any?) -> Any?,
    val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Needs resultRef to be seeded beforehand, because the current element is passed
                // to transform even on the first emission.
                resultRef.element = transform(resultRef.element, value)
            }
            else -> {
                var v = value
                val current = resultRef.element
                // While nothing has been stored yet, the value is kept as it is
                if (current != BackpressureHelper.NO_VALUE) {
                    v = transform(current, value)
                }
                resultRef.element = v
            }
        }
    }
}
