/*
 * Picks an ad-selection client by what a_2 reports. It returns an AdSelectionManagerApi33Ext4Impl
 * when a_2.a() is at least 4, otherwise the object that a_2.c builds when a_2.b() is at least 9,
 * and null when neither check passes.
 */
package unnamed;

import android.content.Context;

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerApi33Ext4Impl;

public final class AdSelectionManagerFactory {
    public static AdSelectionClient create(Context context) {
        // A null context throws NullPointerException here, before either version check runs.
        context.getClass();
        if (androidx.privacysandbox.ads.adservices.internal.a_2.a() >= 4) {
            return new AdSelectionManagerApi33Ext4Impl(context);
        }
        if (androidx.privacysandbox.ads.adservices.internal.a_2.b() >= 9) {
            Object c = androidx.privacysandbox.ads.adservices.internal.a_2.c(context, "AdSelectionManager", new AdServicesManagerFactory(context, 1));
            return (AdSelectionClient) c;
        }
        return null;
    }
}
