/*
 * Keeps a map from each added source to a SourceEntry pairing that source with its observer, and
 * ties those entries to this object's active state. onActive calls f on each source with its
 * entry, and onInactive calls unplug on each entry. addSource registers a new pair and calls f at
 * once if activeCount is above zero.
 */
package unnamed;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.Iterator;
import java.util.Map;

public class SourceMediator extends Mutex {
    public final SafeIterableMap sources = new SafeIterableMap<>();

    public SourceMediator(Object value) {
        super(value);
    }

    public SourceMediator() {
    }

    @Override
    public void onActive() {
        Iterator listIterator = this.sources.iterator();
        while (listIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) listIterator.next();
            SourceEntry value = (SourceEntry) entry.getValue();
            value.source.f(value);
        }
    }

    @Override
    public void onInactive() {
        Iterator listIterator = this.sources.iterator();
        while (listIterator.hasNext()) {
            ((SourceEntry) ((Map.Entry) listIterator.next()).getValue()).unplug();
        }
    }

    public void addSource(androidx.lifecycle.s source, LiveDataObserver observer) {
        if (source == null) {
            throw new NullPointerException("source cannot be null");
        }
        SourceEntry sourceEntry = new SourceEntry(source, observer);
        // putIfAbsent keeps the first entry, so adding the same source again with the same
        // observer returns with no change, and a different observer is rejected.
        SourceEntry previous = (SourceEntry) sources.putIfAbsent(source, sourceEntry);
        if (previous != null && previous.observer != observer) {
            TaskDispatcher.throwIllegalArgument("This source was already added with the different observer");
            return;
        }
        if (previous != null) {
            return;
        }
        // A source added while activeCount is zero waits for the next onActive.
        if (activeCount > 0) {
            source.f(sourceEntry);
        }
    }
}
