package unnamed;

import android.view.View;

/**
 * Binding of the launcher's view; the launcher shows only the system splash screen.
 */
public final class SplashScreenBinding {
    public final View root;

    public SplashScreenBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
