/*
 * Wraps one call into TextFieldSelectionState as a no-argument function. The selector chooses
 * which of four static methods runs. Each method receives the selection state and two shared
 * LongRef offsets. Because LongRef is a mutable box, the callee works on the same offset cells the
 * creator holds.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref.LongRef

/**
 * Runs one of the selection state callbacks, chosen by [selector].
 */
internal class SelectionOffsetAction(
    val endOffsetRef: LongRef,
    val selectionState: TextFieldSelectionState,
    val startOffsetRef: LongRef,
    val selector: Int
) : Function0<Any?> {

    /**
     * Accepts the start reference before the state and reorders the arguments for the primary
     * constructor.
     */
    constructor(
        endOffsetRef: LongRef,
        startOffsetRef: LongRef,
        selectionState: TextFieldSelectionState,
        selector: Int
    ) : this(endOffsetRef, selectionState, startOffsetRef, selector)

    override fun invoke(): Any? {
        // Selectors 0, 1 and 2 pick fixed methods. Any other value, including a negative one,
        // falls to the last branch.
        return when (selector) {
            0 -> TextFieldSelectionState.m(endOffsetRef, selectionState, startOffsetRef)
            1 -> TextFieldSelectionState.b(endOffsetRef, selectionState, startOffsetRef)
            2 -> TextFieldSelectionState.a(endOffsetRef, selectionState, startOffsetRef)
            else -> TextFieldSelectionState.i(endOffsetRef, selectionState, startOffsetRef)
        }
    }
}
