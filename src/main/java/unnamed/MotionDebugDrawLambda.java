/*
 * Captures a MotionMeasurer and three flags so that a draw callback can replay drawDebug on each
 * draw scope it is given.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.constraintlayout.compose.MotionMeasurer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draw callback for the MotionMeasurer debug overlay; the 1 passed to Lambda is its arity,
 * matching invoke's single parameter.
 */
public final class MotionDebugDrawLambda extends Lambda implements Function1 {
    public final MotionMeasurer measurer;
    public final boolean showBounds;
    public final boolean showPaths;
    public final boolean showKeyPositions;
    public MotionDebugDrawLambda(MotionMeasurer motionmeasurer, boolean z, boolean z1, boolean z2) {
        super(1);
        this.measurer = motionmeasurer;
        this.showBounds = z;
        this.showPaths = z1;
        this.showKeyPositions = z2;
    }

    @Override
    public final Object invoke(Object p1) {
        // An argument that is not a DrawScope throws ClassCastException here.
        DrawScope drawscope = (DrawScope)p1;
        boolean z1 = this.showPaths;
        boolean z2 = this.showKeyPositions;
        // The flags are passed in constructor order: bounds, then paths, then key positions. Unit
        // is returned because Function1 must return an object.
        this.measurer.drawDebug(drawscope, this.showBounds, z1, z2);
        return Unit.INSTANCE;
    }
}
