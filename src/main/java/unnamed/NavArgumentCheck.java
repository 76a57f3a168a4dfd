/*
 * Wraps a Bundle and a kind into a Kotlin Function1 over String. Kind 0 forwards the bundle and
 * string to NavDeepLink.h, and any other kind forwards them to NavDestinationImpl.a.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDeepLink;
import androidx.navigation.internal.NavDestinationImpl;

import kotlin.jvm.functions.Function1;

public final class NavArgumentCheck implements Function1 {
    public final int kind;
    public final Bundle bundle;

    public NavArgumentCheck(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a String, or the cast throws ClassCastException.
                return NavDeepLink.h(this.bundle, (String) obj);
            default:
                return NavDestinationImpl.a(this.bundle, (String) obj);
        }
    }
}
