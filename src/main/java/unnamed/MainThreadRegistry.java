/*
 * Holds a set of entries and checks, on the main thread only, that the set is empty.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadRegistry {

    public final HashSet entries = new HashSet();

    public final void assertEmpty() {
        // The main looper's thread is cached on first use; later calls compare thread identity
        // against the cached value.
        if (MainLooperHolder.mainThread == null) {
            Looper mainLooper = Looper.getMainLooper();
            MainLooperHolder.mainThread = mainLooper.getThread();
        }
        Thread currentThread = Thread.currentThread();
        Thread thread = MainLooperHolder.mainThread;
        if (currentThread == thread) {
            Iterator iterator = entries.iterator();
            if (iterator.hasNext()) {
                throw IterationErrors.unexpectedEntry(iterator);
            }
            return;
        }
        // Reached only from a thread other than the cached main thread.
        CompatHelpers.throwIllegalStateMessage("Must be called on the Main thread.");
    }
}
