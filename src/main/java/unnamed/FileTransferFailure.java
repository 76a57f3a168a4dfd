/*
 * A file transfer exception subtype whose two constructors pass straight to the parent.
 */
package unnamed;

public final class FileTransferFailure extends FileTransferException {

    public FileTransferFailure() {
        super();
    }

    public FileTransferFailure(String message, int errorCode) {
        super(message, errorCode);
    }
}
