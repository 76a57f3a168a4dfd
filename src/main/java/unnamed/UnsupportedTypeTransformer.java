/*
 * Singleton supertype policy whose transformType rejects every call with an
 * UnsupportedOperationException; use INSTANCE rather than new objects.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

public final class UnsupportedTypeTransformer extends SupertypePolicy {
    public static final UnsupportedTypeTransformer INSTANCE = new UnsupportedTypeTransformer();

    @Override
    public final SimpleTypeRef transformType(TypeCheckerState state, TypeRef type) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
