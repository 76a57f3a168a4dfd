/*
 * Acts as an analytics connector handle that buffers, forwards or ignores calls depending on
 * handle. While handle is null, registered names collect in eventNames under the object's lock.
 * Once handle holds another handle, each call is forwarded to it. After unregister, handle is
 * UNREGISTERED and every method returns at once.
 */
package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;
import java.util.Set;

public final class EventNameRegistry implements AnalyticsConnector.AnalyticsConnectorHandle {

    /**
     * Sentinel compared by identity; once handle holds it, the registry is finished.
     */
    public static final Object UNREGISTERED = new Object();
    public HashSet eventNames;
    public volatile Object handle;

    @Override // com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle
    public final void registerEventNames(Set<String> set) {
        // handle is read once into a local, so the checks below see one consistent value even if
        // another thread changes the volatile field.
        Object current = this.handle;
        if (current == UNREGISTERED) {
            return;
        }
        if (current != null) {
            ((AnalyticsConnector.AnalyticsConnectorHandle) current).registerEventNames(set);
            return;
        }
        synchronized (this) {
            this.eventNames.addAll(set);
        }
    }

    @Override // com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle
    public final void unregister() {
        Object current = this.handle;
        Object unregistered = UNREGISTERED;
        if (current == unregistered) {
            return;
        }
        if (current != null) {
            ((AnalyticsConnector.AnalyticsConnectorHandle) current).unregister();
        }
        // Set even when there was no delegate, so that later calls on this object do nothing.
        this.handle = unregistered;
        synchronized (this) {
            this.eventNames.clear();
        }
    }

    @Override // com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle
    public final void unregisterEventNames() {
        Object current = this.handle;
        if (current == UNREGISTERED) {
            return;
        }
        if (current != null) {
            ((AnalyticsConnector.AnalyticsConnectorHandle) current).unregisterEventNames();
            return;
        }
        synchronized (this) {
            this.eventNames.clear();
        }
    }
}
