/*
 * One class implements many single-method interfaces. The int kind passed to the constructor
 * decides behaviour only in apply and toString, and every other method acts the same for all
 * kinds. For kind 16, apply turns a capture packet into a postview Bitmap; for kind 11 it returns
 * its input; for any other kind it re-wraps the packet's image with the packet's size, rotation,
 * transform and crop. The remaining methods are fixed answers, no-ops or small factories for gRPC
 * stubs, input streams, backoff policies, key commands, GIF file encoding and class lookup.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.KeyEvent;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageReaderProxys;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SettableImageProxy;
import androidx.compose.ui.input.key.Key_androidKt;

import com.google.common.base.FinalizableReferenceQueue;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import kotlin.reflect.KClass;
import kotlin.reflect.full.KClasses;

public final class MultiRoleAdapter implements ItemPredicate, GuardFactory, StringValidator, ItemConsumer, ValueCallback2, SupportChecker, DataClassSource, ClassProvider, Consumer3, Mapper, ErrorPredicate, RequestFactory, NeighborProvider, StubFactory, PoolHolder, ChannelStubSource, KeyCommandMapping, ValueSink, FinalizerClassLoader, ConnectionFactory {
    /**
     * Selector read only by apply and toString.
     */
    public final int kind;

    public MultiRoleAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws IllegalArgumentException naming the null parameter and the method that
     * received it, both chosen from index. For example, index 4 yields parameter 'descriptor' of
     * recordConstructor, and index 0 or any value above 8 yields 'fqName' of
     * getClassResolvedFromSource.
     */
    public static void reportNullArgument(int index) {
        Object[] messageArgs;
        switch (index) {
            case 1:
                messageArgs = new Object[3];
                messageArgs[0] = "member";
                break;
            case 2:
            case 4:
            case 6:
            case 8:
                messageArgs = new Object[3];
                messageArgs[0] = "descriptor";
                break;
            case 3:
                messageArgs = new Object[3];
                messageArgs[0] = "element";
                break;
            case 5:
                messageArgs = new Object[3];
                messageArgs[0] = "field";
                break;
            case 7:
                messageArgs = new Object[3];
                messageArgs[0] = "javaClass";
                break;
            default:
                messageArgs = new Object[3];
                messageArgs[0] = "fqName";
                break;
        }
        // The class-name argument of the message is always this fixed string, so index changes
        // only the parameter and method names.
        messageArgs[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache$1";
        // Indices pair up by method: 1 and 2 map to recordMethod, 3 and 4 to recordConstructor, 5
        // and 6 to recordField, and 7 and 8 to recordClass.
        switch (index) {
            case 1:
            case 2:
                messageArgs[2] = "recordMethod";
                break;
            case 3:
            case 4:
                messageArgs[2] = "recordConstructor";
                break;
            case 5:
            case 6:
                messageArgs[2] = "recordField";
                break;
            case 7:
            case 8:
                messageArgs[2] = "recordClass";
                break;
            default:
                messageArgs[2] = "getClassResolvedFromSource";
                break;
        }
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", messageArgs));
    }

    @Override
    public void accept(Object value) {
    }

    @Override
    public Object apply(Object input) {
        // Any Throwable from the branches, checked or not, is rethrown as is through sneakyThrow,
        // so apply needs no throws clause.
        try {
            switch (this.kind) {
                case 11:
                    return input;
                // Postview path: the packet's image is turned into a Bitmap with the packet's
                // rotation applied, and the source image is closed in both branches once it has
                // been read.
                case 16: {
                    Bitmap postviewBitmap;
                    CapturePacket packet = (CapturePacket) input;
                    // Stays null unless the YUV branch runs, which tells the finally block whether
                    // there is a reader to close.
                    SafeCloseImageReaderProxy rgbReader = null;
                    try {
                        int format = ((CapturePacketValue) packet).format;
                        // Format 35 is the case the error message calls YUV; it is converted
                        // through an RGB image reader.
                        if (format == 35) {
                            CameraImage yuvImage = (CameraImage) ((CapturePacketValue) packet).data;
                            // A rotation of 90 or 270 swaps the output dimensions. A 640x480 image
                            // at 90 degrees gets a reader 480 wide and 640 high, while 0 or 180
                            // keeps 640x480.
                            boolean rotated = ((CapturePacketValue) packet).rotationDegrees % 180 != 0;
                            int width = rotated ? yuvImage.getHeight() : yuvImage.getWidth();
                            int height = rotated ? yuvImage.getWidth() : yuvImage.getHeight();
                            rgbReader = new SafeCloseImageReaderProxy(ImageReaderProxys.createIsolatedReader(width, height, 1, 2));
                            // The direct scratch buffer holds four bytes per source pixel,
                            // 1,228,800 bytes for 640x480. The rotation is passed in, so the RGB
                            // image comes out already rotated.
                            CameraImage rgbImage = ImageProcessingUtil.convertYUVToRGB(yuvImage, rgbReader, ByteBuffer.allocateDirect(yuvImage.getWidth() * yuvImage.getHeight() * 4), ((CapturePacketValue) packet).rotationDegrees, false);
                            // The YUV image is closed right after conversion and before the null
                            // check, so it is released even when conversion returns null.
                            yuvImage.close();
                            if (rgbImage != null) {
                                postviewBitmap = ApplicationHelper.toBitmap(rgbImage);
                                rgbImage.close();
                            } else {
                                throw new ImageCaptureFailure("Can't covert YUV to RGB", null);
                            }
                        } else if (format != 256 && format != 4101) {
                            throw new IllegalArgumentException("Invalid postview image format : " + ((CapturePacketValue) packet).format);
                        } else {
                            CameraImage jpegImage = (CameraImage) ((CapturePacketValue) packet).data;
                            Bitmap bitmap = ApplicationHelper.toBitmap(jpegImage);
                            jpegImage.close();
                            int rotationDegrees = ((CapturePacketValue) packet).rotationDegrees;
                            // The decoded bitmap is not yet rotated, so a filtered Matrix rotation
                            // builds a new rotated copy; at 90 degrees a 640x480 bitmap becomes
                            // 480x640.
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotationDegrees);
                            postviewBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                    } catch (UnsupportedOperationException e) {
                        throw new ImageCaptureFailure("Can't convert " + (((CapturePacketValue) packet).format == 35 ? "YUV" : "JPEG") + " to bitmap", e);
                    } finally {
                        // Runs on success and on failure alike, closing the reader created for the
                        // YUV conversion.
                        if (rgbReader != null) {
                            rgbReader.close();
                        }
                    }
                    return postviewBitmap;
                }
                default: {
                    // Default path: the packet's image is wrapped in a SettableImageProxy of the
                    // packet's size. Its new image info keeps the original tag bundle, timestamp
                    // and flash state but takes the rotation and sensor-to-buffer transform from
                    // the packet.
                    CapturePacket packet = (CapturePacket) input;
                    CameraImage image = (CameraImage) ((CapturePacketValue) packet).data;
                    CameraImage settableImage = new SettableImageProxy(image, ((CapturePacketValue) packet).size, ImmutableImageInfo.create(image.getImageInfo().getTagBundle(), image.getImageInfo().getTimestamp(), ((CapturePacketValue) packet).rotationDegrees, ((CapturePacketValue) packet).sensorToBufferTransform, image.getImageInfo().getFlashState()));
                    // The crop rect on the wrapper is also set from the packet.
                    settableImage.setCropRect(((CapturePacketValue) packet).cropRect);
                    return settableImage;
                }
            }
        } catch (Throwable thrown) {
            // The generic return type lets the call follow throw, so the compiler treats apply as
            // ending here; sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public AbstractStub createStub(Channel channel, CallOptions callOptions) {
        // Creates a GrpcServiceStub bound to the given channel and call options.
        return new GrpcServiceStub(channel, callOptions);
    }

    @Override
    public void close2(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    @Override
    public Connection call() {
        // Each call creates a new, separate UnboundedReplayBuffer.
        return new UnboundedReplayBuffer(16);
    }

    @Override
    public void clear() {
    }

    @Override
    public SourceKind createRequest(RequestSource requestSource) {
        return SourceKind.SOURCE;
    }

    /**
     * Looks up the Finalizer class through the system class loader. Returns null when access to
     * that loader is refused (which is logged), when the loader is null, or when the class is not
     * found there.
     */
    @Override
    public Class getType() {
        Class<?> finalizerClass = null;
        ClassLoader systemClassLoader;
        try {
            systemClassLoader = ClassLoader.getSystemClassLoader();
        } catch (SecurityException e) {
            FinalizableReferenceQueue.logger.info("Not allowed to access system class loader.");
            return null;
        }
        if (systemClassLoader != null) {
            try {
                finalizerClass = systemClassLoader.loadClass("com.google.common.base.internal.Finalizer");
            } catch (ClassNotFoundException e) {
                // not found by the system loader; null is returned
            }
        }
        return finalizerClass;
    }

    @Override
    public GuardPolicy createGuard(DataSource dataSource, boolean flag) {
        return GuardPolicies.DEFAULT;
    }

    /**
     * The nanosecond fields mean an initial delay of 1 s (1000000000) and a cap of 120 s
     * (120000000000), with multiplier 1.6 and jitter 0.2. Each call gets its own Random.
     */
    public ExponentialBackoff createBackoffPolicy() {
        ExponentialBackoff backoff = new ExponentialBackoff();
        backoff.random = new Random();
        backoff.maxBackoffNanos = 120000000000L;
        backoff.multiplier = 1.6d;
        backoff.jitter = 0.2d;
        backoff.initialBackoffNanos = 1000000000L;
        return backoff;
    }

    @Override
    public CacheValue get(ExtrasKey extrasKey) {
        return null;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public Set getKeys() {
        return kotlin.collections.SetsKt.emptySet();
    }

    @Override
    public void onValue(Object value) {
    }

    @Override
    public boolean isSupported(SessionConfig2 sessionConfig2) {
        // getClass() makes a null argument throw NullPointerException; any non-null config is
        // reported as unsupported.
        sessionConfig2.getClass();
        return false;
    }

    @Override
    public boolean isValid(String text) {
        // Null, or a string whose ChannelFactory.trim result has length 0, is invalid; anything
        // else passes.
        return text != null && ChannelFactory.trim(text).length() > 0;
    }

    @Override
    public boolean encodeToFile(Object resource, File file, RequestSource requestSource) {
        // The resource must wrap a GifDrawable, since the cast fails otherwise.
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = (com.bumptech.glide.load.resource.gif.GifDrawable) ((Resettable2) resource).get();
        try {
            // asReadOnlyBuffer gives the write its own position and limit, so the drawable's
            // buffer is not moved. An IOException is returned as false instead of being thrown.
            ByteBufferFiles.writeToFile(drawable.c.a.a.d.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean remove(ExtrasKey extrasKey) {
        return false;
    }

    @Override
    public void set(ExtrasKey extrasKey, CacheImage image, Map extras, long size) {
    }

    @Override
    public boolean test(Object value) {
        // Accepts every value.
        return true;
    }

    @Override
    public String toString() {
        // Kinds 10, 11 and 24 return fixed labels; all others use Object's default toString.
        switch (this.kind) {
            case 10:
                return "EmptyConsumer";
            case 11:
                return "IdentityFunction";
            case 24:
                return "service config is unused";
            default:
                return super.toString();
        }
    }

    @Override
    public Iterable listMemberClasses(Object kClass) {
        // Delegates to the KClasses accessor, passing the supertypesOf lambda and the argument
        // cast to KClass.
        return KClasses.accessor$KClasses$lambda1(ClassHierarchyLambdas.supertypesOf, (KClass) kClass);
    }

    @Override
    public Object openInputStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public ClipboardAction resolveKeyCommand(KeyEvent keyEvent) {
        ClipboardAction clipboardAction;
        // Alt with Shift maps Left, Right, Home and End to the SELECT_ actions, and Alt alone maps
        // them to LINE_LEFT, LINE_RIGHT, HOME and END. Without Alt, or for any other key, the
        // default mapping resolves the event. For example, Alt+Shift+Left gives SELECT_LINE_LEFT,
        // while Shift+Left goes to the default mapping.
        if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            clipboardAction = KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT) ? ClipboardAction.SELECT_LINE_LEFT : KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT) ? ClipboardAction.SELECT_LINE_RIGHT : KeyCodes.matches(key, KeyCodes.MOVE_HOME) ? ClipboardAction.SELECT_HOME : KeyCodes.matches(key, KeyCodes.MOVE_END) ? ClipboardAction.SELECT_END : null;
        } else if (!keyEvent.isAltPressed()) {
            clipboardAction = null;
        } else {
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            clipboardAction = KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT) ? ClipboardAction.LINE_LEFT : KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT) ? ClipboardAction.LINE_RIGHT : KeyCodes.matches(key, KeyCodes.MOVE_HOME) ? ClipboardAction.HOME : KeyCodes.matches(key, KeyCodes.MOVE_END) ? ClipboardAction.END : null;
        }
        return clipboardAction == null ? KeyMappings.defaultMapping.resolveKeyCommand(keyEvent) : clipboardAction;
    }

    // Rethrows checked exceptions from apply without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does no check and the original Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
