/*
 * Constant value that reports the type of the TypedValue it wraps.
 */
package unnamed;

import java.util.Objects;

public final class TypeWrapper extends ConstantValueBase {
    /**
     * Rejects a null TypedValue up front.
     */
    public TypeWrapper(TypedValue value) {
        super(Objects.requireNonNull(value));
    }

    /**
     * module must be non-null but is otherwise unused. The stored value must be a TypedValue, or
     * the cast throws ClassCastException.
     */
    @Override
    public final KotlinType getType(DeclarationContainer module) {
        module.getClass();
        return ((TypedValue) getValue()).getType();
    }

    /**
     * This constructor does not check its argument, so a non-TypedValue only fails later in
     * getType.
     */
    public TypeWrapper(Object value) {
        super(value);
    }
}
