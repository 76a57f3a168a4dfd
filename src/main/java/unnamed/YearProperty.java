package unnamed;

public final class YearProperty extends PropertyReferenceBase {
    public static final YearProperty INSTANCE = new YearProperty(ObservedValue.class, "year", "getYear()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ObservedValue) obj).year);
    }

    public YearProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

}
