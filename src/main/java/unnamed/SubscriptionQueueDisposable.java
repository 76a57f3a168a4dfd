/*
 * Consumer-side handle on a SubscriptionQueue. It grants only fusion mode 2, then reads and clears
 * the parent's queue directly. Disposing marks the parent cancelled and releases its resources.
 */
package unnamed;

public final class SubscriptionQueueDisposable extends QueueDisposableBase {
    public final SubscriptionQueue parent;

    public SubscriptionQueueDisposable(
            SubscriptionQueue parent) {
        this.parent = parent;
    }

    @Override
    public final int requestFusion(
            int requestedFusionMode) {
        // Grants mode 2 when it was requested, and marks the parent output-fused. poll,
        // isEmpty and clear then act on the parent queue directly.
        if ((requestedFusionMode & 2) != 0) {
            parent.outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public final Object poll() {
        return parent.queue.poll();
    }

    @Override
    public final boolean isEmpty() {
        return parent.queue.isEmpty();
    }

    @Override
    public final void clear() {
        parent.queue.clear();
    }

    @Override
    public final void dispose() {
        // The cancelled check makes dispose act only once; later calls do nothing.
        if (!parent.cancelled) {
            parent.cancelled = true;
            parent.releaseResources();
            parent.current.lazySet(null);
            // If wip was 0, no drain loop held it, so this caller clears current and the queue
            // itself. Otherwise only the increment is recorded.
            if (parent.wip.getAndIncrement() == 0) {
                parent.current.lazySet(null);
                parent.queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return parent.cancelled;
    }
}
