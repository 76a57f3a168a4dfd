/*
 * No-argument callback that moves a float state to a mapped target, but only when the gap to the
 * target exceeds a threshold taken from the range's time values.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimatedFloatUpdater extends Lambda implements Function0 {
    public final ComparableChecker $allowedValues;
    public final float $input;
    public final Function1 $mapper;
    public final ValueWithSetter $state;
    public final ComparableChecker $range;

    /**
     * The first checker is stored as $range and the last as $allowedValues, so swapping them at a
     * call site changes behaviour without any error.
     */
    public AnimatedFloatUpdater(ComparableChecker comparableChecker, Function1 function1, float f, ValueWithSetter valueWithSetter, ComparableChecker comparableChecker2) {
        super(0);
        this.$range = comparableChecker;
        this.$mapper = function1;
        this.$input = f;
        this.$state = valueWithSetter;
        this.$allowedValues = comparableChecker2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Threshold in thousandths: for example, getCurrentTime 1500 and getStart 500 give (1500 -
        // 500) / 1000 = 1.0.
        float floatValue = (((Number) this.$range.getCurrentTime()).floatValue() - ((Number) this.$range.getStart()).floatValue()) / 1000.0f;
        float mapped = ((Number) this.$mapper.invoke(Float.valueOf(this.$input))).floatValue();
        // The state is written only when the mapped value differs by more than the threshold and
        // the current value passes $allowedValues; otherwise invoke just returns Unit.
        if (Math.abs(mapped - ((Number) this.$state.getValue()).floatValue()) > floatValue) {
            ValueWithSetter valueWithSetter = this.$state;
            if (this.$allowedValues.contains((Comparable) valueWithSetter.getValue())) {
                valueWithSetter.setValue(mapped);
            }
        }
        return Unit.INSTANCE;
    }
}
