/*
 * Restart lambda for two composables that take only a content function. kind 0 calls
 * InterceptPlatformTextInput with a null first argument, and any other kind calls
 * TextOnlySnackbar. arg0, with its lowest bit set and passed through updateChangedFlags, is the
 * changed mask. The incoming int is unboxed only as a type check and then dropped.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.SnackbarKt;
import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper4 extends Lambda implements Function2 {

    public final int kind;
    public final Function2 arg1;
    public final int arg0;

    /**
     * Parameter order is flags, then kind, then content.
     */
    public ComposableWrapper4(int arg0, int kind, Function2 arg1) {
        super(2);
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int g0 = ComposeFlags.updateChangedFlags(this.arg0 | 1);
        Function2 function2 = this.arg1;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                PlatformTextInputModifierNodeKt.InterceptPlatformTextInput(null, function2, composer, g0);
                return unit;
            default:
                SnackbarKt.TextOnlySnackbar(function2, composer, g0);
                return unit;
        }
    }
}
