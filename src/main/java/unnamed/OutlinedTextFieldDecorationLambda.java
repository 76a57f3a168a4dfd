/*
 * Captures the arguments of TextFieldDefaults.OutlinedTextFieldDecorationBox so that the call can
 * be rerun as a Compose Function2 on a given Composer. invoke ignores its int argument. It passes
 * instead the stored changed flags, adjusted through ComposeUtils.updateChangedFlags, together
 * with the default mask as stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextFieldDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldDecorationLambda extends Lambda implements Function2 {
    public final TextFieldDefaults receiver;
    public final String label;
    public final Function2 innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformationHolder interactionSource;
    public final InteractionsProvider colors;
    public final boolean isError;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 placeholder;
    public final Function2 prefix;
    public final Shape shape;
    public final TextStyleHolder2 contentPadding;
    public final PaddingValues modifier;
    public final Function2 supportingText;
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    /**
     * Each argument is forwarded in the position it arrives in, so reordering parameters would put
     * values into the wrong slots of OutlinedTextFieldDecorationBox. i, i2 and i3 become changed,
     * changed1 and defaultMask.
     */
    public OutlinedTextFieldDecorationLambda(TextFieldDefaults textFieldDefaults, String label, Function2 innerTextField,
            boolean enabled, boolean singleLine, VisualTransformationHolder interactionSource, InteractionsProvider colors,
            boolean isError, Function2 leadingIcon, Function2 trailingIcon, Function2 placeholder, Function2 prefix,
            Shape shape, TextStyleHolder2 contentPadding, PaddingValues modifier, Function2 supportingText,
            int i, int i2, int i3) {
        // An arity of 2 matches the (Composer, int) call shape of Function2.
        super(2);
        this.receiver = textFieldDefaults;
        this.label = label;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.isError = isError;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.prefix = prefix;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.supportingText = supportingText;
        this.changed = i;
        this.changed1 = i2;
        this.defaultMask = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException; the second is only
        // unboxed, and its value is unused.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on in the first flags word before adjustment, so a stored 6 becomes 7;
        // the second word is adjusted as stored.
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int changedFlags1 = ComposeUtils.updateChangedFlags(this.changed1);
        int defaults = this.defaultMask;
        this.receiver.OutlinedTextFieldDecorationBox(this.label, this.innerTextField, this.enabled, this.singleLine, this.interactionSource, this.colors, this.isError, this.leadingIcon, this.trailingIcon, this.placeholder, this.prefix, this.shape, this.contentPadding, this.modifier, this.supportingText, composer, changedFlags, changedFlags1, defaults);
        return Unit.a;
    }
}
