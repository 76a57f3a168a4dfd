/*
 * Draws a linear progress bar into a DrawScope: first the background track in backgroundColor,
 * then the indicator from 0 to progress in color. Both are given the draw area's height and the
 * same stroke cap.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinearProgressDrawLambda extends Lambda implements Function1 {
    public final long $backgroundColor;
    public final int $strokeCap;
    public final float $progress;
    public final long $color;

    public LinearProgressDrawLambda(float f, int i, long j, long j2) {
        super(1);
        this.$backgroundColor = j;
        this.$strokeCap = i;
        this.$progress = f;
        this.$color = j2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float fHeight = Size.getHeight_impl(drawScope.getSize_NH_jbRc());
        ProgressIndicatorKt._access$drawLinearIndicatorBackground_AZGd3zU(drawScope, this.$backgroundColor, fHeight, this.$strokeCap);
        // Drawn after the background so the indicator sits on top; it always starts at 0, so
        // progress sets only its end.
        ProgressIndicatorKt._access$drawLinearIndicator_qYKTg0g(drawScope, 0.0f, this.$progress, this.$color, fHeight, this.$strokeCap);
        return Unit.INSTANCE;
    }
}
