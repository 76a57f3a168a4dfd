/*
 * ResponseException with three constructors: a null message becomes empty, and no argument gives a
 * fixed empty-body message.
 */
package unnamed;

public final class ResponseBodyException extends ResponseException {
    public ResponseBodyException(String str) {
        super(str != null ? str : "");
    }

    public ResponseBodyException() {
        super("Response body was empty");
    }

    public ResponseBodyException(String str, int i) {
        super(str);
    }
}
