/*
 * A Compose function object that holds the arguments of one BottomNavigation call and repeats that
 * call with them whenever it is invoked with a Composer. The Composer is the only thing taken from
 * the caller; every other argument comes from the fields set at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.BottomNavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomNavigationLambda extends Lambda implements Function2 {

    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final Function3 content;
    public final int changed;
    /**
     * Passed unchanged as the last argument to BottomNavigation, unlike changed, which is adjusted
     * before each call.
     */
    public final int flags;

    public BottomNavigationLambda(Modifier modifier, long backgroundColor, long contentColor, float elevation, Function3 content, int changed, int flags) {
        super(2);
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();

        // Sets bit 0 of the stored flags, then lets updateChangedFlags rework them before they
        // reach BottomNavigation.
        int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
        int flags = this.flags;

        BottomNavigationKt.BottomNavigation_PEIptTM(this.modifier, this.backgroundColor, this.contentColor, this.elevation, this.content, composer, updatedChanged, flags);
        return Unit.INSTANCE;
    }
}
