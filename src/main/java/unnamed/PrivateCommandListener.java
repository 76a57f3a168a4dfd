/*
 * Callback for a private input command that carries content info, an int and a Bundle, and returns
 * a boolean.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public interface PrivateCommandListener {
    boolean onPerformPrivateCommand(InputContentInfoCompat contentInfo, int i, Bundle bundle);
}
