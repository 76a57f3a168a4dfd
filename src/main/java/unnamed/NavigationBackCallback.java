/*
 * Base for back-gesture handlers. Subclasses supply the four gesture callbacks, and isEnabledNow
 * combines the local flag with the state of the attached dispatcher.
 */
package unnamed;

import androidx.navigationevent.NavigationEventDispatcher;

public abstract class NavigationBackCallback {
    public boolean enabled;
    public NavigationEventDispatcher dispatcher;
    public NavDisplayState first;
    public NavDisplayState second;

    public NavigationBackCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabledNow() {
        NavigationEventDispatcher dispatcher = this.dispatcher;
        // A disabled dispatcher overrides the local flag. With no dispatcher attached, only the
        // local flag counts.
        if (dispatcher != null && !dispatcher.isEnabled()) {
            return false;
        }
        return this.enabled;
    }

    public abstract void onBackStarted();

    public abstract void onBackCancelled();

    public abstract void onBackProgressed(BackGestureEvent event);

    public abstract void onBackCommitted(BackGestureEvent event);
}
