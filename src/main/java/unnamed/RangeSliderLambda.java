package unnamed;

import androidx.compose.material.SliderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the material RangeSliderImpl. It replays the captured arguments with the
 * composer given to invoke.
 */
public final class RangeSliderLambda extends LambdaBase implements Function2 {
    public final boolean enabled;
    public final float minValue;
    public final float maxValue;
    public final List valueRange;
    public final nnb colors;
    public final float step;
    public final ce8 startThumb;
    public final ce8 endThumb;
    public final w88 startFraction;
    public final w88 endFraction;
    public final w88 stepFraction;
    public final int changed;
    public final int changed1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gt2 composer = (gt2) obj;
        ((Number) obj2).intValue();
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
        return Unit.a;
    }

    /**
     * The parameter names do not match the fields they fill, so position is what counts. For
     * example, onSelected fills valueRange, onCloseRequest fills colors, properties fills step,
     * and offsetX and offsetY fill changed and changed1.
     */
    public RangeSliderLambda(
            boolean enabled, float minValue, float maxValue, List onSelected, nnb onCloseRequest, float properties, ce8 selectedIndex, ce8 compositionContext, w88 style, w88 parentLayoutCoordinates, w88 alignment, int offsetX, int offsetY
    ) {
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
