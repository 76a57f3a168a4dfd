/*
 * Packs the arguments for one of three composable text renderers into a two-argument function
 * taking a composer and an Integer flag value. invoke forwards the stored modifier, text, color
 * and three ints, in the same order, to the renderer picked by variant, together with the composer
 * and flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.list.presentation.components.ChequeStatusCardsKt;
import net.galrevo.booking.compose.components.TextsKt;

public final class ComposeCallLambda implements Function2 {
    public final int variant;
    public final long color;
    public final int first;
    public final Modifier second;
    public final int mode;
    public final String text;
    public final int third;

    /**
     * Always builds variant 0, the status card item; its parameter order differs from the other
     * constructor.
     */
    public ComposeCallLambda(int first, int mode, int third, long color, Modifier second, String text) {
        this.variant = 0;
        this.text = text;
        this.first = first;
        this.color = color;
        this.second = second;
        this.mode = mode;
        this.third = third;
    }

    public ComposeCallLambda(Modifier modifier2, String str, long j, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.second = modifier2;
        this.text = str;
        this.color = j;
        this.first = i;
        this.mode = i2;
        this.third = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) obj;
                // Unboxing the second argument means a null flag value throws
                // NullPointerException.
                int intValue = (Integer) obj2;
                return ChequeStatusCardsKt.invokeStatusCardItemLambda(this.second, this.text, this.color, this.first, this.mode, this.third, composer, intValue);
            }
            case 1: {
                ComposerHandle composer2 = (ComposerHandle) obj;
                int intValue2 = (Integer) obj2;
                return TextsKt.invokeStyledTextLambda(this.second, this.text, this.color, this.first, this.mode, this.third, composer2, intValue2);
            }
            // Variants other than 0 and 1 all render through invokeTextLambda.
            default: {
                ComposerHandle composer3 = (ComposerHandle) obj;
                int intValue3 = (Integer) obj2;
                return TextsKt.invokeTextLambda(this.second, this.text, this.color, this.first, this.mode, this.third, composer3, intValue3);
            }
        }
    }
}
