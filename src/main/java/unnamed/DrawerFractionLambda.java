/*
 * Supplies the current drawer fraction on demand. It passes the fixed anchor, 0 and the state's
 * current offset to DrawerKt.calculateFraction and boxes the float result.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.DrawerKt;

import kotlin.jvm.functions.Function0;

public final class DrawerFractionLambda extends Lambda implements Function0 {
    public final float anchor;
    public final androidx.compose.material.p state;

    public DrawerFractionLambda(float f, androidx.compose.material.p p) {
        this.anchor = f;
        this.state = p;
        super(0);
    }

    @Override
    public final Object invoke() {
        float requireOffset = this.state.a.requireOffset();
        return Float.valueOf(DrawerKt.calculateFraction(this.anchor, 0.0f, requireOffset));
    }
}
