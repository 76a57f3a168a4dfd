/*
 * Collects stateless static helpers that each build a message and throw a specific exception. It
 * also implements three interfaces: an encoder info lookup with a device quirk correction, an
 * identity text transformation and a mapping function over lists. None of the throw helpers
 * returns normally.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.camera.core.Logger;
import androidx.camera.video.internal.compat.quirk.MediaCodecInfoReportIncorrectInfoQuirk;
import androidx.compose.ui.text.AnnotatedString;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.internal.measurement.zzmm;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public final class ExceptionHelpers implements EncoderInfoFinder, TextTransformation, MappingFunction {
    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwLengthTooLarge(int i, int i2) {
        // The two numbers are appended with no separator between them, so (12, 34) gives "Length
        // too large: 1234".
        String message = "Length too large: " + i + i2;
        throw new IllegalArgumentException(message);
    }

    public static void throwSourceSubfieldNull(int i, Object obj) {
        // obj must be non-null, because its toString is called while the message is built.
        String message = "Source subfield " + i + " is present but null: " + obj.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIoException(Object obj, String str) {
        try {
            // IOException is checked, so it is caught at once and passed to rethrowUnchecked,
            // which throws the same object even though this method does not declare IOException.
            // Callers therefore get an IOException that the compiler never makes them handle.
            String message = new StringBuilder(str).append(obj).toString();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwFileNotFound(String str) throws FileNotFoundException {
        throw new FileNotFoundException(str);
    }

    public static void throwBarcodeException(String str) throws zzer {
        throw new zzer(str);
    }

    public static void throwMeasurementException(String str) throws zzmm {
        throw new zzmm(str);
    }

    /**
     * Looks up the codec for the given name and wraps its details. If the device quirk registry
     * has an entry for MediaCodecInfoReportIncorrectInfoQuirk, the result is wrapped again in
     * QuirkCorrectedEncoderInfo. An EncoderConfigException is logged as a warning and yields null,
     * so callers must handle a null result.
     */
    public VideoEncoderDetails find(String str) {
        try {
            CodecEncoderInfo encoderInfo = new CodecEncoderInfo(CodecInfoLookup.find(str), str);
            if (DeviceQuirkRegistry.quirks.get(MediaCodecInfoReportIncorrectInfoQuirk.class) != null) {
                return new QuirkCorrectedEncoderInfo(encoderInfo);
            }
            return encoderInfo;
        } catch (EncoderConfigException e) {
            Logger.w("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
            return null;
        }
    }

    @Override
    public Object apply(Object obj) {
        return WorkSpec.a((List) obj);
    }

    @Override
    public TransformedTextResult filter(AnnotatedString text) {
        // Returns the text unchanged with the identity offset mapping, so every character position
        // maps to itself.
        return new TransformedTextResult(text, OffsetMappings.IDENTITY);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at runtime, so any Throwable passes through. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
