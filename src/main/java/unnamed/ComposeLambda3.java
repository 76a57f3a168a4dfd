/*
 * Restarts one of two composables with captured arguments: kind 0 draws a BackdropStack and any
 * other kind draws the Days grid of RangeDatePicker. invoke receives the Composer and the caller's
 * changed value, ignores the latter after unboxing it, and passes the stored changedFlags with bit
 * 0 set instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.BackdropScaffoldKt;

import com.example.composeautomation.ui.datepicker.RangeDatePickerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 extends Lambda implements Function2 {
    /**
     * Picks the branch in invoke, 0 for BackdropStack and anything else for Days, and so decides
     * how first, second and state are cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function1 modifier;
    public final ComposeStateHolder state;
    public final int changedFlags;

    public ComposeLambda3(Object first, Object second, Function1 modifier, ComposeStateHolder state, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        ComposeStateHolder state = this.state;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    ((Number) changedValue).intValue();
                    Modifier modifier2 = (Modifier) first;
                    Function2 content = (Function2) second;
                    ComposeSlotFunction slot = (ComposeSlotFunction) state;
                    // Only this branch passes the flags through ComposeUtils.updateChangedFlags;
                    // with changedFlags 6, the value handed in is 6 | 1 = 7.
                    int updatedFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                    BackdropScaffoldKt.BackdropStack(modifier2, content, modifier, slot, composer, updatedFlags);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerValue;
                    ((Number) changedValue).intValue();
                    List dates = (List) first;
                    List selectedDates = (List) second;
                    Function1 onDateClick = (Function1) state;
                    // Here changedFlags | 1 goes straight to Days, and state, typed as
                    // ComposeStateHolder, must at run time be a Function1 or the cast throws.
                    RangeDatePickerKt.Days(dates, selectedDates, modifier, onDateClick, composer, changedFlags | 1);
                    return unit;
                }
        }
    }
}
