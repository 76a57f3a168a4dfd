/*
 * Adapts two Compose slider calls to a two-argument Kotlin function that takes a Composer and an
 * int, so each call can be re-invoked with the values it captured. Each constructor stores its
 * arguments and fixes the kind. invoke forwards the stored values in the order the chosen target
 * expects, and it reads the int argument but does not use it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material.SliderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Kind 0 draws the slider body, kind 1 draws its thumb. */
public final class SliderLambda extends ArityLambda implements Function2 {
    /**
     * Holds the List<Float> for kind 0 and the ThumbContainerScope for kind 1; invoke casts it
     * according to kind.
     */
    public final Object content;
    public final Modifier colors;
    public final float trackStart;
    public final ChipColors2 interaction;
    public final int kind;
    public final boolean enabled;
    /**
     * The changed-flags bitmask of the original call, sent again on every invoke.
     */
    public final int notifyUpdate;
    public final SliderSteps steps;
    public final float thumbSize;

    public SliderLambda(boolean enabled, float trackStart, List<Float> list, SliderSteps sliderSteps, float thumbSize, ChipColors2 chipColors2, Modifier modifier2, int notifyUpdate) {
        this.kind = 0;
        super(2);
        this.enabled = enabled;
        this.trackStart = trackStart;
        this.content = list;
        this.steps = sliderSteps;
        this.thumbSize = thumbSize;
        this.interaction = chipColors2;
        this.colors = modifier2;
        this.notifyUpdate = notifyUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Unit unit = Unit.INSTANCE;
        int i = this.notifyUpdate;
        Object content = this.content;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                List list = (List) content;
                // Bit 0 is ORed in before updateChangedFlags, as Compose restart lambdas do, which
                // forces the re-run; for example, captured flags 6 become 7.
                changed = ComposeUpdateFlags.updateChangedFlags(i | 1);
                SliderKt.SliderImpl(this.enabled, this.trackStart, list, this.steps, this.thumbSize, this.interaction, this.colors, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ThumbContainerScope scope = (ThumbContainerScope) content;
                changed = ComposeUpdateFlags.updateChangedFlags(i | 1);
                // Passes the same values as kind 0 plus the scope, but in the thumb function's own
                // parameter order.
                SliderKt._access$SliderThumb_PcYyNuk(scope, this.colors, this.trackStart, this.interaction, this.steps, this.enabled, this.thumbSize, composer2, changed);
                break;
        }
        return unit;
    }

    public SliderLambda(ThumbContainerScope scope, Modifier modifier2, float trackStart, ChipColors2 chipColors2, SliderSteps sliderSteps, boolean enabled, float thumbSize, int notifyUpdate) {
        this.kind = 1;
        super(2);
        this.content = scope;
        this.colors = modifier2;
        this.trackStart = trackStart;
        this.interaction = chipColors2;
        this.steps = sliderSteps;
        this.enabled = enabled;
        this.thumbSize = thumbSize;
        this.notifyUpdate = notifyUpdate;
    }
}
