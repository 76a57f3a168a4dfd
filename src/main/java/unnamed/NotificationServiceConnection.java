/*
 * Mutable record for one ComponentName, holding a bound flag, a task queue, a retry count and a
 * side channel. These start as false, empty, zero and null respectively.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class NotificationServiceConnection {
    public boolean bound = false;
    public final ArrayDeque taskQueue = new ArrayDeque();
    public int retryCount = 0;
    public final ComponentName componentName;
    public INotificationSideChannel sideChannel;

    public NotificationServiceConnection(ComponentName componentName) {
        this.componentName = componentName;
    }
}
