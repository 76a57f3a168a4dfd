/*
 * Sends downstream a running accumulation of each collected value, with kind choosing the mode.
 * Kind 0 and any kind other than 1 or 2 reduce, seeded by the first value, while 1 and 2 fold onto
 * an initial accumulator. The shared Ref holds state across emits and must start as the mode's
 * sentinel or initial value.
 */
package unnamed

import androidx.paging.NULL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

public class ScanFlowCollector(
    private val accumulator: Ref.ObjectRef<Any?>,
    private val operation: suspend (Any?, Any?) -> Any?,
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Running reduce: the first value seeds the accumulator
                accumulator.element = if (accumulator.element === NULL) {
                    // The sentinel check is by identity, so a null first value is stored and later
                    // values go through operation; for example, summing 1, 2, 3 emits 1, 3, 6.
                    value
                } else {
                    operation(accumulator.element, value)
                }
                downstream.emit(accumulator.element)
            }
            1 -> {
                // Scan from an initial accumulator
                accumulator.element = operation(accumulator.element, value)
                downstream.emit(accumulator.element)
            }
            2 -> {
                // Scan from an initial accumulator
                accumulator.element = operation(accumulator.element, value)
                downstream.emit(accumulator.element)
            }
            else -> {
                // Running reduce: the first value seeds the accumulator
                accumulator.element = if (accumulator.element === FlowSymbols.NO_VALUE) {
                    value
                } else {
                    operation(accumulator.element, value)
                }
                downstream.emit(accumulator.element)
            }
        }
    }
}
