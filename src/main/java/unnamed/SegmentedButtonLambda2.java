/*
 * Captures every argument of a segmented-button call so that it can be invoked later with a
 * Composer and an Integer, and routes the call by switchingId. Id 0 treats arg0 as a
 * SingleChoiceRowScope and arg2 as a Function1 and calls SegmentedButtonKt.c; any other id treats
 * them as a MultiChoiceRowScope and a Function0 and calls SegmentedButtonKt.h.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonLambda2 implements Function2 {
    // selects which composable is invoked
    public final int switchingId;
    /**
     * Typed as RowScope and cast at invoke; its concrete type must match switchingId or invoke
     * throws ClassCastException.
     */
    public final RowScope arg0;
    public final boolean arg1;
    /**
     * Holds either a Function1 or a Function0 depending on switchingId, and is cast the same way
     * as arg0.
     */
    public final ComposeStateHolder arg2;
    public final Shape arg3;
    public final Modifier arg4;
    public final boolean arg5;
    public final SegmentedButtonColors arg6;
    public final ChipInteractionSource arg7;
    public final PaddingValues arg8;
    public final InteractionSource arg9;
    public final Function2 arg10;
    public final Function2 arg11;
    public final int arg12;
    public final int arg13;
    public final int arg14;

    /**
     * The id comes last, as i4; i, i2 and i3 are stored as arg12 to arg14 and forwarded unchanged.
     */
    public SegmentedButtonLambda2(RowScope rowScope, boolean z, ComposeStateHolder composeStateHolder, Shape shape, Modifier modifier2, boolean z2, SegmentedButtonColors segmentedButtonColors, ChipInteractionSource chipInteractionSource, PaddingValues paddingValues, InteractionSource interactionSource, Function2 function2, Function2 function22, int i, int i2, int i3, int i4) {
        this.switchingId = i4;
        this.arg0 = rowScope;
        this.arg1 = z;
        this.arg2 = composeStateHolder;
        this.arg3 = shape;
        this.arg4 = modifier2;
        this.arg5 = z2;
        this.arg6 = segmentedButtonColors;
        this.arg7 = chipInteractionSource;
        this.arg8 = paddingValues;
        this.arg9 = interactionSource;
        this.arg10 = function2;
        this.arg11 = function22;
        this.arg12 = i;
        this.arg13 = i2;
        this.arg14 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object c;
        Object h;
        switch (this.switchingId) {
            case 0:
                SingleChoiceRowScope singleChoiceRowScope = (SingleChoiceRowScope) this.arg0;
                Function1 function1 = (Function1) this.arg2;
                // All captured values go through in their stored order, followed by the Composer
                // and Integer given to invoke.
                c = SegmentedButtonKt.c(singleChoiceRowScope, this.arg1, function1, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, this.arg14, (Composer) obj, (Integer) obj2);
                return c;
            default:
                MultiChoiceRowScope multiChoiceRowScope = (MultiChoiceRowScope) this.arg0;
                Function0 function0 = (Function0) this.arg2;
                h = SegmentedButtonKt.h(multiChoiceRowScope, this.arg1, function0, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, this.arg14, (Composer) obj, (Integer) obj2);
                return h;
        }
    }
}
