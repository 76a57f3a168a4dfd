/*
 * Holds every argument of one Chip call so that the call can be replayed. invoke takes the
 * Composer from its first argument, ignores the int in its second, and calls ChipKt.Chip again
 * with the stored values and masks. The fields are set once in the constructor and never change,
 * so each replay uses the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ChipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipLambda extends Lambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final InteractionSource colors;
    public final Shape border;
    public final ChipInteractionSource interactionSource;
    public final ChipElevation2 elevation;
    public final Function2 content;
    public final Function3 trailingContent;
    /**
     * Change mask from the original call; invoke sets its lowest bit before passing it on.
     */
    public final int changedBits;
    /**
     * Passed to Chip unchanged on each replay.
     */
    public final int changedDefaultBits;

    public ChipLambda(Function0 function0, Modifier modifier2, boolean bl, InteractionSource interactionSource, Shape shape, ChipInteractionSource chipInteractionSource, ChipElevation2 chipElevation2, Function2 function2, Function3 function3, int n, int n2) {
        super(2);
        this.onClick = function0;
        this.modifier = modifier2;
        this.enabled = bl;
        this.colors = interactionSource;
        this.border = shape;
        this.interactionSource = chipInteractionSource;
        this.elevation = chipElevation2;
        this.content = function2;
        this.trailingContent = function3;
        this.changedBits = n;
        this.changedDefaultBits = n2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The lowest bit is set before the mask goes through updateChangedFlags; for example, a
        // stored mask of 6 becomes 7 first.
        int n = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        int n2 = this.changedDefaultBits;
        ChipKt.Chip(this.onClick, this.modifier, this.enabled, this.colors, this.border, this.interactionSource, this.elevation, this.content, this.trailingContent, composer, n, n2);
        return Unit.INSTANCE;
    }
}
