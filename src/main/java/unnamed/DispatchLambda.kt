/*
 * Wraps three unrelated calls behind one single-argument function, with mode choosing the call.
 * Mode 0 builds a simple type from the argument, mode 1 appends the argument to a vector, and any
 * other mode passes the held value to an IME action handler. Receiver and argument are cast for
 * each mode, so a mismatched pair throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.collection.MutableVector
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

internal class DispatchLambda(
    private val arity: Int,
    private val receiver: Any,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val mode: Int,
) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        return when (mode) {
            0 -> (receiver as TypeDeserializer).simpleType(p1 as ProtoType)
            // The add result is dropped, so this branch returns Unit.
            1 -> {
                (receiver as MutableVector<VectorEntry>).add(p1 as VectorEntry)
                Unit
            }

            else -> {
                (receiver as TextFieldDecoratorModifierNode).onImeActionPerformed_KlQnJC8((p1 as ValueHolder).value)
                Unit
            }
        }
    }
}
