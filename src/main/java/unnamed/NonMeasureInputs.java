/*
 * Immutable holder that bundles a text field state, its text style and three flags (single line,
 * soft wrap, phone keyboard type), with a toString that prints all five fields.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class NonMeasureInputs {
    /**
     * Shared CallbackHost created once at class load; it doesn't depend on the fields of any
     * instance.
     */
    public static final CallbackHost callbackHost = new CallbackHost(22);
    public final TransformedTextFieldState textFieldState;
    public final ContentTextStyle textStyle;
    public final boolean singleLine;
    public final boolean softWrap;
    public final boolean isKeyboardTypePhone;

    /**
     * z, z2 and z3 are singleLine, softWrap and isKeyboardTypePhone, in that order.
     */
    public NonMeasureInputs(TransformedTextFieldState transformedTextFieldState, ContentTextStyle textStyle, boolean z, boolean z2, boolean z3) {
        this.singleLine = z;
        this.softWrap = z2;
        this.isKeyboardTypePhone = z3;
        this.textFieldState = transformedTextFieldState;
        this.textStyle = textStyle;
    }

    @Override
    public final String toString() {
        return "NonMeasureInputs(textFieldState=" + this.textFieldState + ", textStyle=" + this.textStyle + ", singleLine=" + this.singleLine + ", softWrap=" + this.softWrap + ", isKeyboardTypePhone=" + this.isKeyboardTypePhone + ')';
    }
}
