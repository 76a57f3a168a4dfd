/*
 * Packs three single-argument callbacks into one class. Kinds 0 and 1 request focus on a
 * FocusTargetNode in the direction stored in argument and record the outcome in a captured Ref.
 * Every other kind forwards a string to a captured function only when the string fits a length
 * limit.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Shared lambda body; kind selects which of the bodies runs.
class FocusLambda : Lambda<Any?>, (Any?) -> Any? {
    val kind: Int
    val argument: Int
    val captured: Any?

    constructor(maxLength: Int, function: (Any?) -> Any?) : super(1) {
        kind = 2
        argument = maxLength
        captured = function
    }

    /**
     * Any kind other than 0 or 1 lands in the length-limit branch, which casts captured to a
     * function.
     */
    constructor(serializable: Serializable, argument: Int, kind: Int) : super(1) {
        this.kind = kind
        captured = serializable
        this.argument = argument
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val focusTargetNode = value as FocusTargetNode
                (captured as Ref.BooleanRef).element = true
                return focusTargetNode.requestFocus(FocusDirection(argument))
            }
            1 -> {
                val focusTargetNode = value as FocusTargetNode
                val result = focusTargetNode.requestFocus(FocusDirection(argument))
                @Suppress("UNCHECKED_CAST")
                (captured as Ref.ObjectRef<Any?>).element = result
                return result
            }
            else -> {
                val text = value as String
                // With argument 5, "hello" reaches the function and "hello!" is dropped without
                // notice; Unit is returned in both cases.
                if (text.length <= argument) {
                    @Suppress("UNCHECKED_CAST")
                    (captured as (Any?) -> Any?).invoke(text)
                }
                return Unit
            }
        }
    }
}
