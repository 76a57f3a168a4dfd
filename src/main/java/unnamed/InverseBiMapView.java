/*
 * Exposes read-only views over two maps that must both be BiMap instances, since each method casts
 * them. Values come from the second map, inverse values from the first, and getInverseKeys wraps
 * the second map's inverse with the requested value.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class InverseBiMapView extends DualMapView {
    public InverseBiMapView(
            Map forwardMap,
            Map reverseMap,
            int kind) 
    {
        super(forwardMap, reverseMap, kind);
    }

    @Override
    public final Set getValues() {
        return Collections.unmodifiableSet(((BiMap) this.secondMap).values());
    }

    @Override
    public final Set getInverseValues() {
        return Collections.unmodifiableSet(((BiMap) this.firstMap).values());
    }

    @Override
    public final Set getInverseKeys(
            Object value) 
    {
        return new InverseKeySet(((BiMap) this.secondMap).inverse(), value);
    }
}
