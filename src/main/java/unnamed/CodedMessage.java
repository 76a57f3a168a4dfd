/*
 * Abstract immutable holder that pairs an integer code with a message string.
 */
package unnamed;

public abstract class CodedMessage {

    public final int code;
    public final String message;

    public CodedMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
