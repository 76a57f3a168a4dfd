/*
 * Stores every argument of one NavigationRailItem call so the same call can be replayed later with
 * a given Composer. invoke takes the Composer and an int it does not use, rebuilds the changed
 * flags, and calls NavigationRailKt.NavigationRailItem_0S3VyRs with the stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.NavigationRailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationRailItemLambda extends Lambda implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 icon;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 label;
    public final boolean alwaysShowLabel;
    public final NavigationRailItemColors colors;
    public final long selectedColor;
    public final long unselectedColor;
    /**
     * Change bitmask captured with the call. invoke sets its lowest bit and passes it through
     * ComposeUtils.adjustChangedFlags before reuse.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded unchanged.
     */
    public final int defaults;

    public NavigationRailItemLambda(boolean selected, Function0 onClick, Function2 icon, Modifier modifier, boolean enabled, Function2 label, boolean alwaysShowLabel, NavigationRailItemColors colors, long selectedColor, long unselectedColor, int changed, int defaults) {
        // Arity 2 matches Function2: a Composer and an int.
        super(2);
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.alwaysShowLabel = alwaysShowLabel;
        this.colors = colors;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The OR sets the lowest bit of the captured value; for example, 6 becomes 7 before
        // adjustment.
        int updatedChanged = ComposeUtils.adjustChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        NavigationRailKt.NavigationRailItem_0S3VyRs(this.selected, this.onClick, this.icon, this.modifier, this.enabled, this.label, this.alwaysShowLabel, this.colors, this.selectedColor, this.unselectedColor, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
