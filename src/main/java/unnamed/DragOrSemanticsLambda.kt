/*
 * One function object serves two roles, chosen by which constructor runs: a pointer handler that
 * feeds horizontal drag movement to a callback held in State, or a semantics block for a pane. The
 * fields first, second and flag mean different things for each role.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import kotlin.jvm.internal.Ref

/**
 * Kind 0 forwards the horizontal drag delta (negated when reversed) to a drag callback;
 * kind 1 sets the pane title, an optional polite live region and a dismiss action.
 */
class DragOrSemanticsLambda : (Any?) -> Unit {
    /**
     * 0 comes from the drag constructor and 1 from the semantics constructor; invoke treats any
     * value other than 0 as the semantics case.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val flag: Boolean

    constructor(onDrag: State<*>, ref: Ref.BooleanRef, reversed: Boolean) {
        kind = 0
        first = onDrag
        second = ref
        flag = reversed
    }

    constructor(politeLiveRegion: Boolean, paneTitle: String, onDismiss: DismissCallback2) {
        kind = 1
        flag = politeLiveRegion
        first = paneTitle
        second = onDismiss
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val x = (arg as PointerInputChange).positionChange().x
                // The callback is read from State on each call and gets the ref's current Boolean
                // plus the x delta, e.g. x = 5 with reversed true passes -5.
                @Suppress("UNCHECKED_CAST")
                val onDrag = (first as State<*>).value as (Any?, Any?) -> Any?
                onDrag((second as Ref.BooleanRef).element, if (flag) -x else x)
            }
            else -> {
                val receiver = arg as SemanticsPropertyReceiver
                // The live region is set only when the constructor's flag was true; otherwise it
                // is left untouched.
                if (flag) {
                    receiver.liveRegion = LiveRegionMode.Polite
                }
                receiver.paneTitle = first as String
                receiver.dismiss(action = DismissCallbackAction(second as DismissCallback2, 0))
            }
        }
    }
}
