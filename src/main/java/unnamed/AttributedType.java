/*
 * Wraps a BaseType through DelegatingTypeBase and attaches a non-null TypeAttributes set, which
 * getAttributes returns.
 */
package unnamed;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class AttributedType extends DelegatingTypeBase {
    public final TypeAttributes attributes;

    public AttributedType(BaseType delegate, TypeAttributes attributes) {
        super(delegate);
        Objects.requireNonNull(attributes);
        this.attributes = attributes;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }

    /**
     * Rewraps a new delegate with this same attributes object, so refinement keeps the attributes
     * attached.
     */
    @Override
    public final DelegatingType refine(BaseType delegate) {
        return new AttributedType(delegate, this.attributes);
    }
}
