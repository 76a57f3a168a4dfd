/*
 * Gathers small platform shims and several single-method interface implementations in one class,
 * where the kind field picks the behavior that each interface method runs. The apply method routes
 * cursors, databases and throwables to SQLiteEventStore helpers, the rectangle check compares two
 * Rects, and get builds POSIX permission attributes. The static methods either return platform
 * handles or build and throw exceptions with concatenated messages.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraCharacteristics;

import androidx.compose.ui.geometry.Rect;
import androidx.test.internal.platform.ServiceLoaderWrapper;
import androidx.test.internal.platform.util.TestOutputEmitter;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public final class CompatHelpers implements Mapper3, FileAttributeSupplier, ServiceLoaderWrapper.Factory, RectRelationCheck, Marker {

    /**
     * Selects the branch in apply (0 to 8, with anything else taking the throwable case), in
     * overlapsOrContains (24 or other) and in get (20, 21 or other).
     */
    public final int kind;


    public CompatHelpers(int kind) {
        this.kind = kind;
    }

    public static TopicsManager asTopicsManager(Object value) {
        return (TopicsManager) value;
    }

    public static CameraCharacteristics.Key scalerUseCasesKey() {
        return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * The message is first followed by second, so "missing " and "a.txt" give "missing a.txt". The
     * checked FileNotFoundException is caught at once and rethrown through sneakyThrow, so this
     * method needs no throws clause.
     */
    public static void throwFileNotFound(Object second, String first) {
        try {
            throw new FileNotFoundException(first + second);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The message joins prefix, pathStr, rawVersion and dotPart in that order, which differs from
     * the parameter order.
     */
    public static void throwIllegalState(Object pathStr, String prefix, Object rawVersion, Object dotPart) {
        throw new IllegalStateException(prefix + pathStr + rawVersion + dotPart);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwRuntime(String prefix, Object param, Throwable cause) {
        throw new RuntimeException(prefix + param, cause);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    @Override
    public final Object a() {
        return TestOutputEmitter.a();
    }

    @Override
    public final Object apply(Object input) {
        // Kinds 0 to 3 and 5 expect a Cursor, 4 and 8 expect a SQLiteDatabase, and 6 and every
        // other kind expect a Throwable; any other argument type throws ClassCastException.
        int i = kind;
        switch (i) {
            case 0:
                return SQLiteEventStore.H((Cursor) input);
            case 1:
                return SQLiteEventStore.D((Cursor) input);
            case 2:
                return SQLiteEventStore.g((Cursor) input);
            case 3:
                return SQLiteEventStore.y((Cursor) input);
            case 4:
                return SQLiteEventStore.A((SQLiteDatabase) input);
            case 5:
                return SQLiteEventStore.P((Cursor) input);
            case 6:
                return SQLiteEventStore.I((Throwable) input);
            // Kind 7 advances the cursor one row and reports whether a row was there.
            case 7:
                Boolean ret = ((Cursor) input).moveToNext();
                return ret;
            case 8:
                return SQLiteEventStore.E((SQLiteDatabase) input);
            default:
                return SQLiteEventStore.j((Throwable) input);
        }
    }

    @Override
    public final boolean overlapsOrContains(Rect rect, Rect other) {
        // Kind 24 asks whether the two rectangles intersect. Every other kind asks whether other
        // contains the center point of rect.
        int i = kind;
        switch (i) {
            case 24:
                return rect.overlaps(other);
            default:
                boolean ret = other.contains_k_4lQ0M(rect.getCenter_F1C5BW0());
                return ret;
        }
    }

    @Override
    public final FileAttribute get() throws IOException {
        // Kind 20 gives owner read-write and 21 gives owner read-write-execute, with no access for
        // group or others. Any other kind fails with an IOException that names the default file
        // system.
        int i = kind;
        switch (i) {
            case 20:
                Set set0 = PosixFilePermissions.fromString("rw-------");
                FileAttribute attr0 = PosixFilePermissions.asFileAttribute(set0);
                return attr0;
            case 21:
                Set set1 = PosixFilePermissions.fromString("rwx------");
                FileAttribute attr1 = PosixFilePermissions.asFileAttribute(set1);
                return attr1;
            default:
                throw new IOException("unrecognized FileSystem type " + FileSystems.getDefault());
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the original throwable, checked or not, leaves
        // here unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
