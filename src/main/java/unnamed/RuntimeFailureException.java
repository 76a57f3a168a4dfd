/*
 * Unchecked AndroidRuntimeException that only carries a message for its superclass.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class RuntimeFailureException extends AndroidRuntimeException {
    public RuntimeFailureException(String str) {
        super(str);
    }
}
