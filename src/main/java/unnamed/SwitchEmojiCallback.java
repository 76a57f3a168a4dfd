/*
 * Refreshes a switch's text once emoji support finishes loading, whether loading succeeded or
 * failed. The switch is held weakly, so this callback does not keep it alive.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class SwitchEmojiCallback extends EmojiInitCallback {
    public final WeakReference activityRef;

    public SwitchEmojiCallback(SwitchCompat switchCompat) {
        this.activityRef = new WeakReference(switchCompat);
    }

    @Override
    public final void onFailed(Throwable th) {
        // If the switch has already been garbage collected, the callback does nothing.
        SwitchCompat switchCompat = (SwitchCompat) this.activityRef.get();
        if (switchCompat != null) {
            switchCompat.onEmojiCompatInitializedForSwitchText();
        }
    }

    @Override
    public final void onInitialized() {
        SwitchCompat switchCompat = (SwitchCompat) this.activityRef.get();
        if (switchCompat != null) {
            switchCompat.onEmojiCompatInitializedForSwitchText();
        }
    }
}
