/*
 * Static helpers that each build a message from their arguments and throw a single exception, plus
 * an instance that serves four callback interfaces by delegation. The message builders append with
 * StringBuilder or string concatenation, so null arguments appear as the text null. The kind field
 * matters only to updateView, where it chooses which MultiViewUpdateListener method handles the
 * animator update; test, apply and onFailure ignore it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;

import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;

import java.io.IOException;

import net.galrevo.booking.ui.view.activities.LoginRegisterActivity;

public final class ExceptionThrower implements Condition, FailureListener, Mapper2, AnimatedViewUpdater {
    public final int kind;
    public ExceptionThrower(int kind) {
        this.kind = kind;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }
    /**
     * Arguments are appended out of parameter order as prefix, part1, obj2, number, obj1, so
     * prefix "a=" with 1, "/", 2, "!" gives "a=1/2!".
     */
    public static void throwIllegalArgumentWithParts(int part1, int number, Object obj2, Object obj1, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(part1).append(obj2).append(number).append(obj1).toString());
    }

    public static void throwSourceSubfieldNull(int subfieldIndex, Object subfield) {
        throw new IllegalStateException("Source subfield " + subfieldIndex + " is present but null: " + subfield);
    }

    /**
     * The int is appended as a char, not as digits, so a code of 41 ends the message with ')'.
     */
    public static void throwIllegalArgumentWithChar(int code, String message, Object part1, Object part2, Object part3) {
        throw new IllegalArgumentException(new StringBuilder(message).append(part1).append(part2).append(part3).append((char) code).toString());
    }

    /**
     * The leading empty string forces string concatenation, so name and desc are joined with no
     * separator. Because IOException is checked, callers must handle or declare it.
     */
    public static void throwIOException(Object name, Object desc) throws IOException {
        throw new IOException("" + name + desc);
    }

    public static void throwIllegalStateWithPrefix(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwParseErrorWithParen(Object first, String prefix, Object second, Object third) {
        // Always ends the message with ')' after the three values, so prefix "x(" with 1, 2, 3
        // gives "x(123)".
        throw new ParseError(new StringBuilder(prefix).append(first).append(second).append(third).append(')').toString());
    }

    public static void throwIllegalStateWithParts(Object first, String prefix, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwIllegalArgumentWithDouble(String prefix, double value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwNumberFormatWithParts(String prefix, Object obj2, Object obj1) {
        throw new NumberFormatException(new StringBuilder(prefix).append(obj2).append(obj1).toString());
    }

    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * A format that does not match args makes String.format throw an IllegalFormatException,
     * itself an IllegalArgumentException, before this one is built.
     */
    public static void throwIllegalArgumentFormatted(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    /**
     * Appends to the caller's builder, so that builder is left holding the full message.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object value) {
        throw new IllegalStateException(builder.append(value).toString());
    }

    public static void throwIllegalArgumentConcat(Object first, Object second) {
        throw new IllegalArgumentException(("" + first + second).toString());
    }

    public static void throwParseErrorFromBuilder(Object value, String prefix) {
        throw new ParseError(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentFromBuilder(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwParseErrorWithPrefix(Object value, String prefix) {
        throw new ParseError(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public boolean test() {
        return LayoutNodeSubcompositionsState.a();
    }

    @Override
    public Object apply(Object obj) {
        return ProtoEncoderDoNotUse.encode((ClientEventExtension) obj);
    }

    @Override
    public void updateView(ValueAnimator valueAnimator, View view) {
        // Kinds 22, 23 and 24 pick methods d, a and b; every other kind falls through to c.
        switch (this.kind) {
            case 22:
                MultiViewUpdateListener.d(valueAnimator, view);
                break;
            case 23:
                MultiViewUpdateListener.a(valueAnimator, view);
                break;
            case 24:
                MultiViewUpdateListener.b(valueAnimator, view);
                break;
            default:
                MultiViewUpdateListener.c(valueAnimator, view);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Hands the exception to LoginRegisterActivity.ignoreSmsError.
        LoginRegisterActivity.ignoreSmsError(e);
    }
}
