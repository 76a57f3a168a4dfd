/*
 * Two roles share this class. Static helpers each build a message and throw one specific
 * exception, so a call to any of them never returns normally. An int kind steers two interface
 * callbacks: notifyListener maps kinds 1 to 4 to transition callbacks, and create maps kinds 8 and
 * 9 to TransportRegistrar factories. apply and onApplyWindowInsets ignore kind.
 */
package unnamed;

import android.view.View;

import com.google.common.base.VerifyException;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yalantis.ucrop.UCropActivity;

import java.util.NoSuchElementException;

public final class FailureThrower implements TransitionNotifier, Mapper2, Factory, OnApplyWindowInsetsListener, PayloadTransformer {

    /**
     * Values outside a method's listed cases fall to that method's default branch: resume in
     * notifyListener and TransportRegistrar.a in create.
     */
    public final int kind;

    public FailureThrower(int kind) {
        this.kind = kind;
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    /**
     * value is cast to char, so (65, 3) gives "Failed writing A at index 3".
     */
    public static void throwIndexOutOfBounds(int value, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) value + " at index " + index);
    }

    public static void throwIllegalArgument(int a, int b, Object p1, Object p2, Object p3) {
        // The message joins p1, p2, a, p3, b in that order, not in parameter order. Example: (5,
        // 9, "x=", "", " y=") gives "x=5 y=9".
        throw new IllegalArgumentException("" + p1 + p2 + a + p3 + b);
    }

    public static void throwIllegalArgumentBuilder(int value, StringBuilder sb) {
        // Appends to the caller's builder before throwing, so that builder is left modified.
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwUtf8LengthOverflow(long length) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }

    public static void throwUnsupported(Object obj, String message) {
        // message comes first and obj is appended after it.
        throw new UnsupportedOperationException(new StringBuilder(message).append(obj).toString());
    }

    public static void throwIllegalArgumentThree(Object a, String message, Object b, Object c) {
        // message is the prefix, followed by a, b and c.
        throw new IllegalArgumentException(new StringBuilder(message).append(a).append(b).append(c).toString());
    }

    public static void throwIllegalArgumentFive(Object a, String message, Object b, Object c, Object d, Object e) {
        throw new IllegalArgumentException(new StringBuilder(message).append(a).append(b).append(c).append(d).append(e).toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalState(String message, Object a, Object b) {
        throw new IllegalStateException(new StringBuilder(message).append(a).append(b).toString());
    }

    /**
     * Mutates the caller's builder by appending key then value, and uses it as the message.
     */
    public static void throwIllegalArgumentPair(StringBuilder prefix, Object key, Object value) {
        prefix.append(key);
        prefix.append(value);
        throw new IllegalArgumentException(prefix.toString());
    }

    public static void throwIllegalStateCause(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void throwNoSuchElementEmpty() {
        throw new NoSuchElementException();
    }

    public static void throwVerify(String message) {
        throw new VerifyException(message);
    }

    public static void throwIllegalArgumentMessage(String prefix, Object a, Object b) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(a).append(b).toString());
    }

    public static void throwQuirkError() {
        throw new HttpException2(11);
    }

    // ── Dispatch ─────────────────────────────────────────────────────────────

    @Override
    public void notifyListener(TransitionListener listener, androidx.transition.Transition transition, boolean z) {
        // kind 1 calls start and 2 calls end, each forwarding z. kind 3 calls cancel and 4 pause.
        // Any other value, including 0, calls resume; z is used only by start and end.
        switch (kind) {
            case 1  -> listener.onTransitionStart(transition, z);
            case 2  -> listener.onTransitionEnd(transition, z);
            case 3  -> listener.onTransitionCancel(transition);
            case 4  -> listener.onTransitionPause(transition);
            default -> listener.onTransitionResume(transition);
        }
    }

    @Override
    public Object apply(Object s) {
        // Returns the same object after a cast check; anything that is not a byte[] throws
        // ClassCastException.
        return (byte[]) s;
    }

    @Override
    public Object create(ServiceLocator container) {
        // The container must be a CaptureRuntime. kind 8 uses TransportRegistrar.c, 9 uses .b and
        // any other value .a.
        CaptureRuntime runtime = (CaptureRuntime) container;
        return switch (kind) {
            case 8  -> TransportRegistrar.c(runtime);
            case 9  -> TransportRegistrar.b(runtime);
            default -> TransportRegistrar.a(runtime);
        };
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        // Delegates to UCropActivity for every kind.
        return UCropActivity.h(view, insets);
    }
}
