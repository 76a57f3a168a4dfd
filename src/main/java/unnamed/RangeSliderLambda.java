/*
 * Compose restart lambda that calls material RangeSliderImpl again with every captured argument
 * and the Composer it is given. Arguments keep their constructor positions even though the
 * constructor's parameter names do not match the fields they fill, so callers must pass them in
 * field order.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material.SliderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeSliderLambda extends Lambda implements Function2 {
    public final boolean enabled;
    public final float minValue;
    public final float maxValue;
    public final List valueRange;
    public final nnb colors;
    public final float step;
    public final MutableInteractionSource startThumb;
    public final MutableInteractionSource endThumb;
    public final Modifier startFraction;
    public final Modifier endFraction;
    public final Modifier stepFraction;
    public final int changed;
    public final int changed1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed is sent with its lowest bit set before g0, so 6 becomes 7, while changed1 goes
        // through g0 as it is.
        SliderKt.RangeSliderImpl(
            enabled,
            minValue,
            maxValue,
            valueRange,
            colors,
            step,
            startThumb,
            endThumb,
            startFraction,
            endFraction,
            stepFraction,
            composer,
            ComposeUpdateFlags.g0(changed | 1),
            ComposeUpdateFlags.g0(this.changed1)
        );
        // Returns Unit because a Function2 must return an object.
        return Unit.a;
    }

    public RangeSliderLambda(
            boolean enabled, float minValue, float maxValue, List onSelected, nnb onCloseRequest, float properties, MutableInteractionSource selectedIndex, MutableInteractionSource compositionContext, Modifier style, Modifier parentLayoutCoordinates, Modifier alignment, int offsetX, int offsetY
    ) {
        // Declares an arity of two for Kotlin's Lambda base.
        super(2);
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valueRange = onSelected;
        this.colors = onCloseRequest;
        this.step = properties;
        this.startThumb = selectedIndex;
        this.endThumb = compositionContext;
        this.startFraction = style;
        this.endFraction = parentLayoutCoordinates;
        this.stepFraction = alignment;
        this.changed = offsetX;
        this.changed1 = offsetY;
    }
}
