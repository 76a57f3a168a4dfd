/*
 * Keeps only the most recent emitted value, overwriting the shared reference each time.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RefValueCollector(val lastValue: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        lastValue.element = value
    }
}
