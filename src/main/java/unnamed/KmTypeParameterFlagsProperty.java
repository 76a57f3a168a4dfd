/*
 * Exposes KmTypeParameter's flags as a mutable property accessor. get boxes the int flags. set
 * accepts any Number and narrows it with intValue, so a Long of 2^32 + 1 would store 1. One shared
 * instance is kept in a static field.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.km.KmTypeParameter;

public final class KmTypeParameterFlagsProperty extends MutablePropertyAccessor {
    public static final KmTypeParameterFlagsProperty flagsProperty = new KmTypeParameterFlagsProperty(KmTypeParameter.class, "flags", "getFlags$kotlin_metadata()I", 0);

    public KmTypeParameterFlagsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((KmTypeParameter) obj).setFlags$kotlin_metadata(((Number) obj2).intValue());
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((KmTypeParameter) obj).getFlags$kotlin_metadata());
    }
}
