/*
 * Recompose callback for a checkbox. It holds the arguments of one CheckboxImpl call and, when
 * invoked with a Composer and an int, replays that call with the saved flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.CheckboxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckboxComposableLambda extends Lambda implements Function2 {
    public final boolean checked;
    public final TriState2 interactionSource;
    public final Modifier modifier;
    public final CheckboxColorScheme colors;
    public final int changedFlags;

    public CheckboxComposableLambda(final boolean checked, final TriState2 interactionSource, final Modifier modifier, final CheckboxColorScheme colors, final int changedFlags) {
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.changedFlags = changedFlags;
        super(2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Object current = o;
        ((Number) o2).intValue();
        // The incoming int is ignored. Bit 0 is set on the saved flags, and the result is passed
        // through updateChangedFlags before it becomes CheckboxImpl's change mask.
        int n2 = this.changedFlags | 0x1;
        final int g0 = ComposeUtils.updateChangedFlags(n2);
        CheckboxKt.CheckboxImpl(this.checked, this.interactionSource, this.modifier, this.colors, (Composer) current, g0);
        return Unit.INSTANCE;
    }
}
