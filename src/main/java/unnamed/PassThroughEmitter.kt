/*
 * Provides a FlowCollector whose emit behaviour depends on an integer mode, with shared instances
 * for modes 0 and 1.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PassThroughEmitter(private val mode: Int) : FlowCollector<Any?> {

    suspend fun awaitEmission(): Nothing {
        throw NullPointerException()
    }

    override suspend fun emit(
        value: Any?
    ) {
        // Mode 0 ignores every value. Mode 1 casts to CharSequence?, so a non-null value of
        // another type throws ClassCastException. Other modes throw NullPointerException for null
        // and ClassCastException otherwise.
        when (mode) {
            0 -> {
                return
            }

            1 -> {
                val sequence = value as CharSequence?
                return
            }

            else -> if (value == null) {
                awaitEmission()
            } else {
                throw ClassCastException()
            }
        }
    }

    companion object {
        val PASS_THROUGH = PassThroughEmitter(0)
        val CHAR_SEQUENCE = PassThroughEmitter(1)
    }
}
