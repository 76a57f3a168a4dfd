/*
 * Function given to Compose that calls LinearProgressIndicator again with the captured modifier,
 * colors and flags whenever it is invoked with a Composer and an int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressIndicatorLambda extends Lambda implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final long color;
    public final Modifier modifier;
    public final long trackColor;

    public LinearProgressIndicatorLambda(Modifier modifier2, long j, long j2, int i, int i2) {
        super(2);
        this.modifier = modifier2;
        this.color = j;
        this.trackColor = j2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets bit 0 of the captured changed mask before it passes through updateChangedFlags; for
        // example, 0b100 becomes 0b101. The int argument is unboxed but not used.
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int i = this.defaultFlags;
        Modifier modifier2 = this.modifier;
        // The colors are passed as the raw long values held in the fields.
        ProgressIndicatorKt.LinearProgressIndicator_RIQooxk(modifier2, this.color, this.trackColor, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
