/*
 * Renders the content of an alert dialog as a composable lambda that Compose calls with a Composer
 * and a change-flags integer. The constructor captures the title, text and button slots, the
 * shape, the colors and the elevation. invoke hands them on to
 * AlertDialogKt.AlertDialogContent_4hvqGtA, adding a composable built from the dismiss button and
 * icon and a button color read from the dialog tokens. Trace events bracket the work only while a
 * trace is running.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.DialogTokens;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogImplContent implements Function2
{
    public final Function2 confirmButton;
    public final long containerColor;
    public final Function2 dismissButton;
    public final Function2 icon;
    public final Shape shape;
    public final Function2 text;
    public final float tonalElevation;
    public final Function2 title;
    public final long titleContentColor;
    public final long textContentColor;
    public final long buttonContentColor;
    
    public AlertDialogImplContent(final Function2 title, final Function2 text, final Function2 confirmButton, final Shape shape, final long containerColor, final float tonalElevation, final long titleContentColor, final long textContentColor, final long buttonContentColor, final Function2 dismissButton, final Function2 icon) {
        this.title = title;
        this.text = text;
        this.confirmButton = confirmButton;
        this.shape = shape;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.buttonContentColor = buttonContentColor;
        this.dismissButton = dismissButton;
        this.icon = icon;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int changed = ((Number)o2).intValue();
        // When the low two bits of changed equal 2 and the composer allows skipping, the earlier
        // output is kept by jumping to the group end instead of emitting the dialog again.
        if (!composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
            composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(527420759, changed, -1, "androidx.compose.material3.AlertDialogImpl.<anonymous> (AlertDialog.kt:266)");
            }
            // Remembering the lambda under a fixed key keeps one lambda instance across
            // recompositions rather than allocating a new one on each pass.
            final ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1367541877, true, new DialogContentLambda(this.dismissButton, this.icon, 1), composer, 54);
            // The action label color is resolved from DialogTokens through the current color
            // scheme on every pass, so it follows theme changes; the second argument is passed as
            // null.
            AlertDialogKt.AlertDialogContent_4hvqGtA(rememberComposableLambda, null, this.title, this.text, this.confirmButton, this.shape, this.containerColor, this.tonalElevation, ColorSchemeKt.getValue(DialogTokens.INSTANCE.getActionLabelTextColor(), composer, 6), this.titleContentColor, this.textContentColor, this.buttonContentColor, composer, 6, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
