/*
 * Keeps a SaveableHolder only weakly, so holding this doesn't keep it from being garbage
 * collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder {
    public final WeakReference reference;

    public WeakHolder(SaveableHolder holder) {
        this.reference = new WeakReference<>(holder);
    }
}
