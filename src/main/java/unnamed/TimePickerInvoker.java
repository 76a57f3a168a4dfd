/*
 * Callback that calls one of two TimePickerKt composables with stored picker state, modifier,
 * colors, enabled flag and two ints. mode decides which composable runs, and the composer plus an
 * int from the caller complete the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;

import kotlin.jvm.functions.Function2;

public final class TimePickerInvoker implements Function2 {
    public final TimePickerColors colors;
    public final int count;
    public final boolean enabled;
    public final int index;
    public final Modifier layout;
    public final int mode;
    public final AnalogTimePickerState timePickerState;

    public TimePickerInvoker(AnalogTimePickerState analogTimePickerState, Modifier modifier, TimePickerColors timePickerColors, boolean z, int i, int i2, int i3) {
        // The constructor stores its first int in index and its second in count, and both are
        // passed on in that order.
        this.mode = i3;
        this.timePickerState = analogTimePickerState;
        this.layout = modifier;
        this.colors = timePickerColors;
        this.enabled = z;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        AnalogTimePickerState analogTimePickerState = this.timePickerState;
        int i2 = this.index;
        boolean z = this.enabled;
        int i3 = this.count;
        Modifier modifier2 = this.layout;
        TimePickerColors timePickerColors = this.colors;
        // Mode 0 calls TimePickerKt.J, and any other mode calls TimePickerKt.I. Both receive the
        // same captured arguments. The first argument must be a Composer and the second a Number,
        // whose int value is passed as the last argument.
        switch (i) {
            case 0:
                return TimePickerKt.J(analogTimePickerState, modifier2, timePickerColors, z, i2, i3, (Composer) obj, ((Number) obj2).intValue());
            default:
                return TimePickerKt.I(analogTimePickerState, modifier2, timePickerColors, z, i2, i3, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
