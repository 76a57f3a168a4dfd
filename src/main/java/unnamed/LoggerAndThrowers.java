/*
 * Groups static helpers that build a message from their arguments and throw a chosen exception
 * type, alongside instance methods for several small callback interfaces. Each helper joins its
 * pieces in a fixed order, which is not always the parameter order: value is declared first but
 * appended after prefix. Of the instance methods, only apply reads kind. register and accept do
 * nothing, toLinear forwards to Rgb.f, and test forwards to Predicate.j.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.core.util.Predicate;

import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;

public final class LoggerAndThrowers implements SupplierRegistrar, Predicate, EventSink, WindowInsetsListener, TransferFunction {
    /**
     * Read only by apply, where 20 makes it return its input unchanged.
     */
    public final int kind;

    /**
     * The options are ignored; this constructor always sets kind 14, which sends apply to its
     * default branch.
     */
    public LoggerAndThrowers(LoggerOptions options) {
        this.kind = 14;
    }

    public static void throwIllegalArgument(Object value, String prefix, Object first, Object second) {
        // The message is prefix, value, first, second; ("x", "bad ", 1, 2) gives "bad x12".
        String message = new StringBuilder(prefix).append(value).append(first).append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwNoSuchElement(String prefix, Object first, Object second) {
        throw new NoSuchElementException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwMessageException(Object value, String prefix, Object first, Object second) {
        // Same order as throwIllegalArgument, with a closing ')' appended after the parts.
        throw new MessageException(new StringBuilder(prefix).append(value).append(first).append(second).append(')').toString());
    }

    public static void throwHttpException(String prefix, Object first, Object second) {
        throw new HttpException2(new StringBuilder(prefix).append(first).append(second).toString(), 3);
    }

    public static void throwEmptyCoercionRange(int maximum, int minimum) {
        // maximum comes before minimum; (2, 5) reports that maximum 2 is less than minimum 5.
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + '.');
    }

    public static void throwContentLengthMismatch(int streamLength, long contentLength) throws IOException {
        // streamLength is declared first but printed second, after contentLength.
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    public static void throwIllegalArgumentWithNumber(int number, Object first, Object second) {
        // Starting from "" makes the pieces join as text; (3, 1, 2) gives "123".
        throw new IllegalArgumentException("" + first + second + number);
    }

    public static void throwIllegalStateWithNumber(int number, String prefix) {
        String message = new StringBuilder(prefix).append(number).toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * Appends to the caller's builder, so that builder keeps the index text afterwards.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalState(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalArgumentWithChar(Object value, String prefix, int character) {
        // The int is cast to char, so 65 appends 'A' rather than "65".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append((char) character).toString());
    }

    public static void throwIllegalState(Object value, String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWithFloats(String prefix, float first, Object second, float third, Object fourth) {
        // The floats print in Java's float form; 1.5f appears as "1.5".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwIllegalState(String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    /**
     * Appends to the caller's builder before throwing, so that builder is left changed.
     */
    public static void throwIllegalArgument(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentOf(Object value) {
        throw new IllegalArgumentException(String.valueOf(value));
    }

    public static void throwIllegalStateOf(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateOf(Object value, String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(value).append(first).append(second).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateOf(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString().toString();
        throw new IllegalStateException(message);
    }

    @Override // unnamed.TransferFunction
    public double toLinear(double d) {
        return Rgb.f(d);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 20:
                return obj;
            default:
                List list = (List) obj;
                return null;
        }
    }

    @Override // unnamed.EventSink
    public void accept(SinkEvent event) {
    }

    @Override // unnamed.SupplierRegistrar
    public void register(ValueSupplier supplier) {
    }

    @Override
    public boolean test(Object obj) {
        return Predicate.j(obj);
    }

    public LoggerAndThrowers(int i) {
        this.kind = i;
    }
}
