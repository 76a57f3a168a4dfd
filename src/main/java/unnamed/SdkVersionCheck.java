package unnamed;

import android.os.Build;

/**
 * Whether the device runs API level 34 or higher.
 */
public abstract class SdkVersionCheck {

    /**
     * Evaluated once when the class loads, since the API level cannot change at runtime.
     */
    public static final boolean supportsApi34 = Build.VERSION.SDK_INT >= 34;
}
