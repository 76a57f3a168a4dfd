/*
 * Wraps a content colour, a text style, an inner content function and a change mask into a
 * two-argument function that takes a Composer and an Integer. It forwards everything to one of two
 * rendering functions, chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    public final int kind;

    public final long contentColor;
    public final TextStyle textStyle;
    public final Function2 content;
    public final int changed;

    public ComposeLambdaAdapter(long contentColor, TextStyle textStyle, Function2 content, int changed, int kind) {
        this.kind = kind;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be an Integer, and a null here would throw
                // NullPointerException on unboxing.
                intValue = (Integer) obj2;
                return ProvideContentColorTextStyleKt.a(this.contentColor, this.textStyle, this.content, this.changed, composer, intValue);
            // Only kind 0 takes the branch above; kind 1 and every other value share the
            // TextFieldImplKt call, so an unexpected kind still renders instead of throwing.
            case 1:
            default:
                Composer composer2 = (Composer) obj;
                intValue = (Integer) obj2;
                return TextFieldImplKt.e(this.contentColor, this.textStyle, this.content, this.changed, composer2, intValue);
        }
    }
}
