/*
 * Checked exception whose coded constructors build fixed messages for several transfer and sync
 * failures.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class FileTransferException extends Exception {

    /**
     * Mode 1 uses str, or a fixed Persian message when str is null. Mode 6 requires a non-empty
     * str through Preconditions. Any other mode prefixes "Failed to upload attachment ", turning a
     * null str into empty text.
     */
    public FileTransferException(String str, int i) {
        super(i == 1 ? str == null ? "اتصال پیامک با سرور همگام‌سازی نشد" : str : i == 6 ? Preconditions.checkNotEmpty(str, "Detail message must not be empty") : "Failed to upload attachment ".concat(str == null ? "" : str));
    }

    public FileTransferException(int i) {
        // Mode 10 gives the PDF download message, and every other value gives a fixed Persian
        // message.
        super(i == 10 ? "Failed to download PDF" : "شناسه دستگاه در دسترس نیست");
    }

    public FileTransferException(String str, String str2) {
        super("Failed to rename file from " + str + " to " + str2);
    }

    public FileTransferException() {
    }

    public FileTransferException(String str) {
        super(str);
    }

    public FileTransferException(String str, Throwable th) {
        super(str, th);
    }

    public FileTransferException(Throwable th) {
        super(th);
    }
}
