/*
 * Feeds the elements of an Iterator to one subscriber. Elements are either pulled one at a time
 * through poll and isEmpty, or pushed by request loops that respect the requested amount. The
 * object itself is the demand counter, read with get and lowered with addAndGet. Mode 0 treats the
 * subscriber as a ConditionalSubscriber and counts only the items tryOnNext accepts, while every
 * other mode uses onNext. The cancelled flag is checked around every outside call, so a cancel
 * made inside onNext stops emission before the next element or onComplete.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorSubscription extends BasicQueueSubscription {
    public final ValueObserver subscriber;
    /**
     * clear() sets this to null, after which poll returns null and isEmpty returns true.
     */
    public Iterator<? extends Object> iterator;

    /**
     * Declared volatile so that a cancel() from another thread becomes visible to a loop already
     * running in request.
     */
    public volatile boolean cancelled;

    /**
     * Lets the first poll call next() without asking hasNext() first, so the iterator is expected
     * to hold at least one element when polling starts.
     */
    public boolean started;

    /**
     * Only request tells the modes apart; cancel, clear, isEmpty and poll behave the same for
     * every mode value.
     */
    public final int mode;

    public IteratorSubscription(ValueObserver subscriber, Iterator iterator, int mode) {
        this.mode = mode;
        this.subscriber = subscriber;
        this.iterator = iterator;
    }

    public final void cancel() {
        switch (this.mode) {
            case 0:
            default:
                this.cancelled = true;
                return;
        }
    }

    public final void clear() {
        switch (this.mode) {
            case 0:
            default:
                this.iterator = null;
                return;
        }
    }

    /**
     * True when the iterator has been cleared or has no further element.
     */
    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
            default:
                Iterator<? extends Object> it = this.iterator;
                if (it != null) {
                    if (it.hasNext()) {
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
        }
    }

    public final Object poll() {
        switch (this.mode) {
            case 0:
            default:
                Iterator<? extends Object> it = this.iterator;
                if (it == null) {
                    return null;
                }
                // From the second poll on, hasNext() is checked before next(); for example, for
                // [a, b], the polls return a, then b, then null.
                if (!this.started) {
                    this.started = true;
                } else if (!it.hasNext()) {
                    return null;
                }
                Object next = this.iterator.next();
                // A null element goes to ComposeUtils.requireNonNull with the same message that
                // the push loops send through onError.
                ComposeUtils.requireNonNull(next, "Iterator.next() returned a null value");
                return next;
        }
    }

    /**
     * Each mode has two loops: an uncounted one for Long.MAX_VALUE, and a bounded one that stops
     * when the emitted count equals demand and then settles the counter.
     */
    public final void request(long j) {
        switch (this.mode) {
            case 0:
                // Drains only when add returns 0. Otherwise this call returns at once, and the
                // loop already running sees the added demand through get(). A value rejected by
                // SubscriptionHelper.validate also returns without emitting.
                if (SubscriptionHelper.validate(j) && BackpressureHelper.add(this, j) == 0) {
                    // Long.MAX_VALUE counts as unbounded: items are pushed until the iterator is
                    // exhausted, an error occurs or a cancel arrives, and the counter is never
                    // touched.
                    if (j == Long.MAX_VALUE) {
                        Iterator<? extends Object> it = this.iterator;
                        ConditionalSubscriber cw2Var = (ConditionalSubscriber) this.subscriber;
                        while (true) {
                            if (this.cancelled) {
                                return;
                            }
                            Object next;
                            // The first next() runs without a preceding hasNext(), so an empty
                            // iterator makes next() throw, and that exception reaches onError.
                            // Exceptions.throwIfFatal is called before any error is forwarded, and
                            // every failure ends the loop.
                            try {
                                next = it.next();
                            } catch (Throwable th2) {
                                Exceptions.throwIfFatal(th2);
                                cw2Var.onError(th2);
                                return;
                            }
                            // Cancel is checked again after every outside call (next, the
                            // subscriber callback, hasNext), so no signal follows a cancel made
                            // during that call.
                            if (this.cancelled) {
                                return;
                            } else if (next == null) {
                                cw2Var.onError(new NullPointerException("Iterator.next() returned a null value"));
                                return;
                            } else {
                                cw2Var.tryOnNext(next);
                                if (this.cancelled) {
                                    return;
                                }
                                boolean hasNext;
                                try {
                                    hasNext = it.hasNext();
                                } catch (Throwable th) {
                                    Exceptions.throwIfFatal(th);
                                    cw2Var.onError(th);
                                    return;
                                }
                                // hasNext() is asked only after an item is delivered, so
                                // onComplete follows the last element at once instead of waiting
                                // for more demand. It is skipped if a cancel arrived in between.
                                if (!hasNext) {
                                    if (!this.cancelled) {
                                        cw2Var.onComplete();
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    } else {
                        Iterator<? extends Object> it2 = this.iterator;
                        ConditionalSubscriber cw2Var2 = (ConditionalSubscriber) this.subscriber;
                        long j2 = 0;
                        while (true) {
                            if (j2 != j) {
                                if (this.cancelled) {
                                    return;
                                }
                                Object next2;
                                try {
                                    next2 = it2.next();
                                } catch (Throwable th4) {
                                    Exceptions.throwIfFatal(th4);
                                    cw2Var2.onError(th4);
                                    return;
                                }
                                if (this.cancelled) {
                                    return;
                                }
                                if (next2 == null) {
                                    cw2Var2.onError(new NullPointerException("Iterator.next() returned a null value"));
                                    return;
                                }
                                // Only items the conditional subscriber accepts count toward
                                // demand; a rejected item is consumed from the iterator but uses
                                // up no request.
                                boolean d = cw2Var2.tryOnNext(next2);
                                if (this.cancelled) {
                                    return;
                                }
                                boolean hasNext;
                                try {
                                    hasNext = it2.hasNext();
                                } catch (Throwable th3) {
                                    Exceptions.throwIfFatal(th3);
                                    cw2Var2.onError(th3);
                                    return;
                                }
                                if (!hasNext) {
                                    if (!this.cancelled) {
                                        cw2Var2.onComplete();
                                        return;
                                    }
                                    return;
                                } else if (d) {
                                    j2++;
                                }
                            } else {
                                // Once demand is reached, the counter is read again. If it grew
                                // meanwhile, j takes the new total and emission continues without
                                // subtracting yet.
                                j = get();
                                if (j2 == j) {
                                    // With no new demand, the emitted count is subtracted. For
                                    // example, with 5 items, request(3) emits 3, get() returns 3
                                    // and addAndGet(-3) returns 0, so the loop exits. A later
                                    // request(2) starts a new drain that emits items 4 and 5, then
                                    // onComplete.
                                    j = addAndGet(-j2);
                                    // A non-zero result means demand arrived between get() and
                                    // addAndGet, so the emitted count restarts at 0 and j holds
                                    // the remaining demand.
                                    if (j != 0) {
                                        j2 = 0;
                                    } else {
                                        return;
                                    }
                                } else {
                                    continue;
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            default:
                // Same algorithm as mode 0, except that every item goes through onNext.
                if (SubscriptionHelper.validate(j) && BackpressureHelper.add(this, j) == 0) {
                    if (j == Long.MAX_VALUE) {
                        Iterator<? extends Object> it3 = this.iterator;
                        ValueObserver subscriber = this.subscriber;
                        while (true) {
                            if (this.cancelled) {
                                return;
                            }
                            Object next3;
                            try {
                                next3 = it3.next();
                            } catch (Throwable th6) {
                                Exceptions.throwIfFatal(th6);
                                subscriber.onError(th6);
                                return;
                            }
                            if (this.cancelled) {
                                return;
                            } else if (next3 == null) {
                                subscriber.onError(new NullPointerException("Iterator.next() returned a null value"));
                                return;
                            } else {
                                subscriber.onNext(next3);
                                if (this.cancelled) {
                                    return;
                                }
                                boolean hasNext;
                                try {
                                    hasNext = it3.hasNext();
                                } catch (Throwable th5) {
                                    Exceptions.throwIfFatal(th5);
                                    subscriber.onError(th5);
                                    return;
                                }
                                if (!hasNext) {
                                    if (!this.cancelled) {
                                        subscriber.onComplete();
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    } else {
                        Iterator<? extends Object> it4 = this.iterator;
                        ValueObserver e3cVar = this.subscriber;
                        long j3 = 0;
                        while (true) {
                            if (j3 != j) {
                                if (this.cancelled) {
                                    return;
                                }
                                Object next4;
                                try {
                                    next4 = it4.next();
                                } catch (Throwable th8) {
                                    Exceptions.throwIfFatal(th8);
                                    e3cVar.onError(th8);
                                    return;
                                }
                                if (this.cancelled) {
                                    return;
                                }
                                if (next4 == null) {
                                    e3cVar.onError(new NullPointerException("Iterator.next() returned a null value"));
                                    return;
                                }
                                e3cVar.onNext(next4);
                                if (this.cancelled) {
                                    return;
                                }
                                boolean hasNext;
                                try {
                                    hasNext = it4.hasNext();
                                } catch (Throwable th7) {
                                    Exceptions.throwIfFatal(th7);
                                    e3cVar.onError(th7);
                                    return;
                                }
                                if (!hasNext) {
                                    if (!this.cancelled) {
                                        e3cVar.onComplete();
                                        return;
                                    }
                                    return;
                                }
                                // Every delivered item counts here, unlike in mode 0, where
                                // rejected items do not.
                                j3++;
                            } else {
                                j = get();
                                if (j3 == j) {
                                    j = addAndGet(-j3);
                                    if (j != 0) {
                                        j3 = 0;
                                    } else {
                                        return;
                                    }
                                } else {
                                    continue;
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Returns 1 for every requested mode; the argument is ignored.
     */
    public final int requestFusion(int i) {
        return 1;
    }
}
