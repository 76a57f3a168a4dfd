package unnamed;

import androidx.compose.material.SliderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Called with true for the start thumb and false for the end thumb, and moves that thumb onto the
 * nearest tick.
 */
public final class SliderSnapHandler extends LambdaBase implements Function1 {

    public final MutableFloatValue startAnimatable;
    public final MutableFloatValue endAnimatable;
    public final List tickFractions;
    public final FloatBox valueRange;
    public final FloatBox sliderRange;
    public final Function0 onValueChange;
    public final CoroutineScope coroutineScope;
    public final StateHolder4 sliderState;
    public final ComparableChecker onValueChangeFinished;

    public SliderSnapHandler(
            MutableFloatValue startAnimatable,
            MutableFloatValue endAnimatable,
            List tickFractions,
            FloatBox valueRange,
            FloatBox sliderRange,
            Function0 onValueChange,
            CoroutineScope coroutineScope, StateHolder4 sliderState,
            ComparableChecker onValueChangeFinished) {
        super(1);
        this.startAnimatable = startAnimatable;
        this.endAnimatable = endAnimatable;
        this.tickFractions = tickFractions;
        this.valueRange = valueRange;
        this.sliderRange = sliderRange;
        this.onValueChange = onValueChange;
        this.coroutineScope = coroutineScope;
        this.sliderState = sliderState;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument fails the cast, and a null argument fails the unboxing.
        boolean isStart = ((Boolean) obj).booleanValue();

        MutableFloatValue targetAnimatable = isStart ? startAnimatable : endAnimatable;

        float rawValue = targetAnimatable.getFloatValue();
        float startValue = valueRange.value;
        float endValue = sliderRange.value;

        // Ticks are placed between valueRange.value and sliderRange.value, in that order.
        float snappedValue = SliderKt.snapValueToTick(rawValue, tickFractions, startValue, endValue);

        // The thumb is already on a tick, so there is nothing to animate. Only the change callback
        // runs, and only when one was given.
        if (rawValue == snappedValue) {
            if (onValueChange != null) {
                onValueChange.invoke();
            }
        } else {
            // When the thumb is off a tick, the animation gets both thumbs, both bounds and both
            // callbacks. It can then update whichever thumb isStart picked.
            SnapToTickAnimation snapAction = new SnapToTickAnimation(
                    rawValue,
                    snappedValue,
                    onValueChange,
                    isStart,
                    startAnimatable,
                    endAnimatable,
                    sliderState,
                    valueRange,
                    sliderRange,
                    onValueChangeFinished,
                    null
            );

            // Launch the coroutine
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, snapAction);
        }

        return Unit.INSTANCE;
    }
}
