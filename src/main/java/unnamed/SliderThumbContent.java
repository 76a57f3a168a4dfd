/*
 * Draws a Material 3 slider thumb inside composition as a Function3 of state, composer and change
 * mask, with caseIndex choosing which slider call site the instance stands for. Indexes 0 to 8
 * call SliderDefaults.Thumb_9LiSoMs with the stored interaction source, colors and enabled flag, a
 * null and a 0L placeholder, and fixed masks. Any other index takes the default branch, which
 * passes the SliderState argument to Thumb_HwbPF3A$material3 with SliderKt.VerticalThumbSize. Each
 * branch wraps its drawing in a trace start and end only while Compose tracing is on, and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SliderThumbContent implements Function3 {
    /**
     * Values 0 through 8 each have a case; every other int, negatives included, falls to the
     * default branch, the only one that reads the state argument.
     */
    public final int caseIndex;
    public final InteractionSource interactionSource;
    public final SliderColors colors;
    /**
     * Passed unchanged to the thumb call in every branch.
     */
    public final boolean enabled;

    public SliderThumbContent(InteractionSource interactionSource, SliderColors colors, boolean enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object stateArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Change mask from the caller; each branch passes it to traceEventStart, and only the
        // default branch also folds it into the thumb's own mask.
        int intValue = ((Number) changedArg).intValue();
        switch (this.caseIndex) {
            case 6:
                // With no active trace, isTraceInProgress is false, so the start and end calls are
                // skipped and drawing is unchanged.
                if (ComposerKt.isTraceInProgress()) {
                    // The integer key and the text label only tag the trace section for this call
                    // site; they don't change what is drawn.
                    ComposerKt.traceEventStart(-2100927368, intValue, -1, "androidx.compose.material3.Slider.<anonymous> (Slider.kt:362)");
                }
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                InteractionSource interactionSource = this.interactionSource;
                SliderColors sliderColors = this.colors;
                boolean enabled = this.enabled;
                // Cases 6, 7 and 8 differ only in trace key and label; null and 0L fill the
                // modifier and size slots, and 196608 and 18 go in as the change and default
                // masks.
                sliderDefaults.Thumb_9LiSoMs(interactionSource, null, sliderColors, enabled, 0L, composer, 196608, 18);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Unit.a is the Kotlin Unit that satisfies the Function3 contract; no branch
                // returns anything else.
                return Unit.a;
            case 7:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(308249025, intValue, -1, "androidx.compose.material3.Slider.<anonymous> (Slider.kt:202)");
                }
                SliderDefaults sliderDefaults2 = SliderDefaults.INSTANCE;
                InteractionSource interactionSource2 = this.interactionSource;
                SliderColors sliderColors2 = this.colors;
                boolean enabled2 = this.enabled;
                sliderDefaults2.Thumb_9LiSoMs(interactionSource2, null, sliderColors2, enabled2, 0L, composer, 196608, 18);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.a;
            case 8:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1689130945, intValue, -1, "androidx.compose.material3.Slider.<anonymous> (Slider.kt:282)");
                }
                SliderDefaults sliderDefaults3 = SliderDefaults.INSTANCE;
                InteractionSource interactionSource3 = this.interactionSource;
                SliderColors sliderColors3 = this.colors;
                boolean enabled3 = this.enabled;
                sliderDefaults3.Thumb_9LiSoMs(interactionSource3, null, sliderColors3, enabled3, 0L, composer, 196608, 18);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.a;
            default:
                // The cast happens only here, so a non-SliderState first argument fails only when
                // caseIndex is outside 0 to 8.
                SliderState slider = (SliderState) stateArg;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1896624690, intValue, -1, "androidx.compose.material3.VerticalSlider.<anonymous> (Slider.kt:422)");
                }
                SliderDefaults sliderDefaults4 = SliderDefaults.INSTANCE;
                InteractionSource interactionSource4 = this.interactionSource;
                SliderColors sliderColors4 = this.colors;
                boolean enabled4 = this.enabled;
                // (intValue << 3) & 112 moves the change bits for the lambda's state argument into
                // the slot for the thumb's second parameter, which is the state. For example,
                // intValue 6 becomes 48, and 48 & 112 = 48. 0x1b0000 is OR-ed on top, and the
                // trailing 4 is the default mask.
                sliderDefaults4.Thumb_HwbPF3A$material3(interactionSource4, slider, null, sliderColors4, enabled4, SliderKt.VerticalThumbSize, composer, ((intValue << 3) & 112) | 0x1b0000, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.a;
            case 2:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-811582901, intValue, -1, "androidx.compose.material3.RangeSlider.<anonymous> (Slider.kt:513)");
                }
                // Cases 2 and 3 pass 196614 as the change mask where cases 0, 1, 4 and 5 pass
                // 196608; the other arguments match.
                SliderDefaults.INSTANCE.Thumb_9LiSoMs(this.interactionSource, null, this.colors, this.enabled, 0L, composer, 196614, 18);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.a;
            case 3:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1832060001, intValue, -1, "androidx.compose.material3.RangeSlider.<anonymous> (Slider.kt:520)");
                }
                SliderDefaults.INSTANCE.Thumb_9LiSoMs(this.interactionSource, null, this.colors, this.enabled, 0L, composer, 196614, 18);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.a;
            case 4:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-743960051, intValue, -1, "androidx.compose.material3.RangeSlider.<anonymous> (Slider.kt:603)");
                }
                // Same call as case 5; only the trace key and label tell the two apart.
                SliderDefaults.INSTANCE.Thumb_9LiSoMs(this.interactionSource, null, this.colors, this.enabled, 0L, composer, 196608, 18);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.a;
            case 5:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1306751174, intValue, -1, "androidx.compose.material3.RangeSlider.<anonymous> (Slider.kt:610)");
                }
                SliderDefaults.INSTANCE.Thumb_9LiSoMs(this.interactionSource, null, this.colors, this.enabled, 0L, composer, 196608, 18);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.a;
            // Case order in the switch has no effect: cases 0 and 1 come after the default yet
            // match only their own index.
            case 1:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1348023737, intValue, -1, "androidx.compose.material3.RangeSlider.<anonymous> (Slider.kt:713)");
                }
                SliderDefaults.INSTANCE.Thumb_9LiSoMs(this.interactionSource, null, this.colors, this.enabled, 0L, composer, 196608, 18);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.a;
            case 0:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1597255314, intValue, -1, "androidx.compose.material3.RangeSlider.<anonymous> (Slider.kt:706)");
                }
                SliderDefaults.INSTANCE.Thumb_9LiSoMs(this.interactionSource, null, this.colors, this.enabled, 0L, composer, 196608, 18);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.a;
        }
    }
}
