/*
 * Shares one ReplayConnection among subscribers through an AtomicReference: each subscription
 * reuses the stored connection while it is not disposed, or installs a fresh one by
 * compare-and-set. The observer gets the connection first, and then only the caller that flips its
 * shouldConnect flag subscribes it to downstream. Plain observers go straight to the replay
 * source.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CachedSubscriber extends ObservableBase {

    public final ConnectableSource downstream;

    public final ReplaySource source;

    public final AtomicReference cacheRef;

    public CachedSubscriber(ReplaySource source, ConnectableSource downstream, AtomicReference cacheRef) {
        this.source = source;
        this.downstream = downstream;
        this.cacheRef = cacheRef;
    }

    @Override
    public final void handleSubscribe(Consumer3 observer) {
        ReplayConnection rs;
        // Reuse the live connection or install a fresh one.
        outer:
        while (true) {
            AtomicReference cacheRef = this.cacheRef;
            rs = (ReplayConnection) cacheRef.get();
            if (rs != null && !rs.isDisposed()) {
                break;
            }
            ReplayConnection freshState = new ReplayConnection(cacheRef);
            do {
                // A failed swap with the reference still equal to rs is retried; if another thread
                // installed a different connection, the outer loop reads and reuses that one.
                if (cacheRef.compareAndSet(rs, freshState)) {
                    rs = freshState;
                    break outer;
                }
            } while (cacheRef.get() == rs);
        }

        AtomicBoolean shouldConnect = rs.shouldConnect;
        // The plain get() skips the swap once the flag is true; among racing callers only the one
        // whose swap succeeds connects.
        boolean doConnect = !shouldConnect.get() && shouldConnect.compareAndSet(false, true);

        try {
            observer.accept(rs);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            throw ExceptionHelper.wrapOrThrow(e);
        }

        if (doConnect) {
            this.downstream.subscribe(rs);
        }
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        this.source.subscribe(observer);
    }


}
