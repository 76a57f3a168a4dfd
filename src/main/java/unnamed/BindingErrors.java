/*
 * Gathers small, unrelated behaviours in one class whose instances are told apart by an int kind.
 * Static helpers return Android color-space constants or the SoC model, cast session objects, or
 * throw an exception, most with a message built by appending values. The instance side implements
 * several interfaces: transferFunction picks a curve by kind and getComponents asks a registrar
 * for its list. create builds an EntryPublisher over a set read from a locator and one holder
 * shared by all callers.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.os.Build;
import android.view.ScrollCaptureSession;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;
import java.util.Set;

public final class BindingErrors implements RegistrarProcessor, TransferFunction, Cancellable, CancellableTask, Factory {
    public final int kind;

    public BindingErrors(int kind) {
        this.kind = kind;
    }

    public static ColorSpace.Named getHlgColorSpace() {
        return ColorSpace.Named.BT2020_HLG;
    }

    public static ScrollCaptureSession android_view_ScrollCaptureSession_asScrollCaptureSession(Object session) {
        return (android.view.ScrollCaptureSession) session;
    }

    public static ContentCaptureSession android_view_contentcapture_ContentCaptureSession_asContentCaptureSession(Object session) {
        return (android.view.contentcapture.ContentCaptureSession) session;
    }

    public static String getSocModel() {
        return Build.SOC_MODEL;
    }

    /**
     * Appends the index to the message, so the message "bad slot " with index 3 gives the text bad
     * slot 3.
     */
    public static void throwIndexedIllegalState(int index, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(index).toString());
    }

    public static void throwIllegalState(Object value) {
        throw new IllegalStateException(value.toString());
    }

    /**
     * Like the other throw helpers, this never returns normally, although its signature is void.
     */
    public static void throwAssertion(Object value, String message) {
        message = new StringBuilder(message).append(value).toString();
        throw new AssertionError(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentFloat(String message, float number, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(message).append(number).append(suffix).toString());
    }

    /**
     * Joins message, first and second in that order; for example, "a", 1 and 2 give a12.
     */
    public static void throwIllegalStateMulti(String message, Object first, Object second) {
        second = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalStateException(second.toString());
    }

    public static ColorSpace.Named getBt2020PqColorSpace() {
        return ColorSpace.Named.BT2020_PQ;
    }

    public static void throwIllegalArgument(Object value, String message) {
        message = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwJsonIOException(Object value, String message) {
        message = new StringBuilder(message).append(value.toString()).toString();
        throw new JsonIOException(message, 7);
    }

    @Override
    public final double transferFunction(double value) {
        // kind selects which transfer curve is applied
        switch (this.kind) {
            // Kinds 11 and 12 give the same five parameters to absRcpResponse and absResponse
            // respectively, so changing a parameter in one case without the other makes the two
            // kinds disagree.
            case 11:
                return ColorSpaceKt.absRcpResponse(value, 0.9478672985781991, 0.05213270142180095, 0.07739938080495357,
                        0.04045, 2.4);
            case 12:
                return ColorSpaceKt.absResponse(value, 0.9478672985781991, 0.05213270142180095, 0.07739938080495357,
                        0.04045, 2.4);
            case 13:
                return TransferCurves.encodePrimary(TransferCurves.primaryParameters, value);
            case 14:
                return TransferCurves.decodePrimary(TransferCurves.primaryParameters, value);
            case 15:
                return TransferCurves.encodeSecondary(TransferCurves.secondaryParameters, value);
            // Every kind outside 11 to 15, 0 included, ends up in decodeSecondary.
            default:
                return TransferCurves.decodeSecondary(TransferCurves.secondaryParameters, value);
        }
    }

    @Override
    public final List getComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Object create(ServiceLocator locator) {
        // Reads the set bound to LibraryEntry from the locator, which must be a CaptureRuntime or
        // the cast throws ClassCastException.
        QualifiedKey qualified = QualifiedKey.of(LibraryEntry.class);
        Set entries = ((CaptureRuntime) locator).getSet(qualified);
        SharedHashSetHolder holder = SharedHashSetHolder.instance;
        // Double-checked locking: the first check skips the lock once the volatile instance
        // exists. The second check, inside the lock, stops two threads from each creating a
        // holder, so every publisher shares one holder.
        if (holder == null) {
            synchronized (SharedHashSetHolder.class) {
                holder = SharedHashSetHolder.instance;
                if (holder == null) {
                    holder = new SharedHashSetHolder(0);
                    SharedHashSetHolder.instance = holder;
                }
            }
        }

        return new EntryPublisher(entries, holder);
    }
}
