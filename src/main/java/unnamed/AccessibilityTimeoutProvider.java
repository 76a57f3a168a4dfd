/*
 * Wraps the system accessibility service so UI timeouts follow the user's accessibility settings.
 * The manager is looked up once in the constructor and reused by every call to
 * calculateTimeoutMillis.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.Api29Impl;

public final class AccessibilityTimeoutProvider implements AccessibilityTimeouts {
    public final AccessibilityManager accessibilityManager;

    public AccessibilityTimeoutProvider(Context context) {
        Object systemService = context.getSystemService("accessibility");
        // Throws a NullPointerException here if the service lookup returned null.
        systemService.getClass();
        this.accessibilityManager = (AccessibilityManager) systemService;
    }

    // Adjusts a UI timeout to the accessibility settings; Long.MAX_VALUE means it should not expire.
    public final long calculateTimeoutMillis(long j, boolean z) {
        // Values at or above Integer.MAX_VALUE are returned unchanged, since the int cast below
        // could not hold them.
        if (j >= 2147483647L) {
            return j;
        }
        // The boolean picks the content flags passed to the platform: 7 when true, 3 otherwise.
        int i = z ? 7 : 3;
        if (Build.VERSION.SDK_INT >= 29) {
            int recommendedTimeoutMillis = Api29Impl.INSTANCE.getRecommendedTimeoutMillis(this.accessibilityManager, (int) j, i);
            // The platform's Integer.MAX_VALUE answer is widened to Long.MAX_VALUE, so callers see
            // a single value meaning no expiry.
            return recommendedTimeoutMillis == Integer.MAX_VALUE ? Long.MAX_VALUE : recommendedTimeoutMillis;
        }
        // Before API 29 only touch exploration matters. With z true and exploration on, the result
        // is Long.MAX_VALUE; otherwise 4000 stays 4000.
        return (!z || !this.accessibilityManager.isTouchExplorationEnabled()) ? j : Long.MAX_VALUE;
    }
}
