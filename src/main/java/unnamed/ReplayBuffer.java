/*
 * Records onNext, onError and onComplete signals as a singly linked list of ReplayNodes and
 * replays them to subscribers. Each write appends at tail and bumps size. onNext then calls the
 * subclass's drain, while the terminal signals call trimHead. Each subscriber keeps its position
 * in its wrapper's index field, starting at the head sentinel, so a late subscriber sees every
 * node still linked from the head.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Replay list of linked ReplayNodes. The reference holds a head sentinel whose next is the
 * first replayed item, and tail is the last node.
 */
public abstract class ReplayBuffer extends AtomicReference<ReplayNode> implements Connection {
    /**
     * Count of appended signals, raised on every append and never lowered here.
     */
    public int size;
    public ReplayNode tail;

    public ReplayBuffer() {
        // Head and tail start as the same empty sentinel, so an empty buffer replays nothing.
        ReplayNode node = new ReplayNode(null);
        this.tail = node;
        set(node);
    }

    public abstract void drain();

    public ReplayNode getHead() {
        return get();
    }

    public Object mapValue(Object value) {
        return value;
    }

    @Override
    public final void onComplete() {
        Object transformNotification = transformNotification(CompletionSignal.complete());
        ReplayNode node = new ReplayNode(transformNotification);
        // Linking the new node to the old tail before moving tail keeps the list connected for
        // readers walking from the head.
        this.tail.set(node);
        this.tail = node;
        this.size++;
        trimHead();
    }

    @Override
    public final void onError(Throwable error) {
        Object transformNotification = transformNotification(CompletionSignal.error(error));
        ReplayNode node = new ReplayNode(transformNotification);
        this.tail.set(node);
        this.tail = node;
        this.size++;
        trimHead();
    }

    @Override
    public final void onNext(Object value) {
        Object transformNotification = transformNotification(CompletionSignal.next(value));
        ReplayNode node = new ReplayNode(transformNotification);
        this.tail.set(node);
        this.tail = node;
        this.size++;
        // Only value signals call drain; terminal signals call trimHead instead.
        drain();
    }

    @Override
    public final void subscribe(SubscriptionWrapper subscriptionWrapper) {
        // Work-in-progress guard: only the call that raises the counter from 0 replays, and
        // concurrent calls just increment it. After each pass, missed is subtracted. If two calls
        // overlapped, the counter was 2, the first pass leaves 1, and the loop runs again to
        // deliver anything appended meanwhile.
        if (subscriptionWrapper.getAndIncrement() == 0) {
            int missed = 1;
            do {
                ReplayNode node = (ReplayNode) subscriptionWrapper.index;
                // A null index marks a fresh subscriber, which starts at the current head.
                if (node == null) {
                    node = getHead();
                    subscriptionWrapper.index = node;
                }
                while (true) {
                    if (subscriptionWrapper.cancelled) {
                        return;
                    }
                    ReplayNode next = (ReplayNode) node.get();
                    if (next == null) {
                        break;
                    }
                    // accept returns true once a terminal signal is delivered; the position is
                    // then cleared and replay stops for this subscriber.
                    if (CompletionSignal.accept(mapValue(next.value), subscriptionWrapper.downstream)) {
                        subscriptionWrapper.index = null;
                        return;
                    }
                    node = next;
                }
                // Saving the last delivered node lets the next pass resume after it instead of
                // from the head.
                subscriptionWrapper.index = node;
                missed = subscriptionWrapper.addAndGet(-missed);
            } while (missed != 0);
        }
    }

    public Object transformNotification(Object value) {
        return value;
    }

    public void trimHead() {
        ReplayNode head = get();
        // A head that holds a value is replaced by a new empty sentinel linked to the same next
        // node, so the value is no longer referenced. lazySet links the node before set publishes
        // it.
        if (head.value != null) {
            ReplayNode node = new ReplayNode(null);
            node.lazySet(head.get());
            set(node);
        }
    }
}
