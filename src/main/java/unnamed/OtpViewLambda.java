/*
 * Captured call of OtpViewKt.OtpView_NTaoXZo. The constructor stores every argument of one call,
 * and invoke replays them against the Composer it is given. The Integer second argument is read
 * but not used, and only the first group of change flags is altered before the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.text.KeyboardOptions;

import com.mukeshsolanki.OtpViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OtpViewLambda extends Lambda implements Function2 {
    public final Modifier textStyle;
    public final String value;
    public final long textColor;
    public final long containerColor;
    public final long borderColor;
    public final float borderWidth;
    public final int maxLength;
    public final int minLength;
    public final boolean isEnabled;
    public final boolean isError;
    public final String hint;
    public final KeyboardOptions keyboardOptions;
    public final Function1 onValueChange;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public OtpViewLambda(Modifier textStyle, String value, long textColor, long containerColor, long borderColor,
            float borderWidth, int maxLength, int minLength, boolean isEnabled, boolean isError, String hint,
            KeyboardOptions keyboardOptions, Function1 onValueChange, int changedFlags, int changedFlags2,
            int changedFlags3) {
        // Declares arity 2, matching invoke's Composer and Integer arguments.
        super(2);
        this.textStyle = textStyle;
        this.value = value;
        this.textColor = textColor;
        this.containerColor = containerColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.maxLength = maxLength;
        this.minLength = minLength;
        this.isEnabled = isEnabled;
        this.isError = isError;
        this.hint = hint;
        this.keyboardOptions = keyboardOptions;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Unboxing still requires p1 to be a non-null Number, but its value is discarded.
        final Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Sets the lowest bit and keeps the others, so 6 becomes 7 and 7 stays 7; the second and
        // third flag words are passed unchanged.
        final int flags = changedFlags | 1;
        // Arguments go in constructor order, with the Composer inserted before the three flag
        // words.
        OtpViewKt.OtpView_NTaoXZo(textStyle, value, textColor, containerColor, borderColor, borderWidth, maxLength,
                minLength, isEnabled, isError, hint, keyboardOptions, onValueChange, composer, flags, changedFlags2,
                changedFlags3);
        // The result is always Unit, whatever the composable does.
        return Unit.INSTANCE;
    }

}
