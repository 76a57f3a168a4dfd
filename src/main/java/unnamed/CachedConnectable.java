/*
 * Lazily creates one shared connection state in an atomic cache and attaches each subscribing
 * observer to it. Each observer is wrapped and handed the wrapper through onSubscribe. The wrapper
 * is then appended to the state's copy-on-write subscriber array, unless that array is the
 * TERMINATED marker. If the wrapper's ready flag is set by then, it is removed again; otherwise
 * the connection is connected with the wrapper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/* Subscribes observers to a shared connection state, creating that state on first use. */
public final class CachedConnectable implements Publisher2 {
    public final AtomicReference cache;
    public final ConnectionFactory connectionFactory;

    public CachedConnectable(AtomicReference cache, ConnectionFactory connectionFactory) {
        this.cache = cache;
        this.connectionFactory = connectionFactory;
    }

    @Override
    public void subscribe(Observer2 observer) {
        ConnectionState state;
        // When another thread installs a state first, this thread's compare-and-set fails and the
        // inner loop ends. The outer loop then rereads the cache and uses the winner, and the
        // connection built here is dropped.
        create:
        while (true) {
            state = (ConnectionState) this.cache.get();
            if (state != null) break;
            Connection conn = this.connectionFactory.call();
            state = new ConnectionState(conn);
            AtomicReference cache = this.cache;
            do {
                if (cache.compareAndSet(null, state)) {
                    break create;
                }
            } while (cache.get() == null);
        }
        SubscriptionWrapper wrapper = new SubscriptionWrapper(state, observer);
        observer.onSubscribe(wrapper);
        AtomicReference outputRef = state.subscribers;
        SubscriptionWrapper[] old;
        SubscriptionWrapper[] newArr;
        // Appending copies the array, e.g. length 2 becomes 3 with the wrapper at index 2. The
        // compare-and-set only succeeds against the exact array copied, so a concurrent change
        // makes the loop copy again.
        add:
        while (true) {
            old = (SubscriptionWrapper[]) outputRef.get();
            if (old == ConnectionState.TERMINATED) {
                break;
            }
            int len = old.length;
            newArr = new SubscriptionWrapper[len + 1];
            System.arraycopy(old, 0, newArr, 0, len);
            newArr[len] = wrapper;
            do {
                if (outputRef.compareAndSet(old, newArr)) {
                    break add;
                }
            } while (outputRef.get() == old);
        }
        if (wrapper.ready) {
            state.remove(wrapper);
            return;
        }
        state.connection.connect(wrapper);
    }
}
