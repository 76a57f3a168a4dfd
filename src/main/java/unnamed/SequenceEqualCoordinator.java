/*
 * Compares two sequences item by item and reports true downstream only if both end with the same
 * items in the same order. Two QueuedSubscribers are created with this coordinator and a buffer
 * size. onSuccess acts as the drain loop, and the AtomicInteger this class extends makes sure only
 * one thread runs that loop at a time. Errors gather in errors and end the drain with onError
 * downstream, while a mismatch, a length difference or disposal cancels both sides.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceEqualCoordinator extends AtomicInteger implements Disposable, Callback3 {

    public final ResultCallback3 downstream;

    public final QueuedSubscriber firstObserver;

    public final QueuedSubscriber secondObserver;

    public final AtomicHolder errors;

    public final EqualityTester comparer;

    /**
     * firstItem and secondItem hold an item that was polled but not yet matched, so a side that is
     * ahead keeps its item until the other side catches up.
     */
    public Object firstItem;

    public Object secondItem;

    public SequenceEqualCoordinator(ResultCallback3 observer, int bufferSize, EqualityTester comparer) {
        this.downstream = observer;
        this.comparer = comparer;
        this.firstObserver = new QueuedSubscriber(this, bufferSize);
        this.secondObserver = new QueuedSubscriber(this, bufferSize);
        this.errors = new AtomicHolder();
    }

    @Override
    public final boolean isDisposed() {
        // Disposal is judged only from the first subscriber's subscription, because every cancel
        // path here cancels both subscribers together.
        return SubscriptionHelper.isCancelled((Subscription) firstObserver.get());
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(firstObserver);
        SubscriptionHelper.cancel(secondObserver);
        // Queues are cleared here only if no drain is running. Otherwise the increment makes the
        // running drain loop again, and it sees isDisposed and clears the queues itself.
        if (getAndIncrement() == 0) {
            firstObserver.clearQueue();
            secondObserver.clearQueue();
        }
    }

    @Override
    public final void onSuccess() {
        // Only the caller that moves the counter from 0 runs the loop; later callers just
        // increment it. missed holds the count already handled, so the loop repeats until no new
        // signals have arrived.
        if (getAndIncrement() == 0) {
            int missed = 1;
            do {
                ItemQueue q1 = firstObserver.queue;
                ItemQueue q2 = secondObserver.queue;

                // Until both subscribers have queues, the only possible checks are for disposal
                // and errors.
                if (q1 != null && q2 != null) {
                    for (;;) {

                        if (isDisposed()) {
                            firstObserver.clearQueue();
                            secondObserver.clearQueue();
                            return;
                        }

                        // Errors are checked before polling, so a stored error ends the comparison
                        // even when items are waiting.
                        if (errors.get() != null) {
                            cancelAndCleanup();

                            downstream.onError(ExceptionHelper.terminate(errors));

                            return;
                        }

                        boolean d1 = firstObserver.done;

                        Object a = firstItem;
                        // A non-null firstItem was polled on an earlier pass and is reused instead
                        // of being polled again.
                        if (a == null) {
                            try {
                                a = q1.poll();
                            } catch (Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                cancelAndCleanup();
                                ExceptionHelper.addThrowable(errors, ex);

                                downstream.onError(ExceptionHelper.terminate(errors));

                                return;
                            }
                            firstItem = a;
                        }
                        boolean e1 = a == null;
                        boolean d2 = secondObserver.done;
                        Object b = secondItem;
                        if (b == null) {
                            try {
                                b = q2.poll();
                            } catch (Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                cancelAndCleanup();
                                ExceptionHelper.addThrowable(errors, ex);

                                downstream.onError(ExceptionHelper.terminate(errors));

                                return;
                            }
                            secondItem = b;
                        }
                        boolean e2 = b == null;

                        // Both sides are done and drained, so the sequences had equal length and
                        // every pair matched, giving true. done is read before polling, so an
                        // empty poll together with done really means the end.
                        if (d1 && d2 && e1 && e2) {

                            downstream.onSuccess(true);

                            return;
                        }
                        // Both sides are finished but only one still has an item, so the lengths
                        // differ and the result is false; for example, [1, 2] against [1].
                        if ((d1 && d2) && (e1 != e2)) {
                            cancelAndCleanup();

                            downstream.onSuccess(false);

                            return;
                        }
                        // Items can be compared only when both sides have one; otherwise the loop
                        // breaks to wait for more signals.
                        if (!e1 && !e2) {

                            boolean c;

                            try {
                                ((DefaultEqualityTester) comparer).getClass();
                                // The cast requires comparer to be a DefaultEqualityTester, and
                                // equality comes from Comparisons.equal. Any throwable here,
                                // including a ClassCastException, is caught below and reported
                                // downstream.
                                c = Comparisons.equal(a, b);
                            } catch (Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                cancelAndCleanup();
                                ExceptionHelper.addThrowable(errors, ex);

                                downstream.onError(ExceptionHelper.terminate(errors));

                                return;
                            }

                            if (!c) {
                                cancelAndCleanup();

                                downstream.onSuccess(false);

                                return;
                            }

                            // After a match, both slots are emptied and each side asks for exactly
                            // one more item, which keeps the two sources in step.
                            firstItem = null;
                            secondItem = null;

                            firstObserver.requestOne();
                            secondObserver.requestOne();
                        } else {
                            break;
                        }
                    }
                } else {
                    if (isDisposed()) {
                        firstObserver.clearQueue();
                        secondObserver.clearQueue();
                        return;
                    }
                    if (errors.get() != null) {
                        cancelAndCleanup();

                        downstream.onError(ExceptionHelper.terminate(errors));

                        return;
                    }
                }

                // Subtracts the work already handled; a nonzero result means signals arrived
                // during the pass, so the loop runs again.
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // If addThrowable accepts the error, a drain starts and delivers it. Otherwise the error
        // goes to ErrorPlugins.
        if (ExceptionHelper.addThrowable(errors, t)) {
            onSuccess();
        } else {
            ErrorPlugins.onError(t);
        }
    }

    /**
     * Cancels both subscribers and drops their queued items; it runs before every error or false
     * result is sent downstream.
     */
    public final void cancelAndCleanup() {
        SubscriptionHelper.cancel(firstObserver);
        firstObserver.clearQueue();
        SubscriptionHelper.cancel(secondObserver);
        secondObserver.clearQueue();
    }
}
