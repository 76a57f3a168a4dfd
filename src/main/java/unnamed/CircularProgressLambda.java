/*
 * Captures the modifier, color, stroke width and both change-flag ints of a
 * CircularProgressIndicator call, and repeats that call each time it is invoked with a Composer.
 * The boxed Integer second argument is unboxed but not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularProgressLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final int changedFlags;
    public final int changedFlagsSecondary;

    public CircularProgressLambda(Modifier modifier, long color, float strokeWidth, int changedFlags, int changedFlagsSecondary) {
        super(2);
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.changedFlags = changedFlags;
        this.changedFlagsSecondary = changedFlagsSecondary;
    }

    public final Object invoke(Object composer, Object intVal) {
        ((Number) intVal).intValue();
        long color = this.color;
        // The low bit of changedFlags is forced on before ComposeUtils.updateChangedFlags
        // processes it, and changedFlagsSecondary is passed through untouched.
        int i = changedFlags | 1;
        float strokeWidth = this.strokeWidth;
        ProgressIndicatorKt.CircularProgressIndicator_aM_cp0Q(this.modifier, color, strokeWidth, (Composer) composer, ComposeUtils.updateChangedFlags(i), changedFlagsSecondary);
        // Returns Unit, because the Function2 contract needs a result object.
        return Unit.INSTANCE;
    }
}
