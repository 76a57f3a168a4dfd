/*
 * Replays one call of a secure text field composable. The constructor captures every argument, and
 * invoke, given a Composer and an int, passes them back unchanged and in the same order. The
 * variant picks SecureTextFieldKt.b for 0 and SecureTextFieldKt.a for any other value, both with
 * the same argument list. Nothing is computed in between, so the captured values are used exactly
 * as supplied.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.TextFieldColors;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SecureTextFieldLambda implements Function2 {
    public final int variant;
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final AlignmentState label;
    public final Function3 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Function2 hint;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    /**
     * An ordinary captured argument, placed between visualTransformation and obscuringChar in both
     * calls and separate from the four change masks.
     */
    public final int flags;
    public final char obscuringChar;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final Function2 keyboardActionHandler;
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final InteractionSource scrollState;
    /**
     * Four change masks saved at capture time and passed through untouched; unlike the int given
     * to invoke, they are not recomputed per call.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;

    /**
     * Parameter order matches the argument order of both calls in invoke, except that variant
     * comes last here and is not forwarded. Adding a parameter means adding it at the same
     * position in the constructor, the fields and both calls.
     */
    public SecureTextFieldLambda(
            final TextFieldState state,
            final Modifier modifier,
            final boolean enabled,
            final TextStyle textStyle,
            final AlignmentState label,
            final Function3 placeholder,
            final Function2 leadingIcon,
            final Function2 trailingIcon,
            final Function2 prefix,
            final Function2 suffix,
            final Function2 supportingText,
            final Function2 hint,
            final boolean isError,
            final VisualTransformation visualTransformation,
            final int flags,
            final char obscuringChar,
            final KeyboardOptions keyboardOptions,
            final KeyboardActions keyboardActions,
            final Function2 keyboardActionHandler,
            final Shape shape,
            final TextFieldColors colors,
            final PaddingValues contentPadding,
            final InteractionSource scrollState,
            final int changedFlags1,
            final int changedFlags2,
            final int changedFlags3,
            final int changedFlags4,
            final int variant
    ) {
        // Variant is stored first, but the order of these assignments has no effect, since none of
        // them reads another field.
        this.variant = variant;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.hint = hint;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.flags = flags;
        this.obscuringChar = obscuringChar;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.scrollState = scrollState;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // obj must be a Composer and obj2 an Integer: the unboxing cast throws ClassCastException
        // for any other Number type and NullPointerException for null.
        int variant = this.variant;
        int n;
        Composer composer;
        switch (variant) {
            case 0:
                composer = (Composer) obj;
                n = (Integer) obj2;
                // Returns whatever b returns rather than Unit, so the result type depends on that
                // function.
                return SecureTextFieldKt.b(state, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, hint, isError, visualTransformation, flags, obscuringChar, keyboardOptions, keyboardActions, keyboardActionHandler, shape, colors, contentPadding, scrollState, changedFlags1, changedFlags2, changedFlags3, changedFlags4, composer, n);
            default:
                composer = (Composer) obj;
                n = (Integer) obj2;
                // Mirrors the branch above with a in place of b; any change to the argument list
                // must be made in both.
                return SecureTextFieldKt.a(state, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, hint, isError, visualTransformation, flags, obscuringChar, keyboardOptions, keyboardActions, keyboardActionHandler, shape, colors, contentPadding, scrollState, changedFlags1, changedFlags2, changedFlags3, changedFlags4, composer, n);
        }
    }
}
