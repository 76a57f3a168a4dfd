/*
 * Exposes the flags field of a FlagsHolder as a reflective mutable property. get boxes the int as
 * an Integer, and set accepts any Number through intValue, so a Long is cut down to its low 32
 * bits.
 */
package unnamed;

public final class FlagsMutableProperty extends MutablePropertyReference {
    public static final FlagsMutableProperty FLAGS = new FlagsMutableProperty(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final void set(Object obj, Object obj2) {
        ((FlagsHolder) obj).flags = ((Number) obj2).intValue();
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FlagsHolder) obj).flags);
    }

    public FlagsMutableProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
