/*
 * Exception that passes its message and integer code, unchanged, to
 * SwitchableCancellationException.
 */
package unnamed;

public final class StatusException extends SwitchableCancellationException {
    public StatusException(String message, int code) {
        super(message, code);
    }
}
