/*
 * Forwards all set calls to delegate(), which the mode chooses, and overrides only adding and
 * iteration. In mode 0 the held value is used only in the error text, and every add attempt
 * throws. In mode 1, calls go to the filtered map's filter field, and iteration wraps that set's
 * iterator.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingSet;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

// Mode 0: an empty set that rejects every addition; mode 1: a view over a filtered map's set.
public final class PredicateForwardingSet extends ForwardingSet {
    public final int mode;
    public final Object value;

    public PredicateForwardingSet(Object obj) {
        this.mode = 0;
        this.value = obj;
    }

    /**
     * Overload resolution picks the constructor from the static type, so a FilteredEntryMap held
     * in an Object variable still selects mode 0.
     */
    public PredicateForwardingSet(FilteredEntryMap filteredEntryMap) {
        this.mode = 1;
        this.value = filteredEntryMap;
    }

    @Override
    public boolean add(Object obj) {
        switch (this.mode) {
            case 0:
                throw new IllegalArgumentException("Key does not satisfy predicate: " + this.value);
            default:
                return super.add(obj);
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        switch (this.mode) {
            case 0:
                // A null collection fails here with NullPointerException, before the usual
                // IllegalArgumentException.
                Preconditions.checkNotNull(collection);
                throw new IllegalArgumentException("Key does not satisfy predicate: " + this.value);
            default:
                return super.addAll(collection);
        }
    }

    @Override
    public final Set delegate() {
        switch (this.mode) {
            case 0:
                return Collections.emptySet();
            default:
                return (Set) ((FilteredEntryMap) this.value).filter;
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.mode) {
            case 1:
                return new com.google.common.collect.w3(this, ((Set) ((FilteredEntryMap) this.value).filter).iterator(), 0);
            default:
                return super.iterator();
        }
    }
}
