/*
 * Makes a subclass supply entries, keys and size through getEntries, getKeys and getSize, which
 * the final entrySet, keySet and size methods forward to. values goes through getValues, which
 * subclasses may override and which by default returns AbstractMap's own view.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractEntryMap extends AbstractMap implements Map, MapMarker {
    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<Object, Object>> entrySet() {
        return getEntries();
    }

    public abstract Set getEntries();

    @Override // java.util.Map
    public final Set<Object> keySet() {
        return getKeys();
    }

    public abstract Set getKeys();

    @Override // java.util.Map
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public Collection<Object> getValues() {
        return super.values();
    }

    @Override // java.util.Map
    public final Collection<Object> values() {
        return getValues();
    }
}
