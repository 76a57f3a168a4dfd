/*
 * Extends the base type-system contexts with a built-ins accessor and signatures that split a
 * flexible-bounds type into lower and upper parts, build a ValueSupplier from such a pair, change
 * nullability, and wrap a KotlinType.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemInferenceExtensionContext;

public interface InferenceTypeSystemContext extends TypeSystemContextBase, TypeSystemInferenceExtensionContext {
    BuiltInsProvider getBuiltIns();

    ContractExtension lowerBound(FlexibleBoundsType type);

    ValueSupplier createFlexibleType(ContractExtension lowerBound, ContractExtension upperBound);

    ContractExtension upperBound(FlexibleBoundsType type);

    ContractExtension withNullability(BaseSimpleType type, boolean nullable);

    ContractExtension createSimpleType(KotlinType type);
}
