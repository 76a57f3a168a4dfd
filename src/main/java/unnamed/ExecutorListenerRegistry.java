/*
 * Records, per event class, the Executor paired with each listener; addListener files every
 * listener under DataCollectionDefaultChange.
 */
package unnamed;

import com.google.firebase.DataCollectionDefaultChange;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ExecutorListenerRegistry implements EventRegistry, ExecutorAware {
    public final Executor executor;

    public final HashMap listenersByType = new HashMap();

    public ArrayDeque pendingTasks = new ArrayDeque();

    public ExecutorListenerRegistry(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void addListener(Executor executor, ExecutorListener executorListener) {
        // null check
        executor.getClass();
        // The inner map is created on first use; because the listener is its key, adding the same
        // listener again replaces its executor.
        if (!this.listenersByType.containsKey(DataCollectionDefaultChange.class)) {
            this.listenersByType.put(DataCollectionDefaultChange.class, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.listenersByType.get(DataCollectionDefaultChange.class)).put(executorListener, executor);
    }
}
