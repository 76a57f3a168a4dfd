/*
 * Holds injected providers and a clock; closing it fetches the EventStore from sqliteProvider and
 * closes that store.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.Closeable;
import java.io.IOException;

public final class EventStoreHolder implements Closeable {
    public Provider2 eventStoreProvider;
    public TaskClock clock;
    public Provider2 wallClockProvider;
    public ContextProvider3 lock;
    /**
     * Supplies the store that close shuts down; it must be set before close runs, or close throws
     * a NullPointerException.
     */
    public Provider2 sqliteProvider;
    public Provider2 executorProvider;

    @Override
    public final void close() throws IOException {
        ((EventStore) this.sqliteProvider.get()).close();
    }
}
