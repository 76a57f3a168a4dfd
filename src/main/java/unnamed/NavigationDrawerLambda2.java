/*
 * A two-argument Compose callback. Called with a Composer and a boxed int, it forwards its stored
 * arguments to one of four composable functions chosen by mode. Modes 0, 1 and 2 call
 * NavigationDrawerKt.t, l and k with a ChipBorder, and any other mode calls AppBarKt.H with a
 * PaddingValues. The first constructor takes the mode explicitly. The second always sets mode 3
 * and stores a PaddingValues, so its instances take the AppBarKt.H path. No field changes after
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationDrawerLambda2 implements Function2 {

    public final int mode;
    public final Modifier modifier;
    /**
     * The first constructor stores a ChipBorder here, which only modes 0 to 2 read back as one.
     * The second constructor stores a PaddingValues, which the default branch casts back. A
     * mismatch fails with ClassCastException in invoke.
     */
    public final Object stateHolder;
    public final long colorA;
    public final long colorB;
    public final float elevation;
    public final ScaffoldState windowInsets;
    /**
     * Declared as Function3 and handed unchanged to whichever target runs.
     */
    public final Function3 content;
    /**
     * intArgA and intArgB go unchanged to every target as its last two stored arguments, just
     * before the Composer.
     */
    public final int intArgA;
    public final int intArgB;

    public NavigationDrawerLambda2(final Modifier modifier, final ChipBorder chipBorder, final long j, final long j2, final float f, final ScaffoldState scaffoldState, final Function3 function3, final int i, final int i2, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.stateHolder = chipBorder;
        this.colorA = j;
        this.colorB = j2;
        this.elevation = f;
        this.windowInsets = scaffoldState;
        this.content = function3;
        this.intArgA = i;
        this.intArgB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return NavigationDrawerKt.t(this.modifier, (ChipBorder) this.stateHolder, this.colorA, this.colorB, this.elevation, this.windowInsets, (Function3) this.content, this.intArgA, this.intArgB, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return NavigationDrawerKt.l(this.modifier, (ChipBorder) this.stateHolder, this.colorA, this.colorB, this.elevation, this.windowInsets, (Function3) this.content, this.intArgA, this.intArgB, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return NavigationDrawerKt.k(this.modifier, (ChipBorder) this.stateHolder, this.colorA, this.colorB, this.elevation, this.windowInsets, (Function3) this.content, this.intArgA, this.intArgB, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // This call takes no ChipBorder and places the PaddingValues after elevation, so
                // its argument order differs from the three drawer calls.
                return AppBarKt.H(this.modifier, this.colorA, this.colorB, this.elevation, (PaddingValues) this.stateHolder, this.windowInsets, this.content, this.intArgA, this.intArgB, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Parameters arrive in a different order from the fields: the float and ints first, then the
     * two colors, modifier, padding, state and content.
     */
    public NavigationDrawerLambda2(final float f, final int i, final int i2, final long j, final long j2, final Modifier modifier2, final PaddingValues paddingValues, final ScaffoldState scaffoldState, final Function3 function3) {
        this.mode = 3;
        this.modifier = modifier2;
        this.colorA = j;
        this.colorB = j2;
        this.elevation = f;
        this.stateHolder = paddingValues;
        this.windowInsets = scaffoldState;
        this.content = function3;
        this.intArgA = i;
        this.intArgB = i2;
    }
}
