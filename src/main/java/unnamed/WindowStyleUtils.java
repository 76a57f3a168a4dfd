/*
 * Collects two platform helpers. One copies the theme's light status bar and light navigation bar
 * flags onto a view's WindowInsetsController. The other reports whether the device vibrator
 * supports a fixed set of haptic primitives, answering false below API 31.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsetsController;

public abstract class WindowStyleUtils {
    public static final void applyLightSystemBarAppearance(Resources.Theme theme, View view, TypedValue typedValue) {
        int statusBarFlag;
        int navigationBarFlag;
        // 8 and 16 are the platform's light status bar and light navigation bar appearance flags.
        // Each is set only when the attribute resolves and its data is non-zero.
        if (theme.resolveAttribute(android.R.attr.windowLightStatusBar, typedValue, true) && typedValue.data != 0) {
            statusBarFlag = 8;
        } else {
            statusBarFlag = 0;
        }
        if (theme.resolveAttribute(android.R.attr.windowLightNavigationBar, typedValue, true) && typedValue.data != 0) {
            navigationBarFlag = 16;
        } else {
            navigationBarFlag = 0;
        }
        int appearance = statusBarFlag | navigationBarFlag;
        WindowInsetsController windowInsetsController = view.getWindowInsetsController();
        // Throws NullPointerException when the view has no insets controller, before anything is
        // changed.
        windowInsetsController.getClass();
        // The mask 8 | 16 covers both flags, so a flag not set in appearance is cleared. For
        // example, a light status bar only gives appearance 8, which turns the light navigation
        // bar off.
        windowInsetsController.setSystemBarsAppearance(appearance, 8 | 16);
    }

    public static boolean supportsVibrationPrimitives(Context context) {
        // Below API 31 this returns false without querying the vibrator service; otherwise all
        // three primitives must be supported.
        if (Build.VERSION.SDK_INT < 31 || !context.getSystemService(Vibrator.class).areAllPrimitivesSupported(1, 7, 2)) {
            return false;
        }
        return true;
    }
}
