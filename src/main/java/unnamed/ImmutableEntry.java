/*
 * Read-only key and value pair, fixed at construction, that can be used wherever a Map.Entry is
 * expected.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntry implements Map.Entry, MappedMarker {

    public final Object key;

    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    /**
     * Any attempt to change the value throws UnsupportedOperationException, whatever argument is
     * passed.
     */
    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("not implemented");
    }
}
