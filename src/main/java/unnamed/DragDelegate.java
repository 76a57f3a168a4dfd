/*
 * Routes a drag delta to one of two targets, chosen by the kind given at construction.
 */
package unnamed;

import androidx.compose.material3.SliderState;

public final class DragDelegate
    implements CoroutineScopeLike {
    public final int kind;
    public final ViewConfiguration2 target;

    public DragDelegate(ViewConfiguration2 dragStateAdapter, int i) {
        this.kind = i;
        this.target = dragStateAdapter;
    }

    @Override
    public final void dragBy(float f) {
        // Kind 0 boxes the delta for onDelta, and every other kind passes it unboxed to
        // dispatchRawDelta; target must match the kind or the cast fails.
        switch (this.kind) {
            case 0:
                ((DragStateAdapter) this.target).onDelta.invoke(Float.valueOf(f));
                return;
            default:
                ((SliderState) this.target).dispatchRawDelta(f);
                return;
        }
    }
}
