/*
 * Wraps a type and prints it as "{Transient} : " followed by the type.
 */
package unnamed;

public final class TransientType extends a3 {
    public TransientType(a37 kotlinType) {
        super(kotlinType);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }
}
