/*
 * Immutable set view whose membership test and size come from a map, while ordering, iteration and
 * array copying come from a key list. contains is true only for keys the map holds a non-null
 * value for, so the map and the list must describe the same keys for the set to stay consistent.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

public final class FilteredImmutableSet extends ImmutableSet {
    public final transient ImmutableMap map;
    public final transient KeyList list;

    @Override // com.google.common.collect.ImmutableSet
    public final ImmutableList asList() {
        return this.list;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.map.get(obj) != null;
    }

    @Override // com.google.common.collect.ImmutableCollection
    public final int copyIntoArray(Object[] objArr, int i) {
        return this.list.copyIntoArray(objArr, i);
    }

    @Override // com.google.common.collect.ImmutableCollection
    public final boolean isPartialView() {
        // Reporting a partial view makes ImmutableSet.copyOf build a new copy instead of returning
        // this instance.
        return true;
    }

    @Override // com.google.common.collect.ImmutableCollection, java.lang.Iterable
    public final UnmodifiableIterator iterator() {
        return this.list.iterator();
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.map.size();
    }

    public FilteredImmutableSet(ImmutableMap immutableMap, KeyList keyList) {
        this.map = immutableMap;
        this.list = keyList;
    }
}
