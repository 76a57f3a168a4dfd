/*
 * Implements many small single-method interfaces in one class, and the kind value chosen at
 * construction picks the behavior of the methods that switch on it. Methods that ignore kind
 * behave the same for every instance. The tracing methods delegate to androidx.tracing Trace, and
 * the bitmap methods allocate or recycle bitmaps directly. The capture-result methods report
 * unknown or empty values, and filter inserts grouping separators into numeric text. Three shared
 * static instances are kept, together with helper singletons.
 */
package unnamed;

import java.util.Objects;
import android.graphics.Bitmap;
import android.hardware.camera2.CaptureResult;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.compose.ui.text.AnnotatedString;
import androidx.tracing.Trace;
import androidx.work.Tracer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.TreeSet;

import kotlin.reflect.jvm.internal.impl.types.AbstractNullabilityChecker;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState$SupertypesPolicy$LowerIfFlexible;
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext$DefaultImpls;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType;
import kotlin.text.StringsKt;

import net.galrevo.booking.compose.components.custom_textfield.CommaVisualTransformation$filter$offsetMapping$1;

public class CompatHelper implements ComponentBuilderFactory, ThrowingThenAction, MenuCallback, ConfigProvider, UnitSelectionListener, BitmapPool, DataSourceHolder, EncoderHolder, DecoderHolder, PagerSnapper, androidx.compose.foundation.pager.c, VisualTransformationHolder, ScreenCapture, ImageSink, ImageSource, Tracer, LogSink, TypeSupplier, Candidate {
    /**
     * Read by copyRange, build, newCollection and transfer, and each of these falls to its default
     * branch for any value it does not list.
     */
    public final int kind;
    /**
     * Kind 0 makes build return the shared ObjectOrFileModelLoader.DEFAULT_INSTANCE, and the other
     * kind switches take their default branches.
     */
    public static final CompatHelper objectFactory = new CompatHelper(0);
    /**
     * Kind 3 takes the default branch of every kind switch: build creates a new
     * SignatureKeyLoader, copyRange uses System.arraycopy, newCollection returns a TreeMap and
     * transfer writes to an OutputStream.
     */
    public static final CompatHelper secondaryFactory = new CompatHelper(3);
    public static final ExceptionHelpers exceptionHelper = new ExceptionHelpers();
    public static final StateHolder stateHolder = new StateHolder();

    public CompatHelper(int i) {
        this.kind = i;
    }

