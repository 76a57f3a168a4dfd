/*
 * Draw callback for an indeterminate circular progress indicator. Each invocation paints the full
 * track in trackColor, then an arc in color. The arc's start and sweep come from four captured
 * animated state holders. They are read at draw time, so each frame uses the current animation
 * values, and the captured stroke is reused for both passes.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawLambda extends Lambda implements Function1 {
    public final long $trackColor;
    public final StrokeStyle $stroke;
    public final float $strokeWidth;
    public final long $color;
    public final InvoiceCreationState $rotation;
    public final InvoiceCreationState $endAngle;
    public final InvoiceCreationState $startAngle;
    public final InvoiceCreationState $baseRotation;

    public CircularProgressDrawLambda(
            long j,
            StrokeStyle stroke,
            float f,
            long j2,
            InvoiceCreationState state,
            InvoiceCreationState state2,
            InvoiceCreationState state3,
            InvoiceCreationState state4) {
        super(1);
        this.$trackColor = j;
        this.$stroke = stroke;
        this.$strokeWidth = f;
        this.$color = j2;
        this.$rotation = state;
        this.$endAngle = state2;
        this.$startAngle = state3;
        this.$baseRotation = state4;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        long trackColor = this.$trackColor;
        StrokeStyle stroke = this.$stroke;
        // The track is drawn before the arc, so the arc paints on top of it.
        ProgressIndicatorKt._access$drawCircularIndicatorBackground_bw27NRU(scope, trackColor, stroke);
        // Each rotation step advances the arc by 216 degrees, wrapped to a full circle.
        float rotationOffset = ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w$lambda$9(this.$rotation) * 216.0F % 360.0F;
        // The start angle is base rotation + rotation offset − 90 + start value. For example,
        // rotation 2 gives 432 % 360 = 72, so with base 10 and start 30 the arc starts at 10 + 72
        // − 90 + 30 = 22 degrees.
        float endAngle = ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w$lambda$11(this.$endAngle);
        InvoiceCreationState startAngle = this.$startAngle;
        // The sweep is the absolute gap between the end and start values, so it stays non-negative
        // whichever one leads. For example, start 30 and end 250 give a sweep of 220.
        float sweep = Math.abs(endAngle - ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w$lambda$12(startAngle));
        // -90 degrees starts the arc at the top of the circle.
        ProgressIndicatorKt._access$drawIndeterminateCircularIndicator_hrjfTZI(scope,
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w$lambda$10(this.$baseRotation) + (rotationOffset + -90.0F)
                + ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w$lambda$12(startAngle), this.$strokeWidth, sweep, this.$color, stroke);
        return Unit.INSTANCE;
    }
}
