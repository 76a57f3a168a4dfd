/*
 * Registry that keeps two disjoint encoder maps, one for primitive-like types and one for general
 * encoders, plus a shared fallback encoder. Registering a type in one map removes it from the
 * other, so each class is in at most one map at a time.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class ObjectEncoderRegistry implements EncoderRegistry {

    public final HashMap encoders = new HashMap<>();
    public final HashMap primitiveEncoders = new HashMap<>();
    public final DefaultFallbackEncoder fallbackEncoder;
    public boolean ignoreNullValues;

    public ObjectEncoderRegistry() {
        this.fallbackEncoder = defaultFallbackEncoder;
        this.ignoreNullValues = false;

        // String, Boolean and Date start out as primitive encoders; the matching removals keep the
        // disjointness rule even though the other map is still empty.
        primitiveEncoders.put(String.class, stringEncoder);
        encoders.remove(String.class);
        primitiveEncoders.put(Boolean.class, booleanEncoder);
        encoders.remove(Boolean.class);
        primitiveEncoders.put(Date.class, dateEncoder);
        encoders.remove(Date.class);
    }

    /**
     * These static fields are set during class initialization, before any constructor runs, so the
     * constructor never sees them as null.
     */
    public static final DefaultFallbackEncoder defaultFallbackEncoder = new DefaultFallbackEncoder(0);
    public static final PrimitiveEncoder stringEncoder = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder booleanEncoder = new PrimitiveEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();

    @Override
    public final EncoderRegistry registerEncoder(Class clazz, EmptyMarker2 encoder) {
        // A later registration for String, for example, moves String out of the primitive map into
        // this map, and returning this lets calls be chained.
        encoders.put(clazz, encoder);
        primitiveEncoders.remove(clazz);
        return this;
    }
}
