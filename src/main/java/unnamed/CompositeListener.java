/*
 * Fans listener callbacks out to several listeners: the constructor takes a snapshot of the given
 * list, and each override forwards its arguments unchanged to every kept listener in the list's
 * original order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListener extends unnamed.ListenerBase {
    /**
     * The shown code adds to this list only in the constructor.
     */
    public final ArrayList listeners = new ArrayList();

    /**
     * GroupListener instances are skipped, so a composite built from a list that holds one never
     * forwards to it; the passed list is read but not kept.
     */
    public CompositeListener(List list) {
        java.util.Iterator it = list.iterator();
        while (it.hasNext()) {
            unnamed.ListenerBase listener = (unnamed.ListenerBase) it.next();
            if (!(listener instanceof unnamed.GroupListener)) {
                this.listeners.add(listener);
            }
        }
    }

    @Override
    public final void onChange(int i, unnamed.DelegatingCallbacks callbacks) {
        // A listener that throws stops delivery to those after it, since nothing here catches.
        java.util.Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((unnamed.ListenerBase) it.next()).onChange(i, callbacks);
        }
    }

    @Override
    public final void onDone(int i) {
        java.util.Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((unnamed.ListenerBase) it.next()).onDone(i);
        }
    }

    @Override
    public final void onEvent(int i, unnamed.EventPayload payload) {
        java.util.Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((unnamed.ListenerBase) it.next()).onEvent(i, payload);
        }
    }

    @Override
    public final void onIndexChanged(int i) {
        java.util.Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((unnamed.ListenerBase) it.next()).onIndexChanged(i);
        }
    }
}
