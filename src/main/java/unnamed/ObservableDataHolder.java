/*
 * Holds one current value in an AtomicReference and lets listeners register with an executor.
 * Registration happens under lock and writes to a HashMap keyed by listener and to a
 * CopyOnWriteArraySet of entries. Re-adding a listener deactivates and drops its old entry first,
 * so each listener has at most one entry. fetchData turns a stored ErrorValue into a failed future
 * and any other value into an immediate one.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableDataHolder implements DataSource2 {
    public final Object lock = new Object();
    public int version = 0;
    public boolean disposed = false;
    public final HashMap observerMap = new HashMap();
    public final CopyOnWriteArraySet observerSet = new CopyOnWriteArraySet();
    public final AtomicReference value;

    public ObservableDataHolder(Object obj) {
        this.value = new AtomicReference(obj);
    }

    @Override
    public final void addObserver(Executor executor, DataListener dataListener) {
        ObserverEntry newEntry;
        synchronized (this.lock) {
            // The remove returns the previous entry, if any, so the same lookup both detects a
            // re-registration and clears the map slot.
            ObserverEntry oldEntry = (ObserverEntry) this.observerMap.remove(dataListener);
            if (oldEntry != null) {
                oldEntry.active.set(false);
                this.observerSet.remove(oldEntry);
            }
            newEntry = new ObserverEntry(this.value, executor, dataListener);
            this.observerMap.put(dataListener, newEntry);
            this.observerSet.add(newEntry);
        }
        // Called after the synchronized block ends, so whatever dispatch does runs without holding
        // lock.
        newEntry.dispatch(0);
    }

    @Override
    public final ListenableFuture fetchData() {
        Object obj = this.value.get();
        if (obj instanceof ErrorValue) {
            // An error value becomes a failed future carrying its stored error instead of a
            // successful result.
            return new FailedFuture(((ErrorValue) obj).getError(), 1);
        }
        return BackpressureHelper.immediateFuture(obj);
    }

    @Override
    public final void removeObserver(DataListener dataListener) {
        synchronized (this.lock) {
            // Removing a listener that was never added, or was already removed, does nothing.
            ObserverEntry entry = (ObserverEntry) this.observerMap.remove(dataListener);
            if (entry != null) {
                entry.active.set(false);
                this.observerSet.remove(entry);
            }
        }
    }
}
