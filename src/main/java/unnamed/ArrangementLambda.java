/*
 * Wraps one of four two-argument layout calls as a Function2, chosen by kind, and always passes
 * the stored Alignment as the first argument.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function2;

public final class ArrangementLambda implements Function2 {
    public final int kind;
    public final Alignment arrangement;

    public ArrangementLambda(Alignment alignment, int i) {
        this.kind = i;
        this.arrangement = alignment;
    }

    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 to 2 expect an Integer and a LayoutDirection, while any other kind expects an
        // IntSize instead, so arguments of the wrong type fail the casts with ClassCastException.
        switch (kind) {
            case 0:
                return Arrangement.d(arrangement, (Integer) p1, (LayoutDirection) p2);
            case 1:
                return Arrangement.e(arrangement, (Integer) p1, (LayoutDirection) p2);
            case 2:
                return Arrangement.Absolute.a(arrangement, (Integer) p1, (LayoutDirection) p2);
            default:
                return WrapContentElement.Companion.c(this.arrangement, (IntSize) p1, (LayoutDirection) p2);
        }
    }
}
