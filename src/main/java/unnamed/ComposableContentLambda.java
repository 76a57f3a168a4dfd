package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.core.Transition;

import com.example.composeautomation.ui.datepicker.RangeDatePickerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentLambda extends Lambda implements Function2 {
    public final int branch;
    public final Object arg1;
    public final Function1 function;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final ModifierHolder arg5;
    public final int flags;

    public ComposableContentLambda(Transition transition, Function1 visible, Modifier modifier, EnterAnimation enter, ExitAnimation exit, Function3 content, int changed) {
        super(2);
        this.branch = 0;
        this.arg1 = transition;
        this.function = visible;
        this.arg2 = modifier;
        this.arg3 = enter;
        this.arg4 = exit;
        this.arg5 = content;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selectedBranch = this.branch;
        Unit unit = Unit.a;
        int changed = this.flags;
        ModifierHolder fifth = this.arg5;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (selectedBranch) {
            case 0:
                ComposeContext composer = (ComposeContext) composerArg;
                ((Number) changedArg).intValue();
                AnimatedVisibilityKt.AnimatedVisibilityImpl((Transition) first, this.function, (Modifier) second, (EnterAnimation) third, (ExitAnimation) fourth, (Function3) fifth, composer, ComposeUpdateFlags.updateChangedFlags(changed | 1));
                return unit;
            default:
                ComposeContext contentComposer = (ComposeContext) composerArg;
                ((Number) changedArg).intValue();
                RangeDatePickerKt.MainContent((List) first, (List) second, (String) third, this.function, (Function1) fourth, (Function1) fifth, contentComposer, changed | 1);
                return unit;
        }
    }

    public ComposableContentLambda(List dates, List selectedDates, String title, Function1 onFirstChange, Function1 onSecondChange, Function1 onThirdChange, int changed) {
        super(2);
        this.branch = 1;
        this.arg1 = dates;
        this.arg2 = selectedDates;
        this.arg3 = title;
        this.function = onFirstChange;
        this.arg4 = onSecondChange;
        this.arg5 = onThirdChange;
        this.flags = changed;
    }
}
