/*
 * Analytics connector handle that works on the registrar stored under the key fiam in the
 * connector's registrar map. Each operation first checks that the origin is registered and does
 * nothing otherwise. unregister also notifies the registrar's listener and then removes the map
 * entry.
 */
package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector$AnalyticsConnectorHandle;
import com.google.firebase.analytics.connector.AnalyticsConnector$AnalyticsConnectorListener;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseAnalyticsHandle implements AnalyticsConnector$AnalyticsConnectorHandle {
    public final AnalyticsConnectorRegistry connector;

    public FirebaseAnalyticsHandle(AnalyticsConnectorRegistry connector) {
        this.connector = connector;
    }

    @Override
    public final void registerEventNames(Set set) {
        AnalyticsConnectorRegistry registry = this.connector;
        // A null or empty name set is ignored, so names are only registered when at least one is
        // given.
        if (registry.isOriginRegistered() && set != null && !set.isEmpty()) {
            ((EventNameRegistrar) registry.registrars.get("fiam")).registerEventNames(set);
        }
    }

    @Override
    public final void unregister() {
        AnalyticsConnectorRegistry registry = this.connector;
        if (!registry.isOriginRegistered()) {
            return;
        }
        ConcurrentHashMap registrars = registry.registrars;
        // The registrar is read before removal so that its listener, if any, gets code 0 and a
        // null argument before the entry is gone.
        AnalyticsConnector$AnalyticsConnectorListener listener = ((EventNameRegistrar) registrars.get("fiam")).getListener();
        if (listener != null) {
            listener.onMessageTriggered(0, null);
        }
        registrars.remove("fiam");
    }

    @Override
    public final void unregisterEventNames() {
        AnalyticsConnectorRegistry registry = this.connector;
        if (registry.isOriginRegistered()) {
            ((EventNameRegistrar) registry.registrars.get("fiam")).unregisterEventNames();
        }
    }
}
