// Stand-in for the Myket store's in-app update helper (outside code the registry doesn't serve):
// ErrorInfo, a result code (0 is success) and its message.
package unnamed;

public final class ErrorInfo {
    public final int errorType;
    public final String message;

    public ErrorInfo(int errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }
}
