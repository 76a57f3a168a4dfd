/*
 * Supplies the atomic operations an AbstractFuture needs through five AtomicReferenceFieldUpdaters
 * handed in by the creator. Three methods compare-and-set the future's listeners, value and
 * waiters fields. Two use ordered lazy writes to set a waiter node's thread and next link.
 */
package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterHelper extends AtomicHelper {

    public final AtomicReferenceFieldUpdater waiterThreadUpdater;

    public final AtomicReferenceFieldUpdater waiterNextUpdater;

    public final AtomicReferenceFieldUpdater waitersUpdater;

    public final AtomicReferenceFieldUpdater listenersUpdater;

    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * The updaters are stored in order: waiter thread, waiter next, waiters, listeners, value;
     * each must target a volatile reference field of the matching class.
     */
    public FieldUpdaterHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.waiterThreadUpdater = atomicReferenceFieldUpdater;
        this.waiterNextUpdater = atomicReferenceFieldUpdater2;
        this.waitersUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final boolean casListeners(AbstractFuture abstractFuture, ListenerNode listenerNode, ListenerNode listenerNode2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // The loop retries only while the field still holds the expected node, so false means
        // another thread really changed it; for example, expecting null while the field holds
        // another node returns false at once.
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, listenerNode, listenerNode2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == listenerNode);
        return false;
    }

    @Override
    public final boolean casValue(AbstractFuture abstractFuture, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            // Same retry rule as casListeners, applied to the future's value field.
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == obj);
        return false;
    }

    @Override
    public final boolean casWaiters(AbstractFuture abstractFuture, androidx.work.impl.utils.futures.d dVar, androidx.work.impl.utils.futures.d dVar2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            // Same retry rule, applied to the head of the waiter list.
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, dVar, dVar2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == dVar);
        return false;
    }

    @Override
    public final void putNext(androidx.work.impl.utils.futures.d dVar, androidx.work.impl.utils.futures.d dVar2) {
        // lazySet is an ordered store without a full fence, so other threads see it only once a
        // later volatile write or CAS publishes it.
        this.waiterNextUpdater.lazySet(dVar, dVar2);
    }

    @Override
    public final void putThread(androidx.work.impl.utils.futures.d dVar, Thread thread) {
        // Records the thread in the node with the same ordered lazy store.
        this.waiterThreadUpdater.lazySet(dVar, thread);
    }
}
