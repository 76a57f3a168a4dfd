/*
 * A one-argument Kotlin function whose kind picks the target. Kind 0 passes callback, text and the
 * AmountFieldState argument to SearchBarDefaults.d, and any other kind passes them to
 * SearchBarKt.invokeOnTextChange.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.ui.SearchBarKt;

public final class SearchBarDelegate implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final String text;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SearchBarDefaults.d(this.callback, this.text, (AmountFieldState) obj);
            default:
                return SearchBarKt.invokeOnTextChange(this.callback, this.text, (AmountFieldState) obj);
        }
    }

    /**
     * Arguments come as kind, text and then callback, which is not the field order.
     */
    public SearchBarDelegate(int i, String str, Function1 function1) {
        this.kind = i;
        this.callback = function1;
        this.text = str;
    }
}
