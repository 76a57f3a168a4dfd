/*
 * Implements a filtered Map view on the superclass t3 in two modes. Kind 0 keeps a filtered entry
 * set built from the map and d, and makes its own entry-set and key-set classes. Kind 1 keeps a
 * separate key predicate and checks it, together with c, in containsKey and the key set. The two
 * static helpers remove, in place, the entries that pass a predicate and whose key is or is not in
 * a given collection.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FilteredEntryMap extends com.google.common.collect.t3 {
    /**
     * 0 for the entry-filtered constructor, 1 for the key-filtered constructor. It decides how the
     * shared field is cast and which branch each override takes.
     */
    public final int kind;
    // kind 0: the filtered entry set; kind 1: the key predicate
    public final Object filteredEntriesOrKeyPredicate;

    public FilteredEntryMap(Map map, Predicate predicate) {
        super(map, predicate);
        this.kind = 0;
        // Built once, in the constructor; Guava's Sets.filter returns a live view, so later
        // changes to the map show through it.
        this.filteredEntriesOrKeyPredicate = Sets.filter(map.entrySet(), d);
    }

    /**
     * The predicate is applied to the whole entry, not the key. Removal goes through the entry-set
     * iterator, so the map changes in place, and the result is true only if at least one entry was
     * removed.
     */
    public static boolean removeEntriesWithKeysIn(Map map, Predicate predicate, Collection collection) {
        Iterator it = map.entrySet().iterator();
        boolean z = false;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (predicate.apply(entry) && collection.contains(entry.getKey())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    /**
     * Mirror of the method above: removes entries that pass the predicate and whose key is absent
     * from the collection.
     */
    public static boolean removeEntriesWithKeysNotIn(Map map, Predicate predicate, Collection collection) {
        Iterator it = map.entrySet().iterator();
        boolean z = false;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (predicate.apply(entry) && !collection.contains(entry.getKey())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean containsKey(Object obj) {
        switch (this.kind) {
            case 1:
                // Both c.containsKey and the key predicate must be true; a key that is present but
                // rejected by the predicate is reported as absent.
                return c.containsKey(obj) && ((Predicate) this.filteredEntriesOrKeyPredicate).apply(obj);
            default:
                return super.containsKey(obj);
        }
    }

    @Override
    public final Set createEntrySet() {
        switch (this.kind) {
            case 0:
                return new PredicateForwardingSet(this);
            default:
                return Sets.filter(c.entrySet(), d);
        }
    }

    @Override
    public Set createKeySet() {
        switch (this.kind) {
            case 0:
                return new FilteredMapKeySet(this);
            default:
                // Filters c's key set with the key predicate, so the view follows the same rule as
                // containsKey.
                return Sets.filter(c.keySet(), (Predicate) this.filteredEntriesOrKeyPredicate);
        }
    }

    public FilteredEntryMap(Map map, Predicate keyPredicate, Predicate entryPredicate) {
        super(map, entryPredicate);
        this.kind = 1;
        this.filteredEntriesOrKeyPredicate = keyPredicate;
    }
}
