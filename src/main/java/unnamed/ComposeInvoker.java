/*
 * Holds the arguments of one of three composable calls as a Function2 that the Compose runtime
 * invokes with a Composer and an int. Kind 0 calls DatePickerDefaults.c and kind 1 calls
 * DateRangePickerDefaults.a, each taking the target as the defaults instance. Any other kind
 * renders the target as an AnnotatedString through TextsKt. The first constructor fixes kind to 2
 * for the text case, while the second accepts any target and kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.TextsKt;

public final class ComposeInvoker implements Function2 {
    public final int kind;
    public final Object target;
    public final int count;
    public final Modifier modifier;
    public final long offset;
    public final int flags;
    public final int mask;

    /**
     * Always sets kind 2, so invoke takes the default branch and the target is guaranteed to be an
     * AnnotatedString.
     */
    public ComposeInvoker(Modifier modifier, AnnotatedString target, long offset, int count, int flags, int mask) {
        this.kind = 2;
        this.modifier = modifier;
        this.target = target;
        this.offset = offset;
        this.count = count;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0: {
                return DatePickerDefaults.c(((DatePickerDefaults)this.target), this.count, this.modifier, this.offset, this.flags, this.mask, ((Composer)p1), ((int)(((Integer)p2))));
            }
            case 1: {
                return DateRangePickerDefaults.a(((DateRangePickerDefaults)this.target), this.count, this.modifier, this.offset, this.flags, this.mask, ((Composer)p1), ((int)(((Integer)p2))));
            }
            default: {
                // The argument order differs from the picker branches: target comes second, and
                // count comes after offset.
                return TextsKt.renderAnnotatedText(this.modifier, ((AnnotatedString)this.target), this.offset, this.count, this.flags, this.mask, ((Composer)p1), ((int)(((Integer)p2))));
            }
        }
    }

    /**
     * The target's type must match kind; a mismatch surfaces only as a ClassCastException when
     * invoke runs.
     */
    public ComposeInvoker(Object target, int count, Modifier modifier, long offset, int flags, int mask, int kind) {
        this.kind = kind;
        this.target = target;
        this.count = count;
        this.modifier = modifier;
        this.offset = offset;
        this.flags = flags;
        this.mask = mask;
    }
}
