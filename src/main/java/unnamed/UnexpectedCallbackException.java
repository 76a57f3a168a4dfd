/*
 * RuntimeException that wraps a throwable from outside code under a fixed message.
 */
package unnamed;

public final class UnexpectedCallbackException extends RuntimeException {
    public UnexpectedCallbackException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
