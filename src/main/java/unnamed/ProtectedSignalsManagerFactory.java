/*
 * Returns a ProtectedSignalsManagerImpl wrapping the platform ProtectedSignalsManager when
 * androidx.privacysandbox.ads.adservices.internal.a_2.a() returns 12 or more, and null otherwise.
 */
package unnamed;

import android.adservices.signals.ProtectedSignalsManager;
import android.content.Context;

import androidx.privacysandbox.ads.adservices.signals.ProtectedSignalsManagerImpl;

import java.util.Objects;

public final class ProtectedSignalsManagerFactory {
    public static ProtectedSignalsManagerImpl create(Context context) {
        // A null context fails here with NullPointerException.
        context.getClass();
        if (androidx.privacysandbox.ads.adservices.internal.a_2.a() >= 12) {
            // requireNonNull turns a null platform manager into a NullPointerException instead of
            // a wrapper around null.
            return new ProtectedSignalsManagerImpl(Objects.requireNonNull(ProtectedSignalsManager.get(context)));
        }
        return null;
    }
}
