/*
 * Combines a component factory, a success listener and a task continuation with static helpers
 * that cast to platform types, test for input-gesture classes and throw exceptions with composed
 * messages. The continuation reads a finished task under its lock, then turns the Bundle result
 * into a returned string or a thrown IOException. sneakyThrow lets that checked exception leave
 * methods that declare none.
 */
package unnamed;

import android.adservices.topics.Topic;
import android.app.ApplicationExitInfo;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Bundle;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class TypeCastsAndThrows implements ComponentCreator, SuccessListener, TaskContinuation {
    public final int variant;

    /**
     * Whatever runtime is passed, this constructor fixes variant at 18; the other constructor
     * stores the value it is given.
     */
    public TypeCastsAndThrows(CaptureRuntime runtime) {
        this.variant = 18;
    }

    /**
     * Each as... helper is a bare cast: null passes through, and any other type throws
     * ClassCastException.
     */
    public static Topic asTopic(Object m) {
        return (Topic) m;
    }

    public static ApplicationExitInfo asApplicationExitInfo(Object m) {
        return (ApplicationExitInfo) m;
    }

    public static DynamicRangeProfiles asDynamicRangeProfiles(Object m) {
        return (DynamicRangeProfiles) m;
    }

    public static DeleteRangeGesture asDeleteRangeGesture(Object m) {
        return (DeleteRangeGesture) m;
    }

    public static InsertGesture asInsertGesture(Object m) {
        return (InsertGesture) m;
    }

    public static JoinOrSplitGesture asJoinOrSplitGesture(Object m) {
        return (JoinOrSplitGesture) m;
    }

    public static RemoveSpaceGesture asRemoveSpaceGesture(Object m) {
        return (RemoveSpaceGesture) m;
    }

    // Throws the checked IOException without declaring it
    public static void throwIoException(String str) {
        // Written as a throw so the compiler treats the method as ending here; sneakyThrow itself
        // throws before it could return.
        throw TypeCastsAndThrows.<RuntimeException>sneakyThrow(new IOException(str));
    }

    @Override
    public Object create(ServiceLocator locator) {
        // The locator must be a CaptureRuntime, or the cast throws ClassCastException before the
        // registrar is reached.
        return FirebaseInstallationsRegistrar.a((CaptureRuntime) locator);
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
    }

    @Override
    public Object then(Task task) {
        TaskImpl taskImpl = (TaskImpl) task;
        Object result;
        // The lock makes the completion, cancellation, exception and result fields read as one
        // consistent snapshot.
        synchronized (taskImpl.lock) {
            // Running this continuation before the task finishes makes checkState throw
            // IllegalStateException.
            Preconditions.checkState(taskImpl.complete, "Task is not yet complete");
            if (taskImpl.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            Exception exception = taskImpl.exception;
            // An IOException failure is rethrown unwrapped so callers can catch it as IOException;
            // any other failure is wrapped in TaskFailedException.
            if (IOException.class.isInstance(exception)) {
                throw TypeCastsAndThrows.<RuntimeException>sneakyThrow((Throwable) IOException.class.cast(exception));
            }
            if (exception != null) {
                throw new TaskFailedException(exception);
            }
            result = taskImpl.result;
        }
        Bundle bundle = (Bundle) result;
        if (bundle != null) {
            // Keys are checked in the order registration_id, unregistered, error; a bundle holding
            // registration_id abc and error RST returns abc.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // The error value RST becomes the message INSTANCE_ID_RESET; any other error text is
            // used as the message unchanged.
            if ("RST".equals(string3)) {
                throwIoException("INSTANCE_ID_RESET");
                // throwIoException always throws, so these null returns are never reached; the
                // compiler requires them because that helper is declared void.
                return null;
            } else if (string3 != null) {
                throwIoException(string3);
                return null;
            } else {
                bundle.toString();
                new Throwable();
                throwIoException("SERVICE_NOT_AVAILABLE");
                return null;
            }
        } else {
            // A null result bundle ends the same way as a bundle with none of the three keys.
            throwIoException("SERVICE_NOT_AVAILABLE");
            return null;
        }
    }

    public static boolean isSelectGesture(Object obj) {
        return obj instanceof SelectGesture;
    }

    /**
     * Unlike throwIoException, this declares IOException; the message is str followed by obj's
     * text, so (42, "bad size ") gives "bad size 42".
     */
    public static void throwIoExceptionWithValue(Object obj, String str) throws IOException {
        throw new IOException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static boolean isDeleteRangeGesture(Object obj) {
        return obj instanceof DeleteRangeGesture;
    }

    public static void throwIllegalArgumentValue(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static boolean isJoinOrSplitGesture(Object obj) {
        return obj instanceof JoinOrSplitGesture;
    }

    public static boolean isInsertGesture(Object obj) {
        return obj instanceof InsertGesture;
    }

    public static boolean isRemoveSpaceGesture(Object obj) {
        return obj instanceof RemoveSpaceGesture;
    }

    public static void throwIllegalArgumentWithCode(int i, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(i).toString());
    }

    public static void throwRuntimeWithValue(Object obj, String str) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * str is followed by obj, obj2, obj3 and obj4 with no separators, so ("a", "pre:", "b", "c",
     * "d") gives "pre:abcd".
     */
    public static void throwIllegalArgumentWithValues(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIllegalState(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public TypeCastsAndThrows(int i) {
        this.variant = i;
    }

    /**
     * The cast to T is erased, so no check runs and the throwable leaves unchanged. Callers choose
     * RuntimeException for T, so no checked exception is seen, and the RuntimeException return
     * type lets them write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
