/*
 * Exception type that carries only a message, passed on to MessageError.
 */
package unnamed;

public class MessageException2 extends MessageError {
    public MessageException2(String message) {
        super(message);
    }
}
