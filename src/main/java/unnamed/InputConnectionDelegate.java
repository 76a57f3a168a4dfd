/*
 * An InputConnection with one extra method, disposeDelegate, for its owner to call.
 */
package unnamed;

import android.view.inputmethod.InputConnection;

public interface InputConnectionDelegate extends InputConnection {
    public abstract void disposeDelegate();
}
