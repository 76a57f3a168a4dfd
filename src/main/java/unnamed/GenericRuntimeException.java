/*
 * An unchecked exception with an optional message and no state of its own.
 */
package unnamed;

public final class GenericRuntimeException extends RuntimeException {
    public GenericRuntimeException() {
    }

    public GenericRuntimeException(String str) {
        super(str);
    }
}
