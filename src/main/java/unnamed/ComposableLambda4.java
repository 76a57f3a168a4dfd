/*
 * Holds the arguments of one of three composable calls and replays them when invoked with a
 * Composer and an Integer of changed bits. Each constructor stores its arguments in shared untyped
 * slots and sets kind. invoke reads kind, casts the slots back and forwards them, plus the two
 * trailing ints, to the matching function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.UiUtilsKt;

public final class ComposableLambda4 implements Function2 {
    /**
     * The arg slots carry different types per kind; e.g. arg4 is the first String for kind 2 but a
     * Modifier for kinds 0 and 1, so invoke's casts must match the constructor that set kind.
     */
    public final Object arg3;
    public final Object arg1;
    public final Object arg2;
    public final int extra1;
    public final boolean flag;
    public final long value;
    public final Object arg5;
    public final Object arg4;
    public final int extra2;
    public final int kind;

    /**
     * Kind 2 holds the arguments for UiUtilsKt.screenTipUpdate: the two strings land in arg4 and
     * arg2, and the callbacks in arg1 and arg5.
     */
    public ComposableLambda4(String text, String secondText, long j, boolean z, String thirdText, Function0 function0, Function1 function1, int i, int i2) {
        this.kind = 2;
        this.arg4 = text;
        this.arg2 = secondText;
        this.value = j;
        this.flag = z;
        this.arg3 = thirdText;
        this.arg1 = function0;
        this.arg5 = function1;
        this.extra1 = i;
        this.extra2 = i2;
    }

    /**
     * Kind 0 holds the arguments for AndroidMenu_androidKt.b, with the scroll state in arg2 and
     * the menu properties in arg3.
     */
    public ComposableLambda4(boolean z, Function0 function0, Modifier modifier2, long j, ScrollState scrollState, MenuProperties menuProperties, Function3 function3, int i, int i2) {
        this.kind = 0;
        this.flag = z;
        this.arg1 = function0;
        this.arg4 = modifier2;
        this.value = j;
        this.arg2 = scrollState;
        this.arg3 = menuProperties;
        this.arg5 = function3;
        this.extra1 = i;
        this.extra2 = i2;
    }

    /**
     * Kind 1 holds the arguments for SliderDefaults.l, stored in arg1 to arg5 in parameter order.
     */
    public ComposableLambda4(SliderDefaults sliderDefaults, InteractionSource interactionSource, SliderState sliderState, Modifier modifier2, SliderColors sliderColors, boolean z, long j, int i, int i2) {
        this.kind = 1;
        this.arg1 = sliderDefaults;
        this.arg2 = interactionSource;
        this.arg3 = sliderState;
        this.arg4 = modifier2;
        this.arg5 = sliderColors;
        this.flag = z;
        this.value = j;
        this.extra1 = i;
        this.extra2 = i2;
    }

    /**
     * changed must be an Integer, as it is unboxed for every kind; any kind other than 0 or 1
     * takes the kind-2 path.
     */
    public final Object invoke(Object composer, Object changed) {
        int i = this.kind;
        Object fifthArg = this.arg5;
        Object firstArg = this.arg1;
        Object thirdArg = this.arg3;
        Object secondArg = this.arg2;
        Object fourthArg = this.arg4;
        switch (i) {
            case 0:
                return AndroidMenu_androidKt.b(this.flag, (Function0) firstArg, (Modifier) fourthArg, this.value, (ScrollState) secondArg, (MenuProperties) thirdArg, (Function3) fifthArg, this.extra1, this.extra2, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return SliderDefaults.l((SliderDefaults) firstArg, (InteractionSource) secondArg, (SliderState) thirdArg, (Modifier) fourthArg, (SliderColors) fifthArg, this.flag, this.value, this.extra1, this.extra2, (Composer) composer, ((Integer) changed).intValue());
            default:
                return UiUtilsKt.screenTipUpdate((String) fourthArg, (String) secondArg, this.value, this.flag, (String) thirdArg, (Function0) firstArg, (Function1) fifthArg, this.extra1, this.extra2, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
