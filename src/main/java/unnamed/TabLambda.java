/*
 * Captures every argument of a tab so Compose can call it later as a two-argument composable slot.
 * When invoked with a composer and change flags, it forwards the stored values to TabKt.e.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.TabKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier tabColors;
    public final boolean selected;
    public final long widthA;
    public final long widthB;
    public final TabInteractionSource tabShape;
    public final Function3 content;
    public final int index;
    public final int count;

    /**
     * The constructor order (index, count, two longs, modifier, interaction source, onClick,
     * content, enabled, selected) differs from the order invoke forwards. Callers must follow this
     * constructor order, since the two booleans and the two ints can be swapped silently.
     */
    public TabLambda(int i, int i2, long j, long j2, Modifier modifier2, TabInteractionSource tabInteractionSource, Function0 function0, Function3 function3, boolean z, boolean z2) {
        this.enabled = z;
        this.onClick = function0;
        this.tabColors = modifier2;
        this.selected = z2;
        this.widthA = j;
        this.widthB = j2;
        this.tabShape = tabInteractionSource;
        this.content = function3;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        int changed = ((Integer) obj2).intValue();
        // The stored values go out in the order enabled, onClick, modifier, selected, the two
        // longs, interaction source, content, index, count, followed by the composer and flags.
        return TabKt.e(this.enabled, this.onClick, this.tabColors, this.selected, this.widthA, this.widthB, this.tabShape, this.content, this.index, this.count, composer, changed);
    }
}
