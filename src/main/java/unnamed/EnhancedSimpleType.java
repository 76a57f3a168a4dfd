/*
 * Carries a simple type together with a second enhancement type, and keeps the pair together
 * through type operations. Nullability and attribute changes rebuild the pair through
 * TypeWithEnhancementKt.wrapEnhancement on the transformed delegate, while replaceDelegate and
 * both refine paths build a new EnhancedSimpleType directly. getOrigin and getDelegate both report
 * the delegate.
 */
package unnamed;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt;

public final class EnhancedSimpleType extends DelegatingType implements EnhancementProvider {
    public final SimpleType delegate;
    public final KotlinType enhancement;

    public EnhancedSimpleType(SimpleType delegate, KotlinType enhancement) {
        super();

        // Only the delegate is null-checked; the enhancement is stored as given.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
        this.enhancement = enhancement;
    }

    @Override
    public SimpleType getDelegate() {
        return delegate;
    }

    @Override
    public KotlinType getEnhancement() {
        return enhancement;
    }

    @Override
    public UnwrappedType getOrigin() {
        return delegate;
    }

    @Override
    public SimpleType makeNullableAsSpecified_2(boolean newNullability) {
        // Nullability is applied to both sides, the delegate through its own method and the
        // enhancement after unwrap, so the pair stays in step; the cast requires wrapEnhancement
        // to return a SimpleType.
        UnwrappedType unwrappedType = TypeWithEnhancementKt.wrapEnhancement(
                delegate.makeNullableAsSpecified_2(newNullability),
                enhancement.unwrap().makeNullableAsSpecified(newNullability)
        );
        return (SimpleType) unwrappedType;
    }

    @Override
    public DelegatingType replaceDelegate(SimpleType newDelegate) {
        return new EnhancedSimpleType(newDelegate, enhancement);
    }

    @Override
    public EnhancedSimpleType refineDelegate(KotlinTypeRefiner refiner) {
        Objects.requireNonNull(refiner);
        // The refiner is only null-checked; the result is a new instance with the same delegate
        // and enhancement.
        return new EnhancedSimpleType((SimpleType) Objects.requireNonNull(delegate), enhancement);
    }

    @Override
    public KotlinType refine_2(KotlinTypeRefiner refiner) {
        // Both refine entry points route to refineDelegate.
        return refineDelegate(refiner);
    }

    @Override
    public SimpleType replaceAttributes_2(TypeAttributes newAttributes) {
        Objects.requireNonNull(newAttributes);
        // Unlike nullability, attributes are replaced only on the delegate; the enhancement passes
        // through unchanged.
        UnwrappedType unwrappedType = TypeWithEnhancementKt.wrapEnhancement(
                delegate.replaceAttributes_2(newAttributes), enhancement
        );
        return (SimpleType) unwrappedType;
    }

    @Override
    public String toString() {
        // For enhancement T and delegate S this prints "[@EnhancedForWarnings(T)] S".
        return "[@EnhancedForWarnings(" + enhancement + ")] " + delegate;
    }

    @Override
    public UnwrappedType refine(KotlinTypeRefiner refiner) {
        return refineDelegate(refiner);
    }
}
