/*
 * Wraps a byte constant, reports the built-in Byte type from the given container, and prints
 * itself in Kotlin source form.
 */
package unnamed;

public final class ByteConstantValue extends ValueWrapper2 {

    public ByteConstantValue(byte value) {
        super(value);
    }

    @Override
    public final KotlinType getType(DeclarationContainer declarationContainer) {
        declarationContainer.getClass();
        SimpleType type = declarationContainer.getBuiltIns().getByteType();
        type.getClass();
        return type;
    }

    @Override
    public final String toString() {
        // Widening via intValue keeps the sign, so a byte of -1 prints as -1.toByte().
        return ((Number) getValue()).intValue() + ".toByte()";
    }
}
