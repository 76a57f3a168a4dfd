/*
 * Holds every argument of a chip composable call plus a variant tag, so that call can be replayed
 * later as a Function2. invoke receives the composer and a changed bitmask. It forwards the stored
 * values unchanged to ChipKt.l when variant is 0, or to ChipKt.j otherwise. The three stored
 * changed flags are fixed at construction, while the int passed to invoke is supplied fresh on
 * each call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda2 implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier shape;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final ShapeSpec border;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final ChipInteractionSource contentPadding;
    public final InteractionSourceState interactionSource;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    // Selects which ChipKt composable this lambda restarts
    public final int variant;
    /**
     * Parameters arrive in field order except variant, which comes last but is stored first; z and
     * z2 become selected and enabled, and the Function arguments become onClick, label,
     * leadingIcon and trailingIcon.
     */
    public ChipContentLambda2(boolean z, Function0 function0, Function2 function2, Modifier shape, boolean z2, Function2 function23, Function2 function24, ShapeSpec border, SelectableChipColors chipColors, SelectableChipElevation chipElevation, ChipInteractionSource chipinteractionsource, InteractionSourceState interactionsource, int changedFlags, int changedFlags12, int changedFlags22, int i) {
        this.variant = i;
        selected = z;
        onClick = function0;
        label = function2;
        this.shape = shape;
        enabled = z2;
        leadingIcon = function23;
        trailingIcon = function24;
        this.border = border;
        this.colors = chipColors;
        this.elevation = chipElevation;
        contentPadding = chipinteractionsource;
        this.interactionSource = interactionsource;
        this.changedFlags = changedFlags;
        changedFlags1 = changedFlags12;
        changedFlags2 = changedFlags22;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                ComposerHost composer = (ComposerHost) p1;
                int changed = (Integer) p2;
                // p1 must be a ComposerHost and p2 an Integer; other types throw
                // ClassCastException, and a null p2 throws NullPointerException when unboxed.
                return ChipKt.l(selected, onClick, label, shape, enabled, leadingIcon, trailingIcon, border, colors, elevation, contentPadding, interactionSource, changedFlags, changedFlags1, changedFlags2, composer, changed);
            }
            default:
                // Any variant other than 0, including negative values, takes this branch with the
                // same argument list.
                return ChipKt.j(selected, onClick, label, shape, enabled, leadingIcon, trailingIcon, border, colors, elevation, contentPadding, interactionSource, changedFlags, changedFlags1, changedFlags2, (ComposerHost) p1, ((Integer) p2).intValue());
        }
    }
}
