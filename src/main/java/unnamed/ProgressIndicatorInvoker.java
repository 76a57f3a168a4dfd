/*
 * Captures the arguments of one progress-indicator composable call and replays them when invoked
 * as a Compose Function2. The constructor chosen fixes id, and id fixes which ProgressIndicatorKt
 * function receives the stored values plus the composer and int passed to invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorInvoker implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final float progress;
    public final int strokeCap;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order (Modifier, long, long, int, float, int, int) sets id 0, so invoke calls
     * f.
     */
    public ProgressIndicatorInvoker(Modifier modifier, long color, long trackColor, int strokeCap, float progress, int changed, int defaults) {
        this.id = 0;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.progress = progress;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        int defaults = this.defaults;
        int changed = this.changed;
        float progress = this.progress;
        int strokeCap = this.strokeCap;
        long trackColor = this.trackColor;
        long color = this.color;
        Modifier modifier = this.modifier;
        // All three branches pass the stored values in the same order, progress first, whatever
        // order the constructor took them in; only the target function differs.
        switch (i) {
            case 0:
                // Each branch casts the first argument to ComposerHandle and unboxes the second,
                // so a null Integer throws NullPointerException.
                ComposerHandle composer = (ComposerHandle) obj;
                int intValue = ((Integer) obj2).intValue();
                return ProgressIndicatorKt.f(progress, modifier, color, trackColor, strokeCap, changed, defaults, composer, intValue);
            case 1:
                ComposerHandle composer2 = (ComposerHandle) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ProgressIndicatorKt.h(progress, modifier, color, trackColor, strokeCap, changed, defaults, composer2, intValue2);
            default:
                ComposerHandle composer3 = (ComposerHandle) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ProgressIndicatorKt.d(progress, modifier, color, trackColor, strokeCap, changed, defaults, composer3, intValue3);
        }
    }

    /**
     * Differs from the id 0 constructor only in where progress sits, third, between color and
     * trackColor; that position selects id 2 and function d.
     */
    public ProgressIndicatorInvoker(Modifier modifier, long color, float progress, long trackColor, int strokeCap, int changed, int defaults) {
        this.id = 2;
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Progress first selects id 1 and function h. Example: new ProgressIndicatorInvoker(0.5f,
     * modifier, color, track, cap, changed, defaults) later calls h(0.5f, modifier, color, track,
     * cap, changed, defaults, composer, n).
     */
    public ProgressIndicatorInvoker(float progress, Modifier modifier, long color, long trackColor, int strokeCap, int changed, int defaults) {
        this.id = 1;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }
}
