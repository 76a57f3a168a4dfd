/*
 * Performs the atomic field updates of an AbstractResolvableFuture and its waiter nodes, using
 * five AtomicReferenceFieldUpdater instances given in the constructor. Three compare-and-set
 * methods swap a field of the future, and two methods write a node's thread and next link with
 * lazySet. casWaiters goes through listenersUpdater and casListeners goes through waitersUpdater,
 * so the order of the constructor arguments decides which field each method changes.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper extends AbstractFutureHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    @Override
    public final boolean casWaiters(AbstractResolvableFuture abstractResolvableFuture, Listener listener, Listener listener2) {
        // The loop retries only while the field still holds the expected listener. Once the field
        // holds anything else, the swap has lost and false is returned.
        while (!this.listenersUpdater.compareAndSet(abstractResolvableFuture, listener, listener2)) {
            if (this.listenersUpdater.get(abstractResolvableFuture) != listener) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(AbstractResolvableFuture abstractResolvableFuture, Object obj, Object obj2) {
        // Same retry rule for the value field: true only when this call installed obj2 over obj.
        while (!this.valueUpdater.compareAndSet(abstractResolvableFuture, obj, obj2)) {
            if (this.valueUpdater.get(abstractResolvableFuture) != obj) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casListeners(AbstractResolvableFuture abstractResolvableFuture, androidx.concurrent.futures.d dVar, androidx.concurrent.futures.d dVar2) {
        // Same retry rule, applied to the field reached through waitersUpdater.
        while (!this.waitersUpdater.compareAndSet(abstractResolvableFuture, dVar, dVar2)) {
            if (this.waitersUpdater.get(abstractResolvableFuture) != dVar) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setNextWaiter(androidx.concurrent.futures.d dVar, androidx.concurrent.futures.d dVar2) {
        // lazySet is an ordered write without a full fence. Other threads are only sure to see it
        // after a later volatile write or compare-and-set by this thread.
        this.nextUpdater.lazySet(dVar, dVar2);
    }

    @Override
    public final void setWaiterThread(androidx.concurrent.futures.d dVar, Thread thread) {
        this.threadUpdater.lazySet(dVar, thread);
    }

    public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.waitersUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }
}
