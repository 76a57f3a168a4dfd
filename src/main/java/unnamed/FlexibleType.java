/*
 * Type made of a lower and an upper SimpleType bound that delegates to its lower bound. Operations
 * that build a new type keep the pair together. A nullability change is applied to both bounds,
 * while replacing the delegate or the attributes changes only the lower bound and carries the
 * upper bound over unchanged. Refinement rebuilds the type from the same two bounds without
 * consulting the refiner.
 */
package unnamed;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class FlexibleType extends DelegatingType {
    public final SimpleType lowerBound;
    public final SimpleType upperBound;

    public FlexibleType(SimpleType simpleType, SimpleType simpleType2) {
        super();
        this.lowerBound = simpleType;
        this.upperBound = simpleType2;
    }

    @Override
    public final SimpleType getDelegate() {
        return this.lowerBound;
    }

    @Override
    public final DelegatingType withDelegate(SimpleType simpleType) {
        return new FlexibleType(simpleType, this.upperBound);
    }

    @Override
    public final FlexibleType makeNullableAsSpecifiedSimple(boolean z) {
        return new FlexibleType(this.lowerBound.makeNullableAsSpecifiedSimple(z), this.upperBound.makeNullableAsSpecifiedSimple(z));
    }

    @Override
    public final FlexibleType refineDelegate(KotlinTypeRefiner kotlinTypeRefiner) {
        // Both bounds must be non-null, otherwise requireNonNull throws a NullPointerException
        // here.
        return new FlexibleType(Objects.requireNonNull(this.lowerBound), Objects.requireNonNull(this.upperBound));
    }

    @Override
    public final KotlinType refineKotlinType(KotlinTypeRefiner kotlinTypeRefiner) {
        // Both refine entry points go through refineDelegate, so they return the same kind of
        // rebuilt pair.
        return refineDelegate(kotlinTypeRefiner);
    }

    @Override
    public final SimpleType replaceAttributesSimple(TypeAttributes typeAttributes) {
        return new FlexibleType(this.lowerBound.replaceAttributesSimple(typeAttributes), this.upperBound);
    }

    @Override
    public final UnwrappedType makeNullableAsSpecified(boolean z) {
        return makeNullableAsSpecifiedSimple(z);
    }

    @Override
    public final UnwrappedType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return refineDelegate(kotlinTypeRefiner);
    }
}
