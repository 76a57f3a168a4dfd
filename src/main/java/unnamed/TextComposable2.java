/*
 * Function2 that re-runs one of five text composables with the stored modifier, text, color and
 * start and end values, passing along the composer and change flags it receives. index picks the
 * composable: 0 title, 1 body, 2 label, 3 caption, and any other value hint. The composable's
 * result is returned as is.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.TextsKt;

public final class TextComposable2 implements Function2 {
    public final int index;
    public final Modifier state;
    public final AnnotatedString text;
    /**
     * Packed color value, passed through without change.
     */
    public final long color;
    public final int start;
    public final int end;

    /**
     * The last argument becomes index; the others fill the fields in declaration order.
     */
    public TextComposable2(Modifier state, AnnotatedString text, long color, int start, int end, int i) {
        this.index = i;
        this.state = state;
        this.text = text;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (index) {
            case 0:
                return TextsKt.restartTitleText(
                        this.state, this.text, this.color, this.start, this.end, (AbstractComposable) composer, ((Integer) changed).intValue()
                );
            case 1:
                return TextsKt.restartBodyText(
                        this.state, this.text, this.color, this.start, this.end, (AbstractComposable) composer, ((Integer) changed).intValue()
                );
            case 2:
                return TextsKt.restartLabelText(
                        this.state, this.text, this.color, this.start, this.end, (AbstractComposable) composer, ((Integer) changed).intValue()
                );
            case 3:
                return TextsKt.restartCaptionText(
                        this.state, this.text, this.color, this.start, this.end, (AbstractComposable) composer, ((Integer) changed).intValue()
                );
            default:
                return TextsKt.restartHintText(
                        this.state, this.text, this.color, this.start, this.end, (AbstractComposable) composer, ((Integer) changed).intValue()
                );
        }
    }
}
