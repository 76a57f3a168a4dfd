/*
 * Base for a condition guarded by a Guava Monitor. Subclasses define isSatisfied, and each guard
 * gets its own Condition from the monitor's lock.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Monitor;

import java.util.concurrent.locks.Condition;

public abstract class MonitorGuard {
    public final Monitor monitor;
    public final Condition condition;
    public int waiterCount = 0;
    public MonitorGuard next;

    public MonitorGuard(Monitor monitor) {
        // A null monitor fails here, with "monitor" as the message.
        this.monitor = Preconditions.checkNotNull(monitor, "monitor");
        this.condition = monitor.lock.newCondition();
    }

    public abstract boolean isSatisfied();
}
