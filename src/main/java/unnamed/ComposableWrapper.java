/*
 * Restart lambda that re-invokes one of four composables with stored arguments when the runtime
 * calls it with a Composer and an int. kind 0 calls Popup, 1 Crossfade, 2 GlideSubcomposition and
 * any other value MaterialTheme. Slots arg0 to arg3 are untyped and reinterpreted per kind, so the
 * creator must pass values that fit the kind. The incoming int is discarded. arg4, with its lowest
 * bit set and passed through updateChangedFlags, becomes the changed mask, and arg5 is passed as
 * the final int argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.ui.window.AndroidPopup_androidKt;

import com.bumptech.glide.integration.compose.GlideImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableWrapper extends Lambda implements Function2 {

    /**
     * Chooses the target composable; the meaning of arg0 to arg3 depends on it.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Declared as ComposeStateHolder but cast to Function2 or Function3 as the content lambda, so
     * the object must also implement the function type its kind expects.
     */
    public final ComposeStateHolder arg3;
    public final int arg4;
    public final int arg5;

    public ComposableWrapper(Object arg0, Object arg1, Object arg2, ComposeStateHolder arg3, int arg4, int arg5, int kind) {
        super(2);
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.arg0;
        Unit unit = Unit.INSTANCE;
        // Used by kinds 0 and 3; kinds 1 and 2 recompute the same value locally.
        int g0 = ComposeFlags.updateChangedFlags(this.arg4 | 1);
        ComposeStateHolder function0 = this.arg3;
        Object obj7 = this.arg2;
        Object obj9 = this.arg1;
        switch (i) {
            case 0: {
                // The second argument is unboxed only as a type check; its value is dropped, since
                // the stored arg4 supplies the flags.
                Composer startRestartGroup = (Composer) obj;
                ((Number) obj2).intValue();
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) obj3;
                Function0 function02 = (Function0) obj9;
                PopupProperties popupProperties = (PopupProperties) obj7;
                Function2 function2 = (Function2) function0;
                // Passes the position provider from arg0, the dismiss callback from arg1, the
                // properties from arg2 and the two-argument content from arg3.
                AndroidPopup_androidKt.Popup(popupPositionProvider, function02, popupProperties, function2, startRestartGroup, g0, this.arg5);
                return unit;
            }
            case 1: {
                Composer startRestartGroup2 = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier = (Modifier) obj9;
                CrossfadeContent crossfadeContent = (CrossfadeContent) obj7;
                Function3 function3 = (Function3) function0;
                int g02 = ComposeFlags.updateChangedFlags(this.arg4 | 1);
                int i2 = this.arg5;
                // Passes arg0 uncast as the target state, the modifier from arg1, arg2 as
                // CrossfadeContent and arg3 as three-argument content.
                CrossfadeKt.Crossfade(obj3, modifier, crossfadeContent, function3, startRestartGroup2, g02, i2);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Object obj12 = this.arg0;
                Modifier modifier2 = (Modifier) obj9;
                Function1 function1 = (Function1) obj7;
                Function3 function32 = (Function3) function0;
                int g03 = ComposeFlags.updateChangedFlags(this.arg4 | 1);
                int i3 = this.arg5;
                // Passes arg0 uncast as the model, the modifier from arg1, arg2 as a one-argument
                // function and arg3 as three-argument content.
                GlideImageKt.GlideSubcomposition(obj12, modifier2, function1, function32, composer, g03, i3);
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Passes colors from arg0, typography from arg1, shapes from arg2 and two-argument
                // content from arg3.
                MaterialThemeKt.MaterialTheme((Colors) obj3, (Typography) obj9, (Shapes) obj7, (Function2) function0, composer2, ComposeFlags.updateChangedFlags(this.arg4 | 1), this.arg5);
                return unit;
            }
        }
    }
}
