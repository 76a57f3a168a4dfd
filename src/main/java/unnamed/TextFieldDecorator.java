/*
 * Captured call of a Material3 text-field defaults helper. The constructor stores a defaults
 * object and the decoration arguments, and invoke forwards them with the Composer and Integer it
 * receives. Kind 0 targets OutlinedTextFieldDefaults.c and any other kind TextFieldDefaults.a,
 * both with the same argument list.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;

import kotlin.jvm.functions.Function2;

public final class TextFieldDecorator implements Function2 {
    public final InteractionsProvider interactionSource;
    public final Modifier shape;
    public final TextFieldColors colors;
    public final Shape contentPadding;
    public final float leadingIconPadding;
    public final float trailingIconPadding;
    public final int changedFlags;
    public final int changedFlags2;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * Must be an OutlinedTextFieldDefaults when kind is 0 and a TextFieldDefaults otherwise, or
     * invoke fails with ClassCastException.
     */
    public final Object defaults;
    public final int kind;

    public TextFieldDecorator(final Object defaults, final boolean enabled, final boolean readOnly, final InteractionsProvider interactionSource, final Modifier shape, final TextFieldColors colors, final Shape contentPadding, final float leadingIconPadding, final float trailingIconPadding, final int changedFlags, final int changedFlags2, final int kind) {
        this.kind = kind;
        this.defaults = defaults;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.leadingIconPadding = leadingIconPadding;
        this.trailingIconPadding = trailingIconPadding;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * o must be the Composer and o2 a non-null Integer, which is unboxed as the last argument. The
     * two stored change-flag words go through as stored, with no bits altered, unlike the flag
     * handling in some other captured calls.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Object defaults = this.defaults;
        switch (kind) {
            case 0:
                // Returns the helper's result unchanged.
                return OutlinedTextFieldDefaults.c((OutlinedTextFieldDefaults) defaults, this.enabled, this.readOnly, this.interactionSource, this.shape, this.colors, this.contentPadding, this.leadingIconPadding, this.trailingIconPadding, this.changedFlags, this.changedFlags2, (Composer) o, (int) (Integer) o2);
            default:
                return TextFieldDefaults.a((TextFieldDefaults) defaults, this.enabled, this.readOnly, this.interactionSource, this.shape, this.colors, this.contentPadding, this.leadingIconPadding, this.trailingIconPadding, this.changedFlags, this.changedFlags2, (Composer) o, (int) (Integer) o2);
        }
    }
}
