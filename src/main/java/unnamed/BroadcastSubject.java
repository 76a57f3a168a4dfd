/*
 * Multicasts each signal to every subscribed observer, holding them in a copy-on-write array
 * swapped atomically through compare-and-set. Subscribing appends a copy with the new entry,
 * removal builds a copy without it, and a terminal signal swaps in the TERMINATED sentinel, after
 * which late subscribers immediately get the stored error or completion. Observers whose
 * ListenerDisposable reports get() as true receive no values.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class BroadcastSubject extends PublishObservable {
    // Sentinel observer arrays marking the terminated and the empty state.
    public static final ListenerDisposable[] TERMINATED = new ListenerDisposable[0];
    /**
     * Both sentinels are empty arrays and are told apart only by identity, so the code compares
     * them with == and never by length.
     */
    public static final ListenerDisposable[] EMPTY = new ListenerDisposable[0];
    public Throwable error;
    public final AtomicReference observers = new AtomicReference<>(EMPTY);

    public final void remove(ListenerDisposable listenerDisposable) {
        while (true) {
            AtomicReference atomicReference = this.observers;
            ListenerDisposable[] listenerDisposableArr2 = (ListenerDisposable[]) atomicReference.get();
            // A terminated or empty array has nothing to remove.
            if (listenerDisposableArr2 == TERMINATED) {
                return;
            }
            ListenerDisposable[] listenerDisposableArr = EMPTY;
            if (listenerDisposableArr2 == listenerDisposableArr) {
                return;
            }
            int length = listenerDisposableArr2.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (listenerDisposableArr2[i] == listenerDisposable) {
                        break;
                    }
                    i++;
                } else {
                    // -1 marks the entry as absent, in which case nothing changes.
                    i = -1;
                    break;
                }
            }
            if (i < 0) {
                return;
            }
            // Removing the last entry swaps in the shared EMPTY instance rather than a new
            // zero-length array, keeping the sentinel checks valid. Example: removing index 1 from
            // [a, b, c] copies a, then c, giving [a, c].
            if (length != 1) {
                listenerDisposableArr = new ListenerDisposable[length - 1];
                System.arraycopy(listenerDisposableArr2, 0, listenerDisposableArr, 0, i);
                System.arraycopy(listenerDisposableArr2, i + 1, listenerDisposableArr, i, (length - i) - 1);
            }
            do {
                if (atomicReference.compareAndSet(listenerDisposableArr2, listenerDisposableArr)) {
                    return;
                }
            } while (atomicReference.get() == listenerDisposableArr2);
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference atomicReference = this.observers;
        Object obj = atomicReference.get();
        ListenerDisposable[] listenerDisposableArr = TERMINATED;
        if (obj != listenerDisposableArr) {
            // getAndSet hands the observer array to only one of any racing terminal calls; the
            // other receives TERMINATED and notifies no one.
            for (ListenerDisposable listenerDisposable : (ListenerDisposable[]) atomicReference.getAndSet(listenerDisposableArr)) {
                if (!listenerDisposable.get()) {
                    listenerDisposable.entry.onComplete();
                }
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        ObjectChecks.requireNonNull(th, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference atomicReference = this.observers;
        Object obj = atomicReference.get();
        ListenerDisposable[] listenerDisposableArr = TERMINATED;
        if (obj == listenerDisposableArr) {
            // A second terminal error has no observers left, so it goes to ErrorHooks.
            ErrorHooks.onError(th);
            return;
        }
        // The error is stored before the swap so a subscriber that sees TERMINATED can replay it.
        this.error = th;
        for (ListenerDisposable listenerDisposable : (ListenerDisposable[]) atomicReference.getAndSet(listenerDisposableArr)) {
            if (listenerDisposable.get()) {
                ErrorHooks.onError(th);
            } else {
                listenerDisposable.entry.onError(th);
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        ObjectChecks.requireNonNull(obj, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates a snapshot, so observers added during delivery get only later values.
        for (ListenerDisposable listenerDisposable : (ListenerDisposable[]) this.observers.get()) {
            if (!listenerDisposable.get()) {
                listenerDisposable.entry.onNext(obj);
            }
        }
    }

    @Override
    public final void onSubscribe(DisposableHandle disposable) {
        if (this.observers.get() == TERMINATED) {
            // Once terminated, the incoming upstream handle is disposed immediately.
            disposable.dispose();
        }
    }

    @Override
    public final void subscribeActual(Observer2 observer2) {
        ListenerDisposable listenerDisposable = new ListenerDisposable(observer2, this);
        // onSubscribe runs before the entry is published, so the observer may dispose it before
        // any signal.
        observer2.onSubscribe(listenerDisposable);
        while (true) {
            AtomicReference atomicReference = this.observers;
            ListenerDisposable[] listenerDisposableArr3 = (ListenerDisposable[]) atomicReference.get();
            if (listenerDisposableArr3 == TERMINATED) {
                Throwable th = this.error;
                if (th != null) {
                    observer2.onError(th);
                    return;
                }
                observer2.onComplete();
                return;
            }
            int length = listenerDisposableArr3.length;
            ListenerDisposable[] listenerDisposableArr = new ListenerDisposable[length + 1];
            System.arraycopy(listenerDisposableArr3, 0, listenerDisposableArr, 0, length);
            listenerDisposableArr[length] = listenerDisposable;
            do {
                if (atomicReference.compareAndSet(listenerDisposableArr3, listenerDisposableArr)) {
                    // If disposal happened while the entry was being added, it is taken out again.
                    if (listenerDisposable.get()) {
                        remove(listenerDisposable);
                    }
                    return;
                }
            } while (atomicReference.get() == listenerDisposableArr3);
        }
    }
}
