/*
 * Holds one shared, empty ThreadMap that has no entries.
 */
package unnamed;

import androidx.compose.runtime.internal.ThreadMap;

public abstract class ThreadMapHolder {
    public static final ThreadMap EMPTY_THREAD_MAP = new ThreadMap(0, new long[0], new Object[0]);
}