    /**
     * Allocates a new bitmap on every call, so nothing is reused between calls.
     */
    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Accepts only strings that start with data:image and whose header before the first comma ends
     * with ;base64, and decodes the rest as Base64. For example, "data:image/png;base64,AAAA"
     * splits at the comma, its header passes, and AAAA is decoded. Every rejected string goes
     * through throwIllegalArgument, and a null argument throws NullPointerException at startsWith.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            TaskDispatcher.throwIllegalArgument("Not a valid image data URL.");
            return null;
        }
        // Character code 44 is the comma that separates the header from the payload; only the
        // first comma counts.
        int iIndexOf = str.indexOf(44);
        if (iIndexOf == -1) {
            TaskDispatcher.throwIllegalArgument("Missing comma in data URL.");
            return null;
        }
        if (str.substring(0, iIndexOf).endsWith(";base64")) {
            // Flag 0 is Base64.DEFAULT, and the returned stream reads the decoded bytes from
            // memory.
            return new ByteArrayInputStream(Base64.decode(str.substring(iIndexOf + 1), 0));
        }
        TaskDispatcher.throwIllegalArgument("Not a base64 image data URL.");
        return null;
    }

    /**
     * Returns a definitely-not-null wrapper, or null when the wrapper does not apply. Input that
     * is already such a wrapper is returned unchanged. Otherwise the type must be based on a type
     * parameter or be a captured type, and then pass the nullability test below.
     */
    public static DefinitelyNotNullType makeDefinitelyNotNull(UnwrappedType unwrappedType, boolean z) {
        // Dereferences the argument so that a null fails at once with a NullPointerException.
        unwrappedType.getClass();
        if (unwrappedType instanceof DefinitelyNotNullType) {
            return (DefinitelyNotNullType) unwrappedType;
        }
        unwrappedType.getConstructor();
        boolean makesSense;
        // A type that is neither based on a type parameter nor captured never qualifies.
        if (!(unwrappedType.getConstructor().getDeclarationDescriptor() instanceof TypeParameterMarker) && !(unwrappedType instanceof NewCapturedType)) {
            makesSense = false;
        } else {
            DeclarationDescriptor declarationDescriptor = unwrappedType.getConstructor().getDeclarationDescriptor();
            TypeParameterRef typeParameterRef = declarationDescriptor instanceof TypeParameterRef ? (TypeParameterRef) declarationDescriptor : null;
            makesSense = true;
            // A descriptor that is a TypeParameterRef whose isMarked is false keeps makesSense
            // true without further checks.
            if (typeParameterRef == null || typeParameterRef.isMarked) {
                // When z is set and the descriptor is a type-parameter marker, d.e decides.
                // Otherwise the type qualifies only if its lower bound has no not-null supertype.
                makesSense = z && unwrappedType.getConstructor().getDeclarationDescriptor() instanceof TypeParameterMarker
                        ? kotlin.reflect.jvm.internal.impl.types.d.e(unwrappedType)
                        : !AbstractNullabilityChecker.INSTANCE.hasNotNullSupertype(ClassicTypeSystemContext$DefaultImpls.newTypeCheckerState(TypeCheckerContext.INSTANCE,
                        false, true, false), FlexibleTypesKt.lowerIfFlexible(unwrappedType),
                        TypeCheckerState$SupertypesPolicy$LowerIfFlexible.INSTANCE);
            }
        }
        if (makesSense) {
            if (unwrappedType instanceof FlexibleBounds) {
                FlexibleBounds flexibleBounds = (FlexibleBounds) unwrappedType;
                Objects.equals(flexibleBounds.getLowerBound().getConstructor(), flexibleBounds.getUpperBound().getConstructor());
            }
            // Wraps the lower bound of a flexible type, or the type itself, made non-nullable, and
            // keeps z on the wrapper.
            return new DefinitelyNotNullType(FlexibleTypesKt.lowerIfFlexible(unwrappedType).makeNullableAsSpecified_2(false), z);
        }
        return null;
    }

    /**
     * Both branches return a new array holding length bytes taken from offset from; for example,
     * from=2 and length=3 copies indices 2 to 4. Kind 13 uses copyOfRange, which pads with zeros
     * when the range runs past the end. The default branch throws IndexOutOfBoundsException in
     * that case.
     */
    @Override
    public byte[] copyRange(byte[] original, int from, int length) {
        switch (this.kind) {
            case 13:
                return Arrays.copyOfRange(original, from, from + length);
            default:
                byte[] bArr = new byte[length];
                System.arraycopy(original, from, bArr, 0, length);
                return bArr;
        }
    }

    @Override
    public void beginAsyncSection(String methodName, int cookie) {
        // Throws NullPointerException for a null name before Trace is called.
        methodName.getClass();
        Trace.beginAsyncSection(methodName, cookie);
    }

    @Override
    public void beginSection(String sectionName) {
        // Fails fast with NullPointerException on a null section name.
        sectionName.getClass();
        Trace.beginSection(sectionName);
    }

    /**
     * Kind 0 returns one shared loader, and any other kind builds a new loader on each call.
     */
    @Override
    public LazyJavaScope2 build(BuildRequest request) {
        switch (this.kind) {
            case 0:
                return ObjectOrFileModelLoader.DEFAULT_INSTANCE;
            default:
                return new SignatureKeyLoader(new SignatureKey(12), 0);
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    @Override
    public void setLevel(int i) {
    }

    /**
     * Always snaps to the requested target page and ignores velocity and the current position.
     */
    @Override
    public int calculateTargetPage(int startPage, int targetPage, float velocity, int currentPage, int currentPageOffsetFraction) {
        return targetPage;
    }

    @Override
    public void endAsyncSection(String methodName, int cookie) {
        methodName.getClass();
        Trace.endAsyncSection(methodName, cookie);
    }

    @Override
    public void endSection() {
        Trace.endSection();
    }

    /**
     * The buffer is backed by the array, so later writes to bArr show through the buffer.
     */
    @Override
    public Object wrap(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public boolean isEnabled() {
        return Trace.isEnabled();
    }

    /**
     * Any non-null string with at least one character passes, including a string of only
     * whitespace.
     */
    @Override
    public boolean isValid(String query) {
        return query != null && query.length() > 0;
    }

    /**
     * Normalizes the digits and tries to parse the result as a long. On success the number is
     * formatted with grouping separators: "1234567" becomes "1,234,567" in a comma locale. Empty,
     * non-numeric or out-of-range text is shown unchanged after normalizing. The offset mapping is
     * built from both strings so that cursor positions can be mapped between them.
     */
    @Override
    public TransformedText filter(AnnotatedString text) {
        text.getClass();
        String normalized = TextNormalizer.normalizeDigits(text.getText());
        Long number = StringsKt.toLongOrNull(normalized);
        String formatted;
        if (number != null) {
            // %,d takes its grouping separator from the default locale.
            formatted = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(number.longValue())}, 1));
        } else {
            formatted = normalized;
        }
        CommaVisualTransformation$filter$offsetMapping$1 offsetMapping = new CommaVisualTransformation$filter$offsetMapping$1(normalized, formatted);
        return new TransformedText(new AnnotatedString(formatted, null, 2, null), offsetMapping);
    }

    @Override
    public KotlinType getType() {
        // Calling getType on these instances always throws.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public AeState getAeState() {
        // Together with the other capture getters, describes a result with no camera metadata:
        // unknown 3A and flash states, no capture result, an empty tag bundle and a timestamp of
        // -1.
        return AeState.UNKNOWN;
    }

    @Override
    public AfState getAfState() {
        return AfState.UNKNOWN;
    }

    @Override
    public AwbState getAwbState() {
        return AwbState.UNKNOWN;
    }

    @Override
    public CaptureResult getCaptureResult() {
        return null;
    }

    @Override
    public FlashState getFlashState() {
        return FlashState.UNKNOWN;
    }

    @Override
    public TagBundle getTagBundle() {
        return TagBundle.EMPTY;
    }

    @Override
    public long getTimestamp() {
        return -1L;
    }

    @Override
    public Bitmap get(int minWidth, int minHeight, Bitmap.Config config) {
        // Nothing is pooled: the bitmap is allocated at exactly the requested size and config.
        return Bitmap.createBitmap(minWidth, minHeight, config);
    }

    @Override
    public Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public Object newCollection() {
        // Kind 22 gives a new TreeSet, kind 23 a new ArrayList and any other kind a new TreeMap,
        // each empty.
        switch (this.kind) {
            case 22:
                return new TreeSet<>();
            case 23:
                return new ArrayList<>();
            default:
                return new TreeMap<>();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPositiveClicked(String input) {
    }

    @Override
    public void put(Bitmap value) {
        // Recycles the bitmap at once, so the caller must not use it after handing it over.
        value.recycle();
    }

    @Override
    public int transfer(StreamSource source, int length, Object target, int flags) throws IOException {
        // Kind 19 skips length bytes of the source and ignores target. Because Void has no
        // instances, the cast passes only for null. The other kinds write length bytes into
        // target, which must be an OutputStream. Both branches return 0.
        switch (this.kind) {
            case 19:
                {
                    Void unused = (Void) target;
                    source.skipBytes(length);
                    return 0;
                }
            default:
                source.writeTo((OutputStream) target, length);
                return 0;
        }
    }

    @Override
    public Object then(Task task) throws IOException {
        // A successful task yields its result as a Bundle. A failed task throws IOException with
        // message SERVICE_NOT_AVAILABLE and the task's exception as cause.
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            "Error making request: ".concat(String.valueOf(task.getException()));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
