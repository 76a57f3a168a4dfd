/*
 * Live view of the values of a Kotlin map builder. Reads, removals and clear act on the builder
 * itself, while adding values is refused, because a value cannot be added without a key.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderValues extends MutableCollectionBase {
    public final MapBuilder values;

    public MapBuilderValues(MapBuilder backing) {
        this.values = backing;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Calling getClass first makes a null collection fail with NullPointerException before the
        // unsupported-operation error.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.values.containsValue(obj);
    }

    @Override
    public final void clear() {
        this.values.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.values.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.values.valuesIterator$kotlin_stdlib();
    }

    @Override
    public final boolean remove(Object obj) {
        return this.values.removeValue$kotlin_stdlib(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        // The builder's mutability is checked before the inherited bulk removal starts iterating,
        // so a builder that is no longer mutable is rejected before any element is touched.
        this.values.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.values.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }

    @Override
    public final int getSize() {
        return this.values.size();
    }
}
