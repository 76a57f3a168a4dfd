/*
 * Immutable holder for a dismiss callback, a Modifier, a DialogStyle and a two-argument content
 * function. The constructor takes onDismiss first and content last, not in field declaration
 * order.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotConfig {
    public final Function2 content;
    public final Modifier modifier;
    public final DialogStyle style;
    public final Function0 onDismiss;

    public ComposeSlotConfig(Function0 onDismiss, Modifier modifier, DialogStyle style, Function2 content) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.style = style;
        this.content = content;
    }
}
