/*
 * Single-argument function that forwards a FieldSetter, together with the captured enabled flag,
 * range slider state and interaction source, to one of two SliderKt functions chosen by kind.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;

import kotlin.jvm.functions.Function1;

public final class SliderInvoker implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final RangeSliderState sliderState;
    public final ComparableChecker sourceInteraction;

    public SliderInvoker(boolean z, RangeSliderState rangeSliderState, ComparableChecker mutableInteractionSource, int i) {
        this.kind = i;
        this.enabled = z;
        this.sliderState = rangeSliderState;
        this.sourceInteraction = mutableInteractionSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 calls SliderKt.h, and any other value, not just 1, calls SliderKt.f; an argument
        // that is not a FieldSetter throws ClassCastException.
        switch (this.kind) {
            case 0:
                return SliderKt.h(this.enabled, this.sliderState, this.sourceInteraction, (FieldSetter) obj);
            default:
                return SliderKt.f(this.enabled, this.sliderState, this.sourceInteraction, (FieldSetter) obj);
        }
    }
}
