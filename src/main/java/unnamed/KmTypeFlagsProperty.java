package unnamed;

import kotlin.reflect.jvm.internal.impl.km.KmType;

public final class KmTypeFlagsProperty extends MutablePropertyRef {
    public static final KmTypeFlagsProperty FLAGS_PROPERTY = new KmTypeFlagsProperty(KmType.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final void set(Object receiver, Object value) {
        ((KmType) receiver).setFlags$kotlin_metadata(((Number) value).intValue());
    }

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((KmType) receiver).getFlags$kotlin_metadata());
    }

    public KmTypeFlagsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
