/*
 * One-argument drawing callback that takes a DrawScope and forwards it, with a stored color and
 * StateHolder4, to ModalBottomSheetKt.e when kind is 0 or to WideNavigationRailKt.k for any other
 * kind.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class DrawScopeLambda2 implements Function1 {
    public final StateHolder4 brush;
    public final long color;
    public final int kind;

    public DrawScopeLambda2(final long color, final StateHolder4 brush, final int kind) {
        this.kind = kind;
        this.color = color;
        this.brush = brush;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int kind = this.kind;
        final StateHolder4 brush = this.brush;
        // The argument must be a DrawScope; anything else fails this cast before either target
        // runs.
        final DrawScope drawScope = (DrawScope) p0;
        switch (kind) {
            case 0:
                return ModalBottomSheetKt.e(this.color, brush, drawScope);
            default:
                return WideNavigationRailKt.k(this.color, brush, drawScope);
        }
    }
}
