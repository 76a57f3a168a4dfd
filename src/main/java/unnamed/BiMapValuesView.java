/*
 * A map view over a BiMap. Values come back as a read-only set, and keysOf builds a MappedValueSet
 * over the inverse map for one value. The wrapped map must be a BiMap for the casts to succeed.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class BiMapValuesView extends ForwardingMap2 {
    @Override
    public final Set values2() {
        return Collections.unmodifiableSet(((BiMap) this.map).values());
    }

    @Override
    public final Set keysOf(Object obj) {
        return new MappedValueSet(((BiMap) this.map).inverse(), obj);
    }

    public BiMapValuesView(Map map) {
        super(map);
    }
}
