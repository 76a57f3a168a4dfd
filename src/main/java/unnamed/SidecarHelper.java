/*
 * Static access to the window sidecar extension, returning its implementation for a context and
 * its parsed API version.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class SidecarHelper {
    public static SidecarInterface getSidecar(Context context) {
        // The sidecar receives the application context of the given context, not the context
        // itself.
        return SidecarProvider.getSidecarImpl(context.getApplicationContext());
    }

    public static SemVer getApiVersion() {
        try {
            String apiVersion = SidecarProvider.getApiVersion();
            if (!TextUtils.isEmpty(apiVersion)) {
                return SemVerParser.parse(apiVersion);
            }
        } catch (NoClassDefFoundError | UnsupportedOperationException unused) {
        }
        // Null when the version string is null or empty, when the sidecar classes are absent, or
        // when the call is unsupported; callers must handle null.
        return null;
    }
}
