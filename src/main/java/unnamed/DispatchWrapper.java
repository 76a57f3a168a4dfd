/*
 * A single class that stands in for many unrelated callback interfaces. The int kind, fixed at
 * construction, tells which object delegate holds and which switch branch an overloaded method
 * takes. Each constructor pairs a kind with a delegate type, and each interface method casts
 * delegate to the type it expects, so calling a method meant for another kind ends in
 * ClassCastException. The largest parts handle camera image packets: they convert YUV frames to
 * JPEG, copy JPEG plane bytes while dropping bytes ahead of the real image, and find the true JPEG
 * length. Other parts map keyboard shortcuts to text actions and resolve class descriptors through
 * package fragments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.Size;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.compose.material3.carousel.CarouselPageSize;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.core.util.Preconditions;
import androidx.lifecycle.ViewModelKt;
import androidx.work.impl.WorkDatabase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnerDetails;

public final class DispatchWrapper
implements Consumer3,
StreamWriter,
WindowInsetsListener,
FileActions,
ErrorPredicate,
SurfaceAcquirer,
ComponentBuilderFactory,
Initializer,
ResultCallback,
DataFetcher2,
Transformer,
DispatchCallback,
SixIntFunction,
Emitter {
    /**
     * Selects the role of this instance. It must agree with the runtime type of delegate.
     */
    public final int kind;
    /**
     * The single wrapped object. Its type depends on kind, and every method casts it without
     * checking.
     */
    public final Object delegate;

    /**
     * Kind 17 nests a kind-25 wrapper, so extractPlaneBytes reaches the JPEG metadata quirk
     * through this.delegate.delegate. Kind 25 stores that quirk directly, and any other kind
     * stores the capture session quirk. A null lookup result is treated as "quirk absent" in
     * extractPlaneBytes.
     */
    public DispatchWrapper(FeatureList featureList, int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.delegate = new DispatchWrapper(featureList, 25);
                return;
            case 25:
                this.delegate = (IncorrectJpegMetadataQuirk) featureList.findFeature(IncorrectJpegMetadataQuirk.class);
                return;
            default:
                this.delegate = (CaptureSessionOnClosedNotCalledQuirk) featureList.findFeature(CaptureSessionOnClosedNotCalledQuirk.class);
                return;
        }
    }

    /**
     * Generic constructor. The caller must choose a kind whose branches cast delegate to the type
     * of the object passed in.
     */
    public DispatchWrapper(Object object, int n) {
        this.kind = n;
        this.delegate = object;
    }

    public DispatchWrapper(BeanMetadata beanMetadata) {
        this.kind = 11;
        // The metadata is copied into a new HashMap before it is wrapped, so later changes to
        // beanMetadata.metadata do not show through this view.
        this.delegate = Collections.unmodifiableMap(new HashMap<>(beanMetadata.metadata));
    }

    public DispatchWrapper(WorkDatabase workDatabase) {
        this.kind = 16;
        this.delegate = workDatabase;
    }

    public DispatchWrapper(StringListHolder stringListHolder) {
        this.kind = 12;
        ArrayList items = stringListHolder.items;
        // Takes a snapshot array of the list. toString for kind 12 reads it as alternating name
        // and value entries.
        this.delegate = (String[]) items.toArray(new String[items.size()]);
    }

    public DispatchWrapper(ArrayTypeCallback arrayTypeCallback) {
        this.kind = 10;
        this.delegate = arrayTypeCallback;
    }

    public DispatchWrapper(InputStream inputStream, BufferPool bufferPool) {
        this.kind = 21;
        // Stores a ResettableStream over the input and marks it with a read limit of 5242880 bytes
        // (5 × 1024 × 1024). rewindAndGet later resets to this mark.
        this.delegate = new ResettableStream(inputStream, bufferPool);
        ((ResettableStream) this.delegate).mark(5242880);
    }

    public DispatchWrapper(Context context) {
        this.kind = 22;
        ContextHelper helper = new ContextHelper(context, 5);
        this.delegate = helper;
    }

    /**
     * Kind 23 fetches the large JPEG quirk that findJpegLength reads. Any other kind creates the
     * object that build passes to BitmapModelLoader.
     */
    public DispatchWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                this.delegate = (LargeJpegImageQuirk) LifecycleObserverHolder.instance.get(LargeJpegImageQuirk.class);
                return;
            default:
                this.delegate = new com.bumptech.glide.load.model.b();
                return;
        }
    }

    /**
     * Encodes the YUV planes, cut to the crop rectangle, as JPEG at the bundle's quality and the
     * image's rotation. It then reads Exif back from the new bytes. A failure in either step is
     * wrapped in ChainedException. The result has format 256, and its size equals the crop size.
     * For example, crop (100,50)-(740,530) gives a size of 640x480, a crop rect of (0,0,640,480)
     * and a matrix shifted by (-100,-50).
     */
    public static ProcessedImage convertYuvToJpeg(ImageBundle imageBundle) throws ChainedException {
        ImagePacket packet = imageBundle.packet;
        ProcessedImage image = (ProcessedImage) packet;
        ImagePlanes planes = (ImagePlanes) image.planes;
        Rect crop = image.crop;
        byte[] jpegBytes;
        try {
            jpegBytes = ApplicationHelper.toJpegBytes(planes, crop, imageBundle.jpegQuality, image.rotation);
        } catch (EncodingException encodingException) {
            throw new ChainedException("Failed to encode the image to JPEG.", encodingException);
        }
        ExifData exifData;
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(jpegBytes);
            exifData = new ExifData(new androidx.exifinterface.media.b(stream));
        } catch (IOException iOException) {
            throw new ChainedException("Failed to extract Exif from YUV-generated JPEG", iOException);
        }
        Size size = new Size(crop.width(), crop.height());
        Rect rect = new Rect(0, 0, crop.width(), crop.height());
        int rotation = image.rotation;
        Matrix sensorMatrix = image.matrix;
        RectF emptyRect = RectConstants.EMPTY;
        // The matrix is copied so that the translation below leaves the source image's matrix
        // untouched.
        Matrix matrix = new Matrix(sensorMatrix);
        // The JPEG now starts at the crop origin.
        matrix.postTranslate(-crop.left, -crop.top);
        ImageExtra extra = image.extra;
        return new ProcessedImage(jpegBytes, exifData, 256, size, rect, rotation, matrix, extra);
    }

    /**
     * Valid only for the stream wrapper (kind 21), because delegate is cast to ResettableStream.
     */
    @Override
    public void cleanup() {
        ((ResettableStream) this.delegate).e();
    }

    /**
     * Kind 0 enqueues the item into the concurrent queue, and kind 1 stores the token into the
     * reference. Any other kind ignores the argument and runs the pending action.
     */
    @Override
    public void accept(Object object) {
        int n = this.kind;
        Object object2 = this.delegate;
        switch (n) {
            case 0: {
                QueuedItem item = (QueuedItem) object;
                ((ConcurrentLinkedQueue) object2).offer(item);
                return;
            }
            case 1: {
                DisposableToken token = (DisposableToken) object;
                DisposableRefs.set((DisposableRef) object2, token);
                return;
            }
            default:
                ((PendingAction) object2).run();
                return;
        }
    }

    @Override
    public Object apply(Object object) {
        // All branches run inside this try, so checked exceptions leave through sneakyThrow
        // unchanged instead of being wrapped.
        try {
            int n = this.kind;
            Object object2 = this.delegate;
            switch (n) {
                case 2: {
                    // Kind 2 passes the single argument to the combiner as a one-element array and
                    // rejects a null result.
                    Object result = ((StreamWriter) ((Combiner) object2).combiner).apply(new Object[]{object});
                    ComposeUpdateFlags.requireNonNullResult(result, "The combiner returned a null value");
                    return result;
                }
                case 4: {
                    // Kind 4 ignores the input and always returns the stored registry.
                    return (ActivityResultRegistry) object2;
                }
                case 7: {
                    Object[] values = (Object[]) object;
                    Object result;
                    // Kind 7 spreads a two-element array into the two-argument function. Any other
                    // length is reported through throwIllegalArgumentWithCode with the actual
                    // length, for example 3.
                    if (values.length == 2) {
                        result = ((BinaryFunction) object2).apply(values[0], values[1]);
                    } else {
                        StringsJVM.throwIllegalArgumentWithCode(values.length, "Array of size 2 expected but got ");
                        result = null;
                    }
                    return result;
                }
                default: {
                    // The default branch handles image bundles. It is reached by the kind-17
                    // wrapper, whose delegate extractPlaneBytes reads as the nested quirk holder.
                    ImageBundle imageBundle = (ImageBundle) object;
                    ImagePacket packet = imageBundle.packet;
                    ProcessedImage processedImage;
                    // The planes are closed in finally whether or not conversion throws. Both
                    // branches therefore copy the bytes out before they return.
                    try {
                        int format = ((ProcessedImage) packet).format;
                        // 35 is YUV_420_888; 256 (JPEG) and 4101 (JPEG_R) are copied as they are.
                        if (format != 35) {
                            if (format != 256 && format != 4101) {
                                throw new IllegalArgumentException("Unexpected format: " + format);
                            }
                            processedImage = extractPlaneBytes(imageBundle, format);
                        } else {
                            processedImage = convertYuvToJpeg(imageBundle);
                        }
                    } finally {
                        ((ImagePlanes) ((ProcessedImage) packet).planes).close();
                    }
                    return processedImage;
                }
            }
        }
        catch (Throwable throwable) {
            // sneakyThrow throws itself. The throw keyword only satisfies the compiler's flow
            // check.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object rewindAndGet() {
        ResettableStream stream = (ResettableStream) this.delegate;
        stream.reset();
        return stream;
    }

    @Override
    public ModelLoader build(LazyJavaScope2 factory) {
        // The factory argument is not used. Each call builds a new loader around the stored
        // object.
        return new BitmapModelLoader((com.bumptech.glide.load.model.b) this.delegate);
    }

    @Override
    public int apply2(int n, int n2, int n3, int n4, int n5, int n6) {
        // Only the last two ints reach the size resolver. The first four arguments are ignored.
        return DebugFlags.resolveCarouselSize(((CarouselPageSize) this.delegate).getStrategy(), n5, n6);
    }

    // Returns the length up to and including the EOI marker after the SOS segment, if the quirk applies.
    public int findJpegLength(byte[] bytes) {
        // Trimming applies only when the quirk is present and at least one of these holds: a
        // listed Samsung model, LargeJpegImageQuirk.c() is true, or the array is longer than
        // 10,000,000 bytes.
        LargeJpegImageQuirk quirk = (LargeJpegImageQuirk) this.delegate;
        if (quirk != null && ("Samsung".equalsIgnoreCase(Build.BRAND)
                && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US)) || LargeJpegImageQuirk.c()
                || bytes.length > 10000000)) {
            int end = -1;
            // The walk starts at offset 2, just past the two-byte start marker. Each segment
            // begins with a 0xFF byte (-1), and its big-endian length counts its own two length
            // bytes but not the marker. For example, FF E1 00 10 at offset 2 gives a length of 16,
            // and the next segment starts at 20.
            int position = 2;
            while (position + 4 <= bytes.length && bytes[position] == -1) {
                int segmentLength = (bytes[position + 2] & 0xff) << 8 | bytes[position + 3] & 0xff;
                // -38 is 0xDA, the SOS marker named above. From there the code scans for FF D9
                // (-1, -39) rather than walking segments, since scan data has no length field.
                if (bytes[position + 1] == -38) {
                    for (int scan = position + 2; scan + 2 <= bytes.length; scan++) {
                        if (bytes[scan] == -1 && bytes[scan + 1] == -39) {
                            // end points just past the marker. For example, FF D9 at offsets 1000
                            // and 1001 gives a length of 1002.
                            end = scan + 2;
                            break;
                        }
                    }
                    break;
                }
                position += segmentLength + 2;
            }
            // If no end marker is found, or the walk hits a byte other than 0xFF first, the full
            // array length is returned.
            if (end != -1) {
                return end;
            }
            return bytes.length;
        }
        return bytes.length;
    }

    @Override
    public Object acquire(FutureCompleter futureCompleter) {
        PendingResult pendingResult = (PendingResult) this.delegate;
        Preconditions.checkState(pendingResult.value == null, "The result can only set once!");
        pendingResult.value = futureCompleter;
        return "FutureChain[" + pendingResult + "]";
    }

    /**
     * Copies the whole of plane 0 into a new array. The format argument n (256 or 4101 from apply)
     * becomes the output format, and size, crop, rotation, matrix and Exif are taken from the
     * source image.
     */
    public ProcessedImage extractPlaneBytes(ImageBundle imageBundle, int n) {
        ImagePacket packet = imageBundle.packet;
        DispatchWrapper quirkHolder = (DispatchWrapper) this.delegate;
        ProcessedImage image = (ProcessedImage) packet;
        ImagePlanes imagePlanes = (ImagePlanes) image.planes;
        IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) quirkHolder.delegate;
        int start = 0;
        byte[] bytes;
        if (quirk != null) {
            ByteBuffer buffer = imagePlanes.getPlanes()[0].getBuffer();
            // The array is sized by capacity, and the buffer is rewound so the copy starts at 0
            // whatever its position was.
            int capacity = buffer.capacity();
            bytes = new byte[capacity];
            ((Buffer) buffer).rewind();
            buffer.get(bytes);
            // Walk the segments; if no SOS marker is reached, look for an SOI marker to start from.
            boolean sosFound = false;
            // This is the same segment walk as in findJpegLength, but here it only records whether
            // the SOS marker is reached.
            int segment = 2;
            while (segment + 4 <= capacity && bytes[segment] == -1) {
                if (bytes[segment + 1] == -38) {
                    sosFound = true;
                    break;
                }
                segment += ((bytes[segment + 2] & 0xff) << 8 | bytes[segment + 3] & 0xff) + 2;
            }
            if (!sosFound) {
                // If no SOS marker is found, the code searches from offset 2 for FF D8 (-1, -40)
                // and starts the output there. If that is also missing, start stays -1 and the
                // full array is kept.
                start = -1;
                for (int scan = 2; scan + 1 < capacity; scan++) {
                    if (bytes[scan] == -1 && bytes[scan + 1] == -40) {
                        start = scan;
                        break;
                    }
                }
            }
            if (start != -1) {
                // When SOS is found, start stays 0 and this only cuts the array to the buffer
                // limit. For example, a start marker at 512 with a limit of 4096 keeps 3584 bytes.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
            }
        } else {
            ByteBuffer buffer = imagePlanes.getPlanes()[0].getBuffer();
            bytes = new byte[buffer.capacity()];
            ((Buffer) buffer).rewind();
            buffer.get(bytes);
        }
        ExifData exifData = image.exif;
        // The source image must already carry Exif. requireNonNull throws NullPointerException
        // otherwise.
        Objects.requireNonNull(exifData);
        Size size = image.size;
        Rect crop = image.crop;
        int rotation = image.rotation;
        Matrix matrix = image.matrix;
        ImageExtra extra = image.extra;
        return new ProcessedImage(bytes, exifData, n, size, crop, rotation, matrix, extra);
    }

    public ClassDescriptor findClassDescriptor(JavaClassRef javaClassRef) {
        FqName fqName = javaClassRef.getFqName();
        // Returns null immediately for a named class whose origin is SOURCE. Lookup happens only
        // for classes without a name or from other origins.
        if (fqName == null || javaClassRef.getLightClassOriginKind() != ClassOrigin.SOURCE) {
            JavaClassRef outerClass = javaClassRef.getOuterClass();
            if (outerClass != null) {
                // Nested classes are resolved through the outer class's inner classes scope.
                ClassDescriptor outerDescriptor = this.findClassDescriptor(outerClass);
                InnerClassScope innerClassesScope;
                if (outerDescriptor != null) {
                    innerClassesScope = outerDescriptor.getUnsubstitutedInnerClassesScope();
                } else {
                    innerClassesScope = null;
                }
                ClassifierRef classifier;
                if (innerClassesScope != null) {
                    classifier = innerClassesScope.getContributedClassifier(javaClassRef.getName(), LookupLocation.FROM_JAVA_LOADER);
                } else {
                    classifier = null;
                }
                if (classifier instanceof ClassDescriptor) {
                    return (ClassDescriptor) classifier;
                }
            } else if (fqName != null) {
                // A top-level class is looked up in the first fragment of its parent package only.
                // For a.b.C that package is a.b.
                LazyJavaPackageFragment fragment = (LazyJavaPackageFragment) kotlin.collections.f.firstOrNull(((PackageFragmentProvider) this.delegate)
                        .getPackageFragments(fqName.parent()));
                if (fragment != null) {
                    return fragment.findClassifierByJavaClass$descriptors_jvm(javaClassRef);
                }
            }
        }
        return null;
    }

    @Override
    public void loadSharedPartner() {
        // The partner must already be set on the view model, otherwise throwUninitialized is
        // called. Its id is converted to text before the coroutine starts on the IO dispatcher
        // within the view model's scope.
        FragmentSharedPartnerDetails fragment = (FragmentSharedPartnerDetails) this.delegate;
        LiveBillsViewModelFactory liveBillsViewModelFactory = fragment.getViewModel();
        SharedPartner sharedPartner = fragment.getViewModel().sharedPartner;
        if (sharedPartner == null) {
            ObjectsUtil.throwUninitialized("sharedPartner");
            throw null;
        }
        String partnerId = sharedPartner.getId().toText();
        CoroutineScopeHandle viewModelScope = ViewModelKt.getViewModelScope(liveBillsViewModelFactory);
        TaskDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
        kotlinx.coroutines.BuildersKt.launch(viewModelScope, IoDispatcher.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelLaunchBlock(liveBillsViewModelFactory, partnerId, null, 12));
    }

    public void flushPendingValue() {
        AtomicTracker atomicTracker = (AtomicTracker)this.delegate;
        // Locking on pending makes the take-and-clear and the version comparison one step with
        // respect to other code that locks the same object.
        synchronized (atomicTracker.pending) {
            Integer n = (Integer)atomicTracker.pending.getAndSet(null);
            // The pending value is cleared either way, but a flush happens only when it differs
            // from the current version. Pending 4 with current 3 flushes, while pending 3 with
            // current 3 does nothing.
            if (n != null && n.intValue() != atomicTracker.currentVersion()) {
                atomicTracker.flushVersion();
            }
            return;
        }
    }

    @Override
    public Iterable getSupertypeMembers(Object object) {
        return JvmBuiltInsCustomizer.accessor$JvmBuiltInsCustomizer$lambda8((JvmBuiltInsCustomizer) this.delegate, (ClassDescriptor) object);
    }

    @Override
    public ClipboardAction mapKeyEventToTextAction(KeyEvent event) {
        boolean shiftPressed = event.isShiftPressed();
        ClipboardAction action = null;
        if (shiftPressed && event.isCtrlPressed()) {
            long key = Key_androidKt.Key(event.getKeyCode());
            if (KeyCodes.matches(key, KeyCodes.KEY_LEFT_WORD)) {
                action = ClipboardAction.SELECT_LEFT_WORD;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_RIGHT_WORD)) {
                action = ClipboardAction.SELECT_RIGHT_WORD;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_PREV_PARAGRAPH)) {
                action = ClipboardAction.SELECT_PREV_PARAGRAPH;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_NEXT_PARAGRAPH)) {
                action = ClipboardAction.SELECT_NEXT_PARAGRAPH;
            }
        } else if (event.isCtrlPressed()) {
            long key = Key_androidKt.Key(event.getKeyCode());
            if (KeyCodes.matches(key, KeyCodes.KEY_LEFT_WORD)) {
                action = ClipboardAction.LEFT_WORD;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_RIGHT_WORD)) {
                action = ClipboardAction.RIGHT_WORD;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_PREV_PARAGRAPH)) {
                action = ClipboardAction.PREV_PARAGRAPH;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_NEXT_PARAGRAPH)) {
                action = ClipboardAction.NEXT_PARAGRAPH;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_BACKSPACE)) {
                action = ClipboardAction.DELETE_PREV_CHAR;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_DELETE_WORD)) {
                action = ClipboardAction.DELETE_NEXT_WORD;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_BACKSPACE_WORD)) {
                action = ClipboardAction.DELETE_PREV_WORD;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_ESCAPE)) {
                action = ClipboardAction.DESELECT;
            }
        } else if (event.isShiftPressed()) {
            long key = Key_androidKt.Key(event.getKeyCode());
            if (KeyCodes.matches(key, KeyCodes.KEY_HOME)) {
                action = ClipboardAction.SELECT_LINE_START;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_END)) {
                action = ClipboardAction.SELECT_LINE_END;
            }
        } else if (event.isAltPressed()) {
            long key = Key_androidKt.Key(event.getKeyCode());
            if (KeyCodes.matches(key, KeyCodes.KEY_BACKSPACE_WORD)) {
                action = ClipboardAction.DELETE_FROM_LINE_START;
            } else if (KeyCodes.matches(key, KeyCodes.KEY_DELETE_WORD)) {
                action = ClipboardAction.DELETE_TO_LINE_END;
            }
        }
        if (action == null) {
            return ((ResourceAdapter) this.delegate).mapKeyEvent(event);
        }
        return action;
    }

    @Override
    public void onFailure(Throwable error) {
        try {
            switch (this.kind) {
                case 18:
                    ((ImagePlanes) this.delegate).close();
                    return;
                default:
                    ((CloseableResource) this.delegate).close();
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void teardown() {
    }

    @Override
    public boolean test(Object object) {
        // Returns true while the tracked task has not finished.
        return !((TrackedTask) this.delegate).finished;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 12: {
                StringBuilder stringBuilder = new StringBuilder();
                String[] values = (String[]) this.delegate;
                // The pair count is rounded down, so a trailing unpaired element is left out. For
                // example, ["Host","x","Accept","y"] prints "Host: x\nAccept: y\n".
                int pairCount = values.length / 2;
                for (int pair = 0; pair < pairCount; pair++) {
                    int index = pair * 2;
                    String value = null;
                    stringBuilder.append(index >= 0 && index < values.length ? values[index] : null);
                    stringBuilder.append(": ");
                    if (++index >= 0 && index < values.length) {
                        value = values[index];
                    }
                    stringBuilder.append(value);
                    stringBuilder.append("\n");
                }
                return stringBuilder.toString();
            }
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
