/*
 * Base window adjuster whose default cutout handling only rejects a null window by throwing
 * NullPointerException.
 */
package unnamed;

import android.view.Window;

public abstract class DisplayCutoutAdjuster implements WindowLayoutAdjuster {
    @Override // unnamed.WindowLayoutAdjuster
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        window.getClass();
    }
}
