/*
 * Nested-scroll callbacks whose defaults consume nothing: both scroll hooks return Offset.Zero and
 * both fling hooks return a boxed Velocity.Zero. Implementers can therefore override only the
 * phases they handle.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

public interface NestedScrollHandler {
    /**
     * Returns the boxed value directly without suspending, so the continuation is never used.
     */
    public default Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        Velocity.Companion.getClass();
        return Velocity.box_impl(Velocity.Zero);
    }

    public default long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        Offset.Companion.getClass();
        return Offset.Zero;
    }

    public default Object onPreFling_QWom1Mo(long available, Continuation continuation) {
        Velocity.Companion.getClass();
        return Velocity.box_impl(Velocity.Zero);
    }

    public default long onPreScroll_OzD1aCk(long available, int source) {
        Offset.Companion.getClass();
        return Offset.Zero;
    }
}
