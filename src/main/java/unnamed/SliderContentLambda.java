/*
 * Compose slot lambda that defers one SliderDefaults call until it is given a Composer and flags.
 * The target depends on index: 1 calls d and 0 calls e, both with the state cast to SliderState,
 * and any other index calls a with the state cast to RangeSliderState. The captured changed and
 * changed1 masks are passed on unmodified, and the Integer argument is unboxed as the final value.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Forwards a two-argument invoke (a Composer and an Integer) to one of three SliderDefaults functions.
 * The captured values are always passed in the same order.
 */
public final class SliderContentLambda implements Function2 {
    public final int index;
    public final int changed;
    public final int changed1;
    public final SliderDefaults defaults;
    /**
     * Typed as Object so one class can carry either slider state; the cast in invoke must match
     * the index, or it throws ClassCastException.
     */
    public final Object state;
    public final Modifier valueRange;
    public final boolean enabled;
    public final SliderColors colors;
    public final Function2 startThumb;
    public final Function3 endThumb;
    /**
     * minValue, maxValue and step are forwarded exactly as given; nothing here checks their
     * ranges.
     */
    public final float minValue;
    public final float maxValue;
    public final float step;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.index) {
            case 1 -> SliderDefaults.d(
                    defaults,
                    (SliderState) state,
                    minValue,
                    valueRange,
                    enabled,
                    colors,
                    startThumb,
                    endThumb,
                    maxValue,
                    step,
                    changed,
                    changed1,
                    (Composer) obj,
                    ((Integer) obj2).intValue()
            );
            case 0 -> SliderDefaults.e(
                    defaults,
                    (SliderState) state,
                    minValue,
                    valueRange,
                    enabled,
                    colors,
                    startThumb,
                    endThumb,
                    maxValue,
                    step,
                    changed,
                    changed1,
                    (Composer) obj,
                    ((Integer) obj2).intValue()
            );
            // Reached for index 2 and every other value besides 0 and 1, so a plain SliderState
            // here would fail the cast.
            default -> SliderDefaults.a(
                    defaults,
                    (RangeSliderState) state,
                    minValue,
                    valueRange,
                    enabled,
                    colors,
                    startThumb,
                    endThumb,
                    maxValue,
                    step,
                    changed,
                    changed1,
                    (Composer) obj,
                    ((Integer) obj2).intValue()
            );
        };
    }


    /**
     * Single-slider form with index fixed to 1; here valueRange comes before minValue, the reverse
     * of the other constructor.
     */
    public SliderContentLambda(SliderDefaults defaults, SliderState state, Modifier valueRange, boolean enabled, SliderColors colors, Function2 startThumb, Function3 endThumb, float minValue, float maxValue, float step, int changed, int changed1) {
        this.defaults = defaults;
        this.state = state;
        this.valueRange = valueRange;
        this.enabled = enabled;
        this.colors = colors;
        this.startThumb = startThumb;
        this.endThumb = endThumb;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.changed = changed;
        this.changed1 = changed1;
        this.index = 1;
        super();
    }

    /**
     * General form taking any state and an explicit index. Callers pick an index to match the
     * state type they pass: 0 or 1 with a SliderState, anything else with a RangeSliderState.
     */
    public SliderContentLambda(SliderDefaults defaults, Object state, float minValue, Modifier valueRange, boolean enabled, SliderColors colors, Function2 startThumb, Function3 endThumb, float maxValue, float step, int changed, int changed1, int index) {
        this.index = index;
        this.defaults = defaults;
        this.state = state;
        this.minValue = minValue;
        this.valueRange = valueRange;
        this.enabled = enabled;
        this.colors = colors;
        this.startThumb = startThumb;
        this.endThumb = endThumb;
        this.maxValue = maxValue;
        this.step = step;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
