/*
 * Defers one of three calls on a stored long until invoke, picking the call by id. The default
 * branch builds a "Mouse.onDrag" label from the value read as an Offset.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider;
import androidx.compose.ui.geometry.Offset;

import coil3.memory.MemoryCache;

import kotlin.jvm.functions.Function0;

public final class LongValueInvoker implements Function0 {
    public final int id;
    public final long value;

    public LongValueInvoker(long j, int i) {
        this.id = i;
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        long j = this.value;
        switch (i) {
            case 0:
                return ContextMenuPopupPositionProvider.a(j);
            case 1:
                return MemoryCache.Builder.b(j);
            // Any id other than 0 or 1 reaches this label branch.
            default:
                return "Mouse.onDrag " + Offset.toString_impl(j);
        }
    }
}
