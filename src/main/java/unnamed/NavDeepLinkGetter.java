/*
 * Defers a lookup on a NavDeepLink until it is invoked. The type code picks one of eight static
 * NavDeepLink accessors, calls it with the stored deep link, and returns its result unchanged.
 */
package unnamed;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

public final class NavDeepLinkGetter implements Function0 {
    public final int type;
    public final NavDeepLink deepLink;

    public NavDeepLinkGetter(NavDeepLink navDeepLink, int i) {
        this.type = i;
        this.deepLink = navDeepLink;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return NavDeepLink.d(this.deepLink);
            case 1:
                return NavDeepLink.c(this.deepLink);
            case 2:
                return NavDeepLink.a(this.deepLink);
            case 3:
                return NavDeepLink.i(this.deepLink);
            case 4:
                return NavDeepLink.g(this.deepLink);
            case 5:
                return NavDeepLink.b(this.deepLink);
            case 6:
                return NavDeepLink.f(this.deepLink);
            // Type 7 and every value outside 0 to 6 reach NavDeepLink.e.
            default:
                return NavDeepLink.e(this.deepLink);
        }
    }
}
