/*
 * Function given to Compose and shared by three composables: a search bar, a range slider and a
 * single-value slider. Each instance stores the arguments of one call in loosely typed fields.
 * invoke casts them back and forwards them with the Composer and int that Compose supplies. The
 * first constructor always builds the search bar variant, kind 0, and the second takes kind from
 * its last argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderLambda2 implements Function2 {
    /**
     * 0 selects the search bar, 1 the range slider and any other value the single-value slider; it
     * is fixed at construction.
     */
    public final int kind;
    /**
     * Holds the Function1 for kind 0 and the SliderDefaults instance for the other kinds.
     */
    public final Object receiver;
    /**
     * Holds a SearchBarShape for kind 0, a RangeSliderState for kind 1 and a SliderState
     * otherwise; a mismatched object fails with ClassCastException in invoke.
     */
    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * SearchColors for kind 0 and SliderColors for the slider kinds, cast back in invoke.
     */
    public final Object colors;
    public final Function2 content;
    public final Function3 extraContent;
    /**
     * Each variant forwards firstSize and secondSize unchanged, in the same order.
     */
    public final float firstSize;
    public final float secondSize;
    public final int changed;
    public final int defaultFlags;

    /**
     * Search bar constructor: kind is fixed at 0, the Function1 goes into receiver, the shape into
     * state and the colors into colors.
     */
    public SliderLambda2(Function2 content, boolean enabled, Function1 function1, Modifier modifier, SearchBarShape shape,
            SearchColors searchColors, float firstSize, float secondSize, Function3 extraContent, int changed, int i) {
        this.kind = 0;
        this.content = content;
        this.enabled = enabled;
        this.receiver = function1;
        this.modifier = modifier;
        this.state = shape;
        this.colors = searchColors;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.extraContent = extraContent;
        this.changed = changed;
        this.defaultFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Function1 function1 = (Function1) this.receiver;
                    SearchBarShape shape = (SearchBarShape) this.state;
                    SearchColors searchColors = (SearchColors) this.colors;
                    Composer composer = (Composer) obj;
                    // Unboxes the int passed by Compose, so a null in that position throws
                    // NullPointerException.
                    int intValue = (Integer) obj2;
                    // The search bar call takes content and enabled first, unlike the slider
                    // calls, so the arguments cannot be shared across branches.
                    return SearchBarKt.e(this.content, this.enabled, function1, this.modifier, shape, searchColors, this.firstSize, this.secondSize, this.extraContent, this.changed, this.defaultFlags, composer, intValue);
                }
            case 1:
                {
                    SliderDefaults sliderDefaults = (SliderDefaults) this.receiver;
                    RangeSliderState rangeSliderState = (RangeSliderState) this.state;
                    SliderColors sliderColors = (SliderColors) this.colors;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // For the range slider, modifier comes before enabled, and content and
                    // extraContent come after the colors.
                    return SliderDefaults.m(sliderDefaults, rangeSliderState, this.modifier, this.enabled, sliderColors, this.content, this.extraContent, this.firstSize, this.secondSize, this.changed, this.defaultFlags, composer, intValue);
                }
            default:
                {
                    SliderDefaults sliderDefaults = (SliderDefaults) this.receiver;
                    SliderState sliderState = (SliderState) this.state;
                    SliderColors sliderColors = (SliderColors) this.colors;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The default branch handles every kind other than 0 and 1, so a wrong kind
                    // value fails here with a ClassCastException.
                    return SliderDefaults.r(sliderDefaults, sliderState, this.modifier, this.enabled, sliderColors, this.content, this.extraContent, this.firstSize, this.secondSize, this.changed, this.defaultFlags, composer, intValue);
                }
        }
    }

    /**
     * Slider constructor: kind comes from the last argument, 1 for a RangeSliderState and any
     * other value for a SliderState. state stays untyped until invoke casts it.
     */
    public SliderLambda2(SliderDefaults sliderDefaults, Object obj, Modifier modifier2, boolean z, SliderColors sliderColors,
            Function2 function2, Function3 function3, float f, float f2, int i, int i2, int i3) {
        this.kind = i3;
        this.receiver = sliderDefaults;
        this.state = obj;
        this.modifier = modifier2;
        this.enabled = z;
        this.colors = sliderColors;
        this.content = function2;
        this.extraContent = function3;
        this.firstSize = f;
        this.secondSize = f2;
        this.changed = i;
        this.defaultFlags = i2;
    }
}
