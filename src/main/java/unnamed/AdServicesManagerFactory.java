/*
 * Builds one of seven ad-services manager implementations from a stored Context, with the choice
 * fixed by the integer kind given at construction. The object serves as a one-argument Kotlin
 * function, so it can be passed wherever a factory taking one argument is expected. Each call to
 * invoke creates a new manager. The argument passed to invoke is only null-checked and is never
 * used to build the manager.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.privacysandbox.ads.adservices.adid.AdIdManagerApi31Ext9Impl;
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerApi31Ext9Impl;
import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManagerApi31Ext9Impl;
import androidx.privacysandbox.ads.adservices.customaudience.CustomAudienceManagerApi31Ext9Impl;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerApi31Ext9Impl;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi31Ext11Impl;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi31Ext9Impl;

import kotlin.jvm.functions.Function1;

public final class AdServicesManagerFactory extends Lambda implements Function1 {
    public final int kind;
    public final Context managerContext;

    /**
     * kind picks the branch in invoke. Values 0 through 5 each map to one manager, and any other
     * value, such as 6 or -1, reaches the default TopicsManagerApi31Ext9Impl branch.
     */
    public AdServicesManagerFactory(Context context, int kind) {
        this.kind = kind;
        this.managerContext = context;
        super(1);
    }

    @Override
    public final Object invoke(Object context) {
        int kind = this.kind;
        Context context2 = this.managerContext;
        switch (kind) {
            case 0:
                // Calling getClass makes a null argument throw NullPointerException before any
                // manager is created. Every branch builds its manager from managerContext, not
                // from this argument.
                context.getClass();
                return new AdIdManagerApi31Ext9Impl(context2);
            case 1:
                context.getClass();
                return new AdSelectionManagerApi31Ext9Impl(context2);
            case 2:
                context.getClass();
                return new AppSetIdManagerApi31Ext9Impl(context2);
            case 3:
                context.getClass();
                return new CustomAudienceManagerApi31Ext9Impl(context2);
            case 4:
                context.getClass();
                return new MeasurementManagerApi31Ext9Impl(context2);
            case 5:
                context.getClass();
                return new TopicsManagerApi31Ext11Impl(context2);
            default:
                context.getClass();
                return new TopicsManagerApi31Ext9Impl(context2);
        }
    }
}
