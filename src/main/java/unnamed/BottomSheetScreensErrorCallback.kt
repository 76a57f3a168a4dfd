/*
 * Adapts two bottom-sheet completion handlers to one Throwable-taking function object. The
 * captured text, reference, sheet state and error callback go to the chosen handler unchanged,
 * together with the incoming error, which may be null.
 */
package unnamed

import androidx.compose.material3.SheetState
import kotlin.jvm.internal.Ref
import net.galrevo.booking.compose.components.onFilterSheetCompleted
import net.galrevo.booking.compose.components.onFilterSheetHidden

/** Completion callback of the bottom sheet screens; [variant] selects which handler runs. */
class BottomSheetScreensErrorCallback(
    @JvmField val text: String,
    @JvmField val ref: Ref.ObjectRef<Any?>,
    @JvmField val sheetState: SheetState,
    @JvmField val onError: (Throwable) -> Unit,
    @JvmField val variant: Int,
) : Function1<Throwable?, Any?> {

    override fun invoke(error: Throwable?): Any? {
        // Only variant 0 runs the hidden handler. Every other value, including negative ones,
        // falls through to the completed handler.
        when (variant) {
            0 -> return onFilterSheetHidden(text, ref, sheetState, onError, error)
            else -> return onFilterSheetCompleted(text, ref, sheetState, onError, error)
        }
    }
}
