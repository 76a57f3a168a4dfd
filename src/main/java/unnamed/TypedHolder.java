package unnamed;

import java.util.ArrayList;

public final class TypedHolder implements TypedElement {
    public static final ElementType TYPE = new ElementType(Reflection.factory.kotlinClass(TypedHolder.class));
    public final ArrayList elements = new ArrayList(0);

    @Override // unnamed.TypedElement
    public final ElementType getType() {
        return TYPE;
    }
}
