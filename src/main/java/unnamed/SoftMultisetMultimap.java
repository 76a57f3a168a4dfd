/*
 * Extends DualMapSets with two lazily built multisets that count the values of firstMap and
 * secondMap. Both are held through soft references. firstValues and secondValues build their
 * multiset on first use, or again after the collector clears it, and return a read-only set of its
 * distinct values. The put and remove overrides update a live multiset after the superclass has
 * changed the maps, and throw IllegalStateException if that add or remove reports no change.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SoftMultisetMultimap extends DualMapSets {

    /**
     * Counts secondMap's values; used by secondValues, putInSecond and removeFromSecond.
     */
    public transient SoftReference keyCounts;

    /**
     * Counts firstMap's values; used by firstValues, putInFirst and removeFromFirst.
     */
    public transient SoftReference valueCounts;

    /**
     * Gives null both when the reference was never set and when the collector has cleared it, and
     * callers treat both as "nothing cached".
     */
    public static Object deref(SoftReference softReference) {
        if (softReference == null) {
            return null;
        }
        return softReference.get();
    }

    @Override // unnamed.DualMapSets
    public final Set secondValues() {
        Multiset multiset = (Multiset) deref(this.keyCounts);
        if (multiset == null) {
            multiset = HashMultiset.create(this.secondMap.values());
            this.keyCounts = new SoftReference(multiset);
        }
        // Values a, a, b give the set {a, b}; the unmodifiable wrapper keeps callers from changing
        // the multiset through it.
        return Collections.unmodifiableSet(multiset.elementSet());
    }

    @Override // unnamed.DualMapSets
    public final Set firstValues() {
        Multiset multiset = (Multiset) deref(this.valueCounts);
        if (multiset == null) {
            multiset = HashMultiset.create(this.firstMap.values());
            this.valueCounts = new SoftReference(multiset);
        }
        return Collections.unmodifiableSet(multiset.elementSet());
    }

    @Override // unnamed.DualMapSets
    public final Object removeFromFirst(Object obj, boolean z) {
        Object removed = super.removeFromFirst(obj, z);
        Multiset multiset = (Multiset) deref(this.valueCounts);
        if (multiset != null) {
            // Only a cached multiset is updated; if it was cleared, the next firstValues call
            // rebuilds it from firstMap instead.
            Preconditions.checkState(multiset.remove(removed));
        }
        return removed;
    }

    @Override // unnamed.DualMapSets
    public final void putInSecond(Object obj, Object obj2) {
        super.putInSecond(obj, obj2);
        Multiset multiset = (Multiset) deref(this.keyCounts);
        if (multiset != null) {
            Preconditions.checkState(multiset.add(obj2));
        }
    }

    @Override // unnamed.DualMapSets
    public final void putInFirst(Object obj, Object obj2, boolean z) {
        super.putInFirst(obj, obj2, z);
        Multiset multiset = (Multiset) deref(this.valueCounts);
        if (multiset != null) {
            Preconditions.checkState(multiset.add(obj2));
        }
    }

    @Override // unnamed.DualMapSets
    public final Set keysMappedTo(Object obj) {
        return new KeyedSetView(this, this.secondMap, obj, obj, 0);
    }

    @Override // unnamed.DualMapSets
    public final Object removeFromSecond(Object obj) {
        Object removed = super.removeFromSecond(obj);
        Multiset multiset = (Multiset) deref(this.keyCounts);
        if (multiset != null) {
            Preconditions.checkState(multiset.remove(removed));
        }
        return removed;
    }

    /**
     * Both maps and the int go straight to DualMapSets; the count caches start empty and are
     * filled on first read.
     */
    public SoftMultisetMultimap(Map map, Map map2, int i) {
        super(map, map2, i);
    }
}
