/*
 * Implements many small callback, factory and resource interfaces in one class, with a kind fixed
 * at construction. Only get and closeResource branch on kind: kind 15 builds a timer executor and
 * kind 7 closes file descriptors, while the other methods act the same for any kind. The methods
 * re-decode JPEG bytes for camera images, copy a Glide resource's buffer into a DataResource, map
 * key events to editing actions, and open descriptors. Some are null checks that fail with a
 * Kotlin-style @NotNull message.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.util.Size;
import android.view.KeyEvent;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageReaderProxys;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.compose.ui.input.key.Key_androidKt;

import com.google.common.base.Preconditions;
import com.google.common.base.internal.Finalizer;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public final class ResourceAdapter
        implements SharedResource,
        BitmapTarget,
        DescriptorOpener,
        DiskStore,
        ValueCallback2,
        HierarchyReporter,
        ClassProvider,
        SpecMapper,
        ErrorPredicate,
        Consumer3,
        ResultMapper,
        BytesTranscoder,
        StubFactory,
        KeyCommandSource,
        LevelProvider,
        ListRecycler,
        ResourceReleaser,
        Supplier3,
        ValueMatcher,
        DescriptorFactory,
        BitmapCallback {
    public final int kind;

    /**
     * Sets kind 19 and rejects a null address or config through Guava's checkNotNull.
     */
    public ResourceAdapter(SocketAddress address, ServerConfig config) {
        this.kind = 19;
        SocketAddress checkedAddress = Preconditions.checkNotNull(address, "local socket");
        ServerConfig checkedConfig = Preconditions.checkNotNull(config);
    }

    public static void throwNullArgument(int code) {
        Object[] messageArgs = new Object[3];
        if (code != 1) {
            messageArgs[0] = "descriptor";
        } else {
            messageArgs[0] = "unresolvedSuperClasses";
        }

        messageArgs[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1";
        if (code != 2) {
            messageArgs[2] = "reportIncompleteHierarchy";
        } else {
            messageArgs[2] = "reportCannotInferVisibility";
        }

        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", messageArgs);
        throw new IllegalArgumentException(message);
    }


    @Override
    public Object get() {
        // Each call makes a new object: kind 15 gives a single-thread scheduled executor, and
        // every other kind gives a DefaultResource.
        switch (this.kind) {
            case 15:
                ScheduledExecutorService service = Executors.newScheduledThreadPool(1, io.grpc.internal.b.e("grpc-timer-%d"));

                // Removes cancelled tasks from the queue where the platform supports it.
                try {
                    service.getClass().getMethod("setRemoveOnCancelPolicy", Boolean.TYPE).invoke(service, Boolean.TRUE);
                    // The unconfigurable wrapper exposes only ScheduledExecutorService methods, so
                    // callers cannot reconfigure the pool; the same wrapper comes back when the
                    // method is missing.
                    return Executors.unconfigurableScheduledExecutorService(service);
                } catch (NoSuchMethodException e) {
                    return Executors.unconfigurableScheduledExecutorService(service);
                } catch (RuntimeException e) {
                    // Runtime failures from the reflective call pass through as they are; checked
                    // ones such as IllegalAccessException go to
                    // CoroutineIntrinsics.throwUnchecked.
                    throw e;
                } catch (Exception e) {
                    CoroutineIntrinsics.throwUnchecked(e);
                    return null;
                }
            default:
                return new DefaultResource();
        }
    }


    /**
     * Each error handed to this consumer is wrapped in OnErrorNotImplementedException and passed
     * to ErrorSink.report.
     */
    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        ErrorSink.report(new OnErrorNotImplementedException(error));
    }

    /**
     * Re-decodes a packet's JPEG bytes into a camera image through a temporary isolated reader
     * sized to the packet, which is safe-closed right after the conversion; a null image or Exif
     * fails in requireNonNull.
     */
    @Override
    public Object apply(Object o) {
        ImagePacket packet = (ImagePacket) o;
        SafeCloseImageReaderProxy proxy = new SafeCloseImageReaderProxy(ImageReaderProxys.createIsolatedReader(((ProcessedImage) packet).size.getWidth(), ((ProcessedImage) packet).size.getHeight(), 256, 2));
        CameraImage image = ImageProcessingUtil.convertJpegBytesToImage(proxy, (byte[]) ((ProcessedImage) packet).data);
        proxy.safeClose();
        Objects.requireNonNull(image);
        ExifData exif = ((ProcessedImage) packet).exif;
        Objects.requireNonNull(exif);
        Rect cropRect = ((ProcessedImage) packet).cropRect;
        int rotationDegrees = ((ProcessedImage) packet).rotationDegrees;
        Matrix transform = ((ProcessedImage) packet).transform;
        CaptureResultInfo captureResult = ((ProcessedImage) packet).captureResult;
        // The new size comes from the decoded image, while the crop rect, rotation, transform and
        // capture result are copied from the incoming packet.
        final Size size = new Size(image.getWidth(), image.getHeight());
        if (CommonUtils.isJpegOrRgbaFormat(image.getFormat())) {
            androidx.core.util.Preconditions.checkNotNull(exif, "JPEG image must have Exif.");
        }

        return new ProcessedImage(image, exif, image.getFormat(), size, cropRect, rotationDegrees, transform, captureResult);
    }

    /**
     * Each call binds a new ServiceStub to the given channel and call options.
     */
    @Override
    public AbstractStub createStub(Channel channel, CallOptions options) {
        return new ServiceStub(channel, options);
    }


    /**
     * Kind 7 closes a ParcelFileDescriptor, and every other kind shuts down a
     * ScheduledExecutorService; a resource of the wrong type fails on the cast. Any throwable,
     * including an IOException from close, is rethrown unchanged rather than wrapped.
     */
    @Override
    public void closeResource(Object o) {
        try {
            switch (this.kind) {
                case 7:
                    ((ParcelFileDescriptor) o).close();
                    return;
                default:
                    ((ScheduledExecutorService) o).shutdown();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public File resolveFile(CacheKey key) {
        // No cache key resolves to a file here.
        return null;
    }

    @Override
    public Class getType() {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading a static field of Finalizer makes that class initialize before its Class
            // object is returned.
            Logger logger = Finalizer.v;
            return Finalizer.class;
        } catch (ClassNotFoundException e) {
            TaskDispatcher.throwAssertionError(e);
            return null;
        }
    }

    @Override
    public SpecOutput convert(SpecInput input) {
        // getClass() acts as a null check, and the five components are then copied in order into a
        // new SpecValue.
        input.getClass();
        return new SpecValue(input.first, input.second, input.third, input.fourth, input.fifth);
    }

    @Override
    public void validate(ClassDescriptorRef descriptor, ArrayList list) {
        // A null descriptor reports parameter 'descriptor' of reportIncompleteHierarchy.
        if (descriptor == null) {
            throwNullArgument(0);
        }

    }

    @Override
    public Class getDataClass() {
        // Pairs with openDescriptor and with closeResource for kind 7, which make and release
        // ParcelFileDescriptor values.
        return ParcelFileDescriptor.class;
    }

    /**
     * Clears the received list in place; an argument that is not a List fails with
     * ClassCastException.
     */
    @Override
    public void onValue(Object o) {
        ((List) o).clear();
    }

    @Override
    public void onEvent(CacheKey key, FragmentLockBinding binding) {
    }

    /**
     * Every non-null ModuleEntry matches; null fails on getClass() and any other type fails on the
     * cast.
     */
    @Override
    public boolean matches(Object o) {
        ((ModuleEntry) o).getClass();
        return true;
    }

    /**
     * The result depends only on whether android.app.Application can be found through
     * ModuleEntryImpl's class loader without initializing it: 8 when it can, 3 when the lookup
     * throws. The argument must be a ModuleEntryImpl.
     */
    @Override
    public int keyHash(Object o) {
        ((ModuleEntryImpl) (ModuleEntry) o).getClass();
        ClassLoader classLoader = ModuleEntryImpl.class.getClassLoader();

        try {
            Class.forName("android.app.Application", false, classLoader);
            return 8;
        } catch (Exception e) {
            return 3;
        }
    }

    @Override
    public Resettable2 transcode(Resettable2 resource, RequestSource source) {
        final ByteBuffer buffer = ((com.bumptech.glide.load.resource.gif.b) resource.get()).c.a.a.d.asReadOnlyBuffer();
        AtomicReference tempArrayRef = ByteBuffers.tempArrayRef;
        final ProtoReader reader;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            reader = new ProtoReader(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            reader = null;
        }
        byte[] bytes;
        // The backing array is used directly only when it covers exactly the buffer's content.
        if (reader != null && reader.offset == 0 && reader.limit == reader.data.length) {
            bytes = buffer.array();
        } else {
            // The copy reads a duplicate view from position 0 up to its limit, so the source's
            // position stays put and bytes before it are included; a limit of 10 gives a 10-byte
            // array.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((ByteBuffer) copy.position(0)).get(bytes);
        }

        return new DataResource(bytes);
    }

    @Override
    public Object openDescriptor(File file) throws FileNotFoundException {
        // Opens the file with the given mode flags; a file that cannot be opened throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    /**
     * release, onEvent and onBitmapReady do nothing, and test returns false for every input.
     */
    @Override
    public void release() {
    }

    @Override
    public void onDetach(CameraControlBase control) {
        // A null control reports parameter 'descriptor' of reportCannotInferVisibility.
        if (control == null) {
            throwNullArgument(2);
        }

    }

    @Override
    public void onBitmapReady(BitmapPool pool, Bitmap bitmap) {
    }

    @Override
    public boolean test(Object o) {
        return false;
    }

    public ResourceAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Erased generics let this throw a checked throwable without declaring it; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Checks modifiers first and returns the first action that matches, or null if none does. Ctrl
     * with Shift maps only Z, to REDO. Ctrl alone uses BackPressBinder.keyOf for C or Insert, V,
     * X, A, Y and Z. Shift alone turns arrows, page keys, Home and End into selection moves, and
     * with no modifier the plain keys give cursor and edit actions.
     */
    @Override
    public ClipboardAction mapKeyEvent(KeyEvent keyEvent) {
        int bindingsRevision = KeyBindings.revision;
        if (keyEvent.isCtrlPressed() && keyEvent.isShiftPressed()) {
            if (KeyCodes.same(Key_androidKt.Key(keyEvent.getKeyCode()), KeyCodes.keyZ)) {
                return ClipboardAction.REDO;
            }
        } else if (keyEvent.isCtrlPressed()) {
            long key = BackPressBinder.keyOf(keyEvent);
            if (KeyCodes.same(key, KeyCodes.keyC) || KeyCodes.same(key, KeyCodes.insert)) {
                return ClipboardAction.COPY;
            }
            if (KeyCodes.same(key, KeyCodes.keyV)) {
                return ClipboardAction.PASTE;
            }
            if (KeyCodes.same(key, KeyCodes.keyX)) {
                return ClipboardAction.CUT;
            }
            if (KeyCodes.same(key, KeyCodes.keyA)) {
                return ClipboardAction.SELECT_ALL;
            }
            if (KeyCodes.same(key, KeyCodes.keyY)) {
                return ClipboardAction.REDO;
            }
            if (KeyCodes.same(key, KeyCodes.keyZ)) {
                return ClipboardAction.UNDO;
            }
        } else if (!keyEvent.isCtrlPressed()) {
            // Insert gives PASTE with Shift but COPY with Ctrl.
            if (keyEvent.isShiftPressed()) {
                long key = Key_androidKt.Key(keyEvent.getKeyCode());
                if (KeyCodes.same(key, KeyCodes.directionLeft)) {
                    return ClipboardAction.SELECT_LEFT_CHAR;
                }
                if (KeyCodes.same(key, KeyCodes.directionRight)) {
                    return ClipboardAction.SELECT_RIGHT_CHAR;
                }
                if (KeyCodes.same(key, KeyCodes.directionUp)) {
                    return ClipboardAction.SELECT_UP;
                }
                if (KeyCodes.same(key, KeyCodes.directionDown)) {
                    return ClipboardAction.SELECT_DOWN;
                }
                if (KeyCodes.same(key, KeyCodes.pageUp)) {
                    return ClipboardAction.SELECT_PAGE_UP;
                }
                if (KeyCodes.same(key, KeyCodes.pageDown)) {
                    return ClipboardAction.SELECT_PAGE_DOWN;
                }
                if (KeyCodes.same(key, KeyCodes.moveHome)) {
                    return ClipboardAction.SELECT_LINE_START;
                }
                if (KeyCodes.same(key, KeyCodes.moveEnd)) {
                    return ClipboardAction.SELECT_LINE_END;
                }
                if (KeyCodes.same(key, KeyCodes.insert)) {
                    return ClipboardAction.PASTE;
                }
            } else {
                long key = Key_androidKt.Key(keyEvent.getKeyCode());
                if (KeyCodes.same(key, KeyCodes.directionLeft)) {
                    return ClipboardAction.LEFT_CHAR;
                }
                if (KeyCodes.same(key, KeyCodes.directionRight)) {
                    return ClipboardAction.RIGHT_CHAR;
                }
                if (KeyCodes.same(key, KeyCodes.directionUp)) {
                    return ClipboardAction.UP;
                }
                if (KeyCodes.same(key, KeyCodes.directionDown)) {
                    return ClipboardAction.DOWN;
                }
                if (KeyCodes.same(key, KeyCodes.directionCenter)) {
                    return ClipboardAction.CENTER;
                }
                if (KeyCodes.same(key, KeyCodes.pageUp)) {
                    return ClipboardAction.PAGE_UP;
                }
                if (KeyCodes.same(key, KeyCodes.pageDown)) {
                    return ClipboardAction.PAGE_DOWN;
                }
                if (KeyCodes.same(key, KeyCodes.moveHome)) {
                    return ClipboardAction.LINE_START;
                }
                if (KeyCodes.same(key, KeyCodes.moveEnd)) {
                    return ClipboardAction.LINE_END;
                }
                if (KeyCodes.same(key, KeyCodes.enter) || KeyCodes.same(key, KeyCodes.numPadEnter)) {
                    return ClipboardAction.NEW_LINE;
                }
                if (KeyCodes.same(key, KeyCodes.backspace)) {
                    return ClipboardAction.DELETE_PREV_CHAR;
                }
                if (KeyCodes.same(key, KeyCodes.forwardDelete)) {
                    return ClipboardAction.DELETE_NEXT_CHAR;
                }
                if (KeyCodes.same(key, KeyCodes.paste)) {
                    return ClipboardAction.PASTE;
                }
                if (KeyCodes.same(key, KeyCodes.cut)) {
                    return ClipboardAction.CUT;
                }
                if (KeyCodes.same(key, KeyCodes.copy)) {
                    return ClipboardAction.COPY;
                }
                if (KeyCodes.same(key, KeyCodes.tab)) {
                    return ClipboardAction.TAB;
                }
            }
        }
        return null;
    }

}
