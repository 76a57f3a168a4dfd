package unnamed;

/**
 * Base of the attachment transfer failures (ResponseBodyException); it only keeps the message.
 */
public abstract class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }
}
