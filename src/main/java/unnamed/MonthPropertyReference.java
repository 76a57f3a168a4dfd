package unnamed;

public final class MonthPropertyReference extends PropertyReferenceBase {
    public static final MonthPropertyReference INSTANCE = new MonthPropertyReference(ObservedValue.class, "month", "getMonth()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ObservedValue) obj).month);
    }

    public MonthPropertyReference(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
