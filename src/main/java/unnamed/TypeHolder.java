package unnamed;

public final class TypeHolder implements TypedObject {
    public static final TypeKey TYPE = new TypeKey(Reflection.factory.getOrCreateKotlinClass(TypeHolder.class));

    @Override
    public TypeKey getType() {
        return TYPE;
    }
}
