/*
 * Mutable holder pairing a fixed ViewConfiguration with a PointerEvent2 state, null until
 * assigned, and integer flags starting at 0.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;

public final class ViewConfigHolder {
    public final ViewConfiguration viewConfiguration;
    public PointerEvent2 state;
    public int flags;

    public ViewConfigHolder(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }
}
