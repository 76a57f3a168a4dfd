/*
 * Forwards analytics calls to a connector that may only become available later. The volatile
 * delegate holds either a ready AnalyticsConnectorApi or a DeferredValue. Events and user
 * properties are forwarded only when a connector is present and are otherwise dropped.
 * registerListener either delegates directly or queues a MultiDispatch callback on the deferred
 * value and returns a new EventNameRegistry as the handle. Conditional user properties are
 * ignored, read back as an empty list, and the maximum count is 0.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector$AnalyticsConnectorHandle;
import com.google.firebase.analytics.connector.AnalyticsConnector$ConditionalUserProperty;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class DeferredAnalyticsListener implements AnalyticsConnectorApi {
    /**
     * Each method copies this field into a local once, so the type check and the later use see the
     * same object even if another thread replaces it.
     */
    public volatile Object delegate;

    @Override
    public final void setConditionalUserProperty(AnalyticsConnector$ConditionalUserProperty conditionalUserProperty) {
    }

    @Override
    public final List getConditionalUserProperties() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        Object obj = this.delegate;
        AnalyticsConnectorApi connector = null;
        if (obj instanceof AnalyticsConnectorApi) {
            connector = (AnalyticsConnectorApi) obj;
        }
        if (connector != null) {
            connector.logEvent(origin, name, params);
        }
    }

    @Override
    public final void unsetUserProperty(String name) {
    }

    @Override
    public final void setUserProperty(Object value, String name) {
        Object obj = this.delegate;
        AnalyticsConnectorApi connector = null;
        if (obj instanceof AnalyticsConnectorApi) {
            connector = (AnalyticsConnectorApi) obj;
        }
        if (connector != null) {
            connector.setUserProperty(value, name);
        }
    }

    @Override
    public final int getMaxUserProperties() {
        return 0;
    }

    @Override
    public final AnalyticsConnector$AnalyticsConnectorHandle registerListener(DelegatingHolder listener) {
        Object obj = this.delegate;
        if (obj instanceof AnalyticsConnectorApi) {
            return ((AnalyticsConnectorApi) obj).registerListener(listener);
        }
        // Any delegate that is not a connector is treated as a DeferredValue. The returned handle
        // starts with an empty event-name set.
        DeferredValue deferredValue = (DeferredValue) obj;
        EventNameRegistry eventNameRegistry = new EventNameRegistry();
        eventNameRegistry.eventNames = new HashSet();
        deferredValue.whenAvailable(new MultiDispatch(17, eventNameRegistry, listener));
        return eventNameRegistry;
    }
}
