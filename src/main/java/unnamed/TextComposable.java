/*
 * A two-argument callback for Compose that stores a Modifier, a String and two ints. On invocation
 * it passes them, with the Composer and an int, to one of eight static functions picked by kind.
 * All eight calls share one argument order: modifier, startValue, text, the Composer, endValue,
 * then the invocation int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.ListItemsKt;
import net.galrevo.booking.compose.components.TextsKt;
import net.galrevo.booking.compose.components.datepicker.InvoiceNumberSectionKt;
import net.galrevo.booking.compose.components.embeddedVideoPlayer.EmbeddedVideoPlayerKt;

public final class TextComposable implements Function2 {
    /**
     * Last constructor parameter in both overloads. For example, kind 4 leads to
     * TextsKt.titleText, and kind 9 leads to captionText.
     */
    public final int kind;
    public final String text;
    public final Modifier modifier;
    /**
     * Passed second to every target, before the text.
     */
    public final int startValue;
    /**
     * Passed fifth, after the Composer rather than next to startValue; keep this order when adding
     * a case.
     */
    public final int endValue;

    /**
     * The two overloads differ only in whether the Modifier or the String comes first. Both store
     * the same fields, so either may be used.
     */
    public TextComposable(Modifier modifier, String str, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.text = str;
        this.startValue = i;
        this.endValue = i2;
    }

    public TextComposable(String str, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.text = str;
        this.modifier = modifier;
        this.startValue = i;
        this.endValue = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer, or the cast or unboxing
                // throws before the target runs. Every case performs the same casts.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Modifier modifier = this.modifier;
                int i = this.startValue;
                String str = this.text;
                int i2 = this.endValue;
                // The target's return value is returned unchanged; the other cases differ only in
                // the function called.
                return EmbeddedVideoPlayerKt.updateEmbeddedVideoPlayer(modifier, i, str, composer, i2, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Modifier modifier2 = this.modifier;
                int i3 = this.startValue;
                String str2 = this.text;
                int i4 = this.endValue;
                return InvoiceNumberSectionKt.renderInvoiceNumberSection(modifier2, i3, str2, composer2, i4, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                Modifier modifier3 = this.modifier;
                int i5 = this.startValue;
                String str3 = this.text;
                int i6 = this.endValue;
                // Cases 2 and 3 call two different ListItemsKt functions with identical arguments,
                // so only the kind tells them apart.
                return ListItemsKt.dateHeader2Content(modifier3, i5, str3, composer3, i6, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                Modifier modifier4 = this.modifier;
                int i7 = this.startValue;
                String str4 = this.text;
                int i8 = this.endValue;
                return ListItemsKt.dateHeaderContent(modifier4, i7, str4, composer4, i8, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                Modifier modifier5 = this.modifier;
                int i9 = this.startValue;
                String str5 = this.text;
                int i10 = this.endValue;
                return TextsKt.titleText(modifier5, i9, str5, composer5, i10, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                Modifier modifier6 = this.modifier;
                int i11 = this.startValue;
                String str6 = this.text;
                int i12 = this.endValue;
                return TextsKt.bodyText(modifier6, i11, str6, composer6, i12, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                Modifier modifier7 = this.modifier;
                int i13 = this.startValue;
                String str7 = this.text;
                int i14 = this.endValue;
                return TextsKt.labelText(modifier7, i13, str7, composer7, i14, intValue7);
            // Reached by 7 and by any other unlisted value, negative ones included.
            default:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                Modifier modifier8 = this.modifier;
                int i15 = this.startValue;
                String str8 = this.text;
                int i16 = this.endValue;
                return TextsKt.captionText(modifier8, i15, str8, composer8, i16, intValue8);
        }
    }
}
