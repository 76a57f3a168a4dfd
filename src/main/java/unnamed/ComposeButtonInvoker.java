/*
 * Captures the arguments of a composable button-like call as a Function2, so the Compose runtime
 * can invoke it again with a Composer and an int. The kind code selects one of three renderers:
 * filled button, text button or item selector. All three receive the same captured modifier,
 * label, long value, enabled flag, click callback and two int flags. These are followed by the
 * runtime-supplied Composer and the unboxed Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.ButtonsKt;
import net.galrevo.booking.compose.components.itemselector.ItemSelectorKt;

public final class ComposeButtonInvoker implements Function2 {
    /**
     * 0 renders a filled button, 1 a text button, and any other value the item selector.
     */
    public final int kind;
    public final Modifier modifier;
    public final String label;
    /**
     * Passed through unchanged to whichever renderer kind selects.
     */
    public final long contentColor;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final int flags2;

    public ComposeButtonInvoker(Modifier modifier, String label, long contentColor, boolean enabled, Function0 onClick, int flags, int flags2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer. A wrong type fails with ClassCastException, and
        // a null p2 fails with NullPointerException on unboxing.
        switch(this.kind) {
            case 0: {
                return ButtonsKt.renderFilledButton(this.modifier, this.label, this.contentColor, this.enabled, this.onClick, this.flags, this.flags2, ((Composer)p1), ((int)(((Integer)p2))));
            }
            case 1: {
                return ButtonsKt.renderTextButton(this.modifier, this.label, this.contentColor, this.enabled, this.onClick, this.flags, this.flags2, ((Composer)p1), ((int)(((Integer)p2))));
            }
            default: {
                return ItemSelectorKt.renderItemSelector(this.modifier, this.label, this.contentColor, this.enabled, this.onClick, this.flags, this.flags2, ((Composer)p1), ((int)(((Integer)p2))));
            }
        }
    }
}
