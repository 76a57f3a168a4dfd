/*
 * Exception subtype that passes a message and an integer code to its superclass.
 */
package unnamed;

public final class NamedCode extends FileTransferException {
    public NamedCode(String errorMessage, int errorCode) {
        super(errorMessage, errorCode);
    }
}
