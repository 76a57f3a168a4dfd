/*
 * One of several inner subscribers that share a parent. Each folds its own items with the reducer,
 * and on completion it hands its result to the parent. There, results are paired in two-place
 * CountingSlot cells and reduced further. All inner subscribers share the parent's current
 * reference, remaining counter, reducer and downstream. The last one to finish emits whatever
 * value is left in current, and done blocks signals after a terminal one.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class ReduceSubscriber extends AtomicReference implements FlowableSubscriber {
    /**
     * Null until the first item, which is stored as it is; later items are folded into it.
     */
    public Object accumulator;
    public boolean done;
    public final ReduceMainSubscriber parent;
    public final ReduceFunction reducer;

    public ReduceSubscriber(ReduceMainSubscriber mainSubscriber, ReduceFunction reduceFunction) {
        this.parent = mainSubscriber;
        this.reducer = reduceFunction;
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            Object value = this.accumulator;
            ReduceMainSubscriber mainSubscriber = this.parent;
            AtomicReference atomicReference = mainSubscriber.current;
            // A source that produced no items adds nothing to current but still counts down
            // remaining.
            if (value != null) {
                while (true) {
                    CountingSlot countingSlot = (CountingSlot) atomicReference.get();
                    if (countingSlot == null) {
                        CountingSlot created = new CountingSlot();
                        boolean installed = false;
                        do {
                            // Installs a fresh slot if none is present; losing the race goes back
                            // to read the winner's slot.
                            if (atomicReference.compareAndSet(null, created)) {
                                installed = true;
                                break;
                            }
                        } while (atomicReference.get() == null);
                        if (!installed) {
                            // another slot was installed meanwhile; read it again
                            continue;
                        }
                        countingSlot = created;
                    }
                    int index;
                    do {
                        index = countingSlot.get();
                        // Claims place 0 or 1 by CAS on the slot's counter; a count of 2 means
                        // both places are taken, and the slot is detached below.
                        if (index >= 2) {
                            index = -1;
                            break;
                        }
                    } while (!countingSlot.compareAndSet(index, index + 1));
                    if (index >= 0) {
                        if (index == 0) {
                            // Place 0 fills payload, and place 1 fills tag.
                            countingSlot.payload = value;
                        } else {
                            countingSlot.tag = value;
                        }
                        // The writer that completes the pair detaches the slot and reduces payload
                        // with tag; the first writer stops and leaves its value in the slot. For
                        // values 3 and 4 with addition, the second writer reduces them to 7, and 7
                        // loops back into a new slot's payload.
                        if (countingSlot.refCount.incrementAndGet() == 2) {
                            while (!atomicReference.compareAndSet(countingSlot, null) && atomicReference.get() == countingSlot) {
                            }
                        } else {
                            countingSlot = null;
                        }
                        if (countingSlot != null) {
                            try {
                                value = mainSubscriber.reducer.apply(countingSlot.payload, countingSlot.tag);
                                // A reducer failure or a null result goes to the parent's
                                // innerError and returns before remaining is counted down.
                                ComposeUtils.requireNonNull(value, "The reducer returned a null value");
                                continue;
                            } catch (Throwable th) {
                                Exceptions.throwIfFatal(th);
                                mainSubscriber.innerError(th);
                                return;
                            }
                        }
                        break;
                    }
                    // the slot is already full: detach it and retry
                    while (!atomicReference.compareAndSet(countingSlot, null) && atomicReference.get() == countingSlot) {
                    }
                }
            }
            // Only the last source to finish emits: the payload of a leftover slot if there is
            // one, otherwise a plain completion with no value.
            if (mainSubscriber.remaining.decrementAndGet() == 0) {
                CountingSlot countingSlot3 = (CountingSlot) atomicReference.get();
                atomicReference.lazySet(null);
                if (countingSlot3 != null) {
                    mainSubscriber.complete(countingSlot3.payload);
                    return;
                }
                mainSubscriber.downstream.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A terminal error that arrives after done goes to RxPlugins.onError instead of the
        // parent.
        if (this.done) {
            RxPlugins.onError(th);
            return;
        }
        this.done = true;
        this.parent.innerError(th);
    }

    @Override
    public final void onNext(Object obj) {
        Object reduced;
        if (!this.done) {
            Object current = this.accumulator;
            if (current == null) {
                this.accumulator = obj;
                return;
            }
            try {
                reduced = this.reducer.apply(current, obj);
                ComposeUtils.requireNonNull(reduced, "The reducer returned a null value");
            } catch (Throwable th) {
                // A reducer failure cancels the upstream subscription held in this reference, then
                // reports through onError, which sets done.
                Exceptions.throwIfFatal(th);
                ((Subscription2) get()).cancel();
                onError(th);
                return;
            }
            this.accumulator = reduced;
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription2) {
        // Requests Long.MAX_VALUE, an unbounded amount, since every item is folded locally.
        SubscriptionHelper.setOnce(this, subscription2, Long.MAX_VALUE);
    }
}
