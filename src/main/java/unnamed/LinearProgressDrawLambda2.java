package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinearProgressDrawLambda2 extends Lambda implements Function1 {
    public final long backgroundColor;
    public final int strokeCap;
    public final long indicatorColor;
    public final StateHolder4 primaryStart;
    public final StateHolder4 primaryEnd;
    public final StateHolder4 secondaryStart;
    public final StateHolder4 secondaryEnd;

    public LinearProgressDrawLambda2(long j, int i, long j2, StateHolder4 state2, StateHolder4 state3, StateHolder4 state4, StateHolder4 state5) {
        super(1);
        this.backgroundColor = j;
        this.strokeCap = i;
        this.indicatorColor = j2;
        this.primaryStart = state2;
        this.primaryEnd = state3;
        this.secondaryStart = state4;
        this.secondaryEnd = state5;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float height = Size.getHeight_impl(drawScope.getSize_NH_jbRc());
        ProgressIndicatorKt._access$drawLinearIndicatorBackground_AZGd3zU(drawScope, this.backgroundColor, height, this.strokeCap);
        if (ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY$lambda$1(this.primaryStart) - ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY$lambda$2(this.primaryEnd) > 0.0f) {
            ProgressIndicatorKt._access$drawLinearIndicator_qYKTg0g(drawScope, ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY$lambda$1(this.primaryStart), ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY$lambda$2(this.primaryEnd), this.indicatorColor, height, this.strokeCap);
        }
        if (ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY$lambda$3(this.secondaryStart) - ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY$lambda$4(this.secondaryEnd) > 0.0f) {
            ProgressIndicatorKt._access$drawLinearIndicator_qYKTg0g(drawScope, ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY$lambda$3(this.secondaryStart), ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY$lambda$4(this.secondaryEnd), this.indicatorColor, height, this.strokeCap);
        }
        return Unit.INSTANCE;
    }
}
