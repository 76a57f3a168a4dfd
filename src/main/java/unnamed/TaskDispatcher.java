/*
 * A single class whose kind field selects the behaviour of several small callback interfaces:
 * capture-result matching, value mapping and window-inset handling, each of which switches on
 * kind. Static helpers either cast an object to a platform type or throw a specific exception with
 * a message built by concatenation, so callers can raise each error with one call.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.view.View;
import android.window.OnBackInvokedDispatcher;

import androidx.core.view.WindowInsetsCompat;

import java.io.EOFException;
import java.util.ConcurrentModificationException;
import java.util.List;

import net.galrevo.booking.ui.view.activities.BaseActivity;

public final class TaskDispatcher implements CaptureResultMatcher, OnApplyWindowInsetsListener, WindowInsetsListener, ValueMapper {
    /**
     * Chosen at construction. Only 6 and 24 to 27 have their own branches; any other value takes
     * each method's default branch.
     */
    public final int kind;

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    /**
     * An unchecked cast that throws ClassCastException if the object is not an
     * ImageDecoder.Source.
     */
    public static ImageDecoder.Source asImageDecoderSource(Object obj) {
        return (ImageDecoder.Source) obj;
    }

    public static CaptureRequest.Key flashStrengthLevelKey() {
        return CaptureRequest.FLASH_STRENGTH_LEVEL;
    }

    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIndexOutOfBounds(int i, int i2, Object obj) {
        // The message joins i, obj and i2 in that order, so obj acts as the separator. For
        // example, 5, " > ", 3 gives "5 > 3".
        throw new IndexOutOfBoundsException(new StringBuilder().append(i).append(obj).append(i2).toString());
    }

    public static void throwParseError(int i, String str) throws ParseFailureException {
        // Appends the number to the prefix, so "bad digit at " and 4 give "bad digit at 4".
        String sb = new StringBuilder(str).append(i).toString();
        throw new ParseFailureException(sb);
    }

    public static void throwIllegalArgumentWithChar(int i, String str, Object obj, Object obj2, Object obj3) {
        // Appends the three objects, then i as a character, so i = 65 ends the message with 'A'.
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append((char) i).toString());
    }

    public static void throwEofLimitExceeded(long j, Object obj) throws EOFException {
        // The message reports the limit and content, then adds a trailing ellipsis, for example
        // "\n not found: limit=8 content=abc…".
        String str = "\\n not found: limit=" + j + " content=" + obj + "\u2026";
        throw new EOFException(str);
    }

    public static void throwAssertionError(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwIllegalStateWithQuote(Object obj, String str) {
        // Adds a closing single quote after the value, so "unknown '" and "x" give "unknown 'x'".
        throw new IllegalStateException(new StringBuilder(str).append(obj).append('\'').toString().toString());
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwEof() throws EOFException {
        throw new EOFException();
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString().toString();
        throw new IllegalStateException(sb);
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwNumberFormat(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new NumberFormatException(sb);
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(sb);
    }

    @Override
    public final boolean matchesCaptureResult(TotalCaptureResult totalCaptureResult) {
        // Kind 27 passes false as the flag and every other kind passes true; the total result is
        // forwarded unchanged.
        switch (this.kind) {
            case 27:
                return androidx.camera.camera2.internal.m.b(totalCaptureResult, false);
            default:
                return androidx.camera.camera2.internal.m.b(totalCaptureResult, true);
        }
    }

    @Override
    public final Object apply(Object obj) {
        Object obj2;
        switch (this.kind) {
            // The cast still throws ClassCastException for a non-null value of the wrong type,
            // even though the value itself is ignored.
            case 24: {
                Void ignored = (Void) obj;
                obj2 = Boolean.TRUE;
                break;
            }
            case 25: {
                // Kind 25 checks the input type and maps it to null.
                TotalCaptureResult ignored = (TotalCaptureResult) obj;
                obj2 = null;
                break;
            }
            case 26:
                // Kind 26 reports whether any element is TRUE, so [FALSE, TRUE] gives TRUE while
                // an empty list or one with only FALSE gives FALSE.
                obj2 = Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
                break;
            default: {
                // Kinds other than 24 to 26, including 27, map a capture result to FALSE.
                TotalCaptureResult ignored = (TotalCaptureResult) obj;
                obj2 = Boolean.FALSE;
                break;
            }
        }
        return obj2;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat zVar) {
        // Kind 6 applies the plain display-cutout insets; every other kind applies the variant for
        // the floating action button.
        switch (this.kind) {
            case 6:
                return BaseActivity.applyDisplayCutoutsInsets(view, zVar);
            default:
                return BaseActivity.applyDisplayCutoutsForFabInsets(view, zVar);
        }
    }
}
