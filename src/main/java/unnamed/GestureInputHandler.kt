/*
 * Adapts four Compose gesture setups to one PointerInputEventHandler. Each public constructor
 * stores a type code from 0 to 3 and packs its four arguments into untyped slots, and invoke
 * switches on that code, casts the slots back and starts the matching detector. Types 0, 2 and 3
 * keep a CoroutineScope in the third slot and a ValueWithSetter in the fourth, while type 1 holds
 * two strings and two callbacks. The slot order set by each constructor and the casts in invoke
 * must be changed together.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ZoomableImageOffsetFunction

/** One pointer input handler per [type]; each constructor fills the four slots for its own gesture. */
class GestureInputHandler private constructor(
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : PointerInputEventHandler {

    /**
     * Type 3 (double tap). The slots hold floatValue, pressCallbacks, scope and state in that
     * order, so the scope lands third even though it is the first argument.
     */
    constructor(
        scope: CoroutineScope,
        floatValue: MutableFloatValue,
        pressCallbacks: PressCallbacks,
        state: ValueWithSetter
    ) : this(3, floatValue, pressCallbacks, scope, state)

    constructor(
        scope: CoroutineScope,
        state: ValueWithSetter,
        pressTracker: PressTracker,
        tapTarget: TapTarget
    ) : this(2, pressTracker, tapTarget, scope, state)

    /**
     * Type 1. Both texts and both callbacks pass unchanged, in this order, into
     * HorizontalDragCallback.
     */
    constructor(
        firstText: String,
        secondText: String,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>
    ) : this(1, firstText, secondText, firstCallback, secondCallback)

    constructor(
        longPressAction: () -> Unit,
        scope: CoroutineScope,
        state: ValueWithSetter,
        tapAction: () -> Unit
    ) : this(0, longPressAction, tapAction, scope, state)

    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        // Type codes come only from the private constructor calls above, so the else branch is
        // reached only by type 3. A cast that disagrees with its constructor's slot order throws
        // ClassCastException when this handler runs.
        when (type) {
            0 -> {
                val scope = third as CoroutineScope
                val state = fourth as ValueWithSetter
                detectTapGestures(
                    onLongPress = TapActionCallback(first as () -> Unit, scope, state, 0),
                    onTap = TapActionCallback(second as () -> Unit, scope, state, 1)
                )
            }

            1 -> {
                detectHorizontalDragGestures(
                    onHorizontalDrag = HorizontalDragCallback(
                        first as String,
                        second as String,
                        third as Function1<*, *>,
                        fourth as Function1<*, *>,
                        7
                    )
                )
            }

            2 -> detectTapAndPress(
                PressGestureHandler(
                    third as CoroutineScope,
                    fourth as ValueWithSetter,
                    first as PressTracker,
                    null
                ) as suspend PressGestureScope.(Offset) -> Unit,
                OffsetCallback(6, second as TapTarget)
            )

            else -> detectTapGestures(
                onDoubleTap = ZoomableImageOffsetFunction(
                    third as CoroutineScope,
                    first as MutableFloatValue,
                    second as PressCallbacks,
                    fourth as ValueWithSetter
                )
            )
        }
    }
}
