/*
 * Chooses a TopicsManagerBase by testing a_2.a(): 11 or more gives the Ext11 implementation, 5 to
 * 10 the Ext5 one, and exactly 4 the Ext4 one. Otherwise it tests a_2.b(): 11 or more, then 9 or
 * more, each obtain a manager through a_2.c with an AdServicesManagerFactory of kind 5 or 6.
 */
package unnamed;

import android.content.Context;

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext11Impl;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext4Impl;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext5Impl;

public final class TopicsManagerFactory {
    public static TopicsManagerBase createTopicsManager(Context context) {
        // Throws NullPointerException for a null context before any check runs.
        context.getClass();
        if (androidx.privacysandbox.ads.adservices.internal.a_2.a() >= 11) {
            return new TopicsManagerApi33Ext11Impl(context);
        } else if (androidx.privacysandbox.ads.adservices.internal.a_2.a() >= 5) {
            return new TopicsManagerApi33Ext5Impl(context);
        } else {
            if (androidx.privacysandbox.ads.adservices.internal.a_2.a() == 4) {
                return new TopicsManagerApi33Ext4Impl(context);
            }
            if (androidx.privacysandbox.ads.adservices.internal.a_2.b() >= 11) {
                return (TopicsManagerBase) androidx.privacysandbox.ads.adservices.internal.a_2.c(context, "TopicsManager", new AdServicesManagerFactory(context, 5));
            }
            if (androidx.privacysandbox.ads.adservices.internal.a_2.b() >= 9) {
                return (TopicsManagerBase) androidx.privacysandbox.ads.adservices.internal.a_2.c(context, "TopicsManager", new AdServicesManagerFactory(context, 6));
            }
            // Reached when no test matches; callers must handle a null manager.
            return null;
        }
    }
}
