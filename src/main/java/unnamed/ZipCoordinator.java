/*
 * Decides whether two upstream sequences hold equal items in the same order. Each inner subscriber
 * queues its side's items, and the drain in onSuccess pulls one item per side and compares them.
 * It completes downstream with TRUE when both sides finish together with every pair equal. It
 * completes with FALSE at the first unequal pair or when one side ends while the other still has
 * an item. The wip counter keeps the drain to one thread at a time, and pendingLeft and
 * pendingRight keep an unmatched item between passes. Errors from either side or from the
 * comparison collect in errors and end the stream downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ZipCoordinator extends ScalarResultSubscription implements Callback3 {
    /**
     * This holds the left item already polled while the right side has nothing to compare yet.
     * Null means the next pass polls the queue again.
     */
    public Object pendingLeft;
    public Object pendingRight;
    public final AtomicHolder errors;
    public final QueuedSubscriber leftSubscriber;
    public final QueuedSubscriber rightSubscriber;
    public final EqualityComparer zipper;
    /**
     * Counts drain requests. Only the caller that raises it from 0 runs the loop, and the others
     * record a missed pass for that caller to replay.
     */
    public final AtomicInteger wip;

    /**
     * The length value is handed to both inner subscribers unchanged.
     */
    public ZipCoordinator(Subscriber downstream, int length, EqualityComparer zipper) {
        super(downstream);
        this.zipper = zipper;
        this.wip = new AtomicInteger();
        this.leftSubscriber = new QueuedSubscriber(this, length);
        this.rightSubscriber = new QueuedSubscriber(this, length);
        this.errors = new AtomicHolder();
    }

    @Override
    public final void onSuccess() {
        // Another thread is already draining and will see this extra count, so this caller leaves.
        if (this.wip.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        do {
            PollableQueue leftQueue = this.leftSubscriber.queue;
            PollableQueue rightQueue = this.rightSubscriber.queue;
            // Until both queues exist no item can be compared, so only cancellation and errors are
            // acted on.
            if (leftQueue != null && rightQueue != null) {
                while (true) {
                    // 4 marks the cancelled state
                    if (get() == 4) {
                        this.leftSubscriber.clearQueue();
                        this.rightSubscriber.clearQueue();
                        return;
                    }
                    if (((Throwable) this.errors.get()) != null) {
                        cancelAll();
                        Subscriber subscriber = this.downstream;
                        AtomicHolder atomicHolder = this.errors;
                        PathHelpers.terminateTo(atomicHolder, atomicHolder, subscriber);
                        return;
                    }
                    // The done flag is read before polling. A true flag together with an empty
                    // poll therefore means that side will deliver no more items.
                    boolean leftDone = this.leftSubscriber.done;
                    Object leftValue = this.pendingLeft;
                    if (leftValue == null) {
                        try {
                            leftValue = leftQueue.poll();
                            this.pendingLeft = leftValue;
                        } catch (Throwable error) {
                            Exceptions.throwIfFatal(error);
                            cancelAll();
                            AtomicHolder atomicHolder2 = this.errors;
                            atomicHolder2.getClass();
                            ExceptionHelper.addThrowable(atomicHolder2, error);
                            Subscriber subscriber2 = this.downstream;
                            PathHelpers.terminateTo(atomicHolder2, atomicHolder2, subscriber2);
                            return;
                        }
                    }
                    boolean leftEmpty = leftValue == null;
                    boolean rightDone = this.rightSubscriber.done;
                    Object rightValue = this.pendingRight;
                    if (rightValue == null) {
                        try {
                            rightValue = rightQueue.poll();
                            this.pendingRight = rightValue;
                        } catch (Throwable error2) {
                            Exceptions.throwIfFatal(error2);
                            cancelAll();
                            AtomicHolder atomicHolder3 = this.errors;
                            atomicHolder3.getClass();
                            ExceptionHelper.addThrowable(atomicHolder3, error2);
                            Subscriber subscriber3 = this.downstream;
                            PathHelpers.terminateTo(atomicHolder3, atomicHolder3, subscriber3);
                            return;
                        }
                    }
                    boolean rightEmpty = rightValue == null;
                    // For example, with left 1,2 and right 1,2, two equal pairs are consumed, both
                    // sides then report done and empty, and the result is TRUE.
                    if (leftDone && rightDone && leftEmpty && rightEmpty) {
                        complete(Boolean.TRUE);
                        return;
                    } else if (leftDone && rightDone && leftEmpty != rightEmpty) {
                        cancelAll();
                        complete(Boolean.FALSE);
                        return;
                    } else {
                        // One side has no item yet and has not finished, so the loop waits for
                        // more input. A later signal raises wip and brings it back.
                        if (leftEmpty || rightEmpty) {
                            break;
                        }
                        boolean equal;
                        try {
                            ((ResourceAdapter) this.zipper).getClass();
                            equal = Equality.isEqual(leftValue, rightValue);
                        } catch (Throwable error3) {
                            Exceptions.throwIfFatal(error3);
                            cancelAll();
                            AtomicHolder atomicHolder4 = this.errors;
                            atomicHolder4.getClass();
                            ExceptionHelper.addThrowable(atomicHolder4, error3);
                            Subscriber subscriber4 = this.downstream;
                            PathHelpers.terminateTo(atomicHolder4, atomicHolder4, subscriber4);
                            return;
                        }
                        // A matched pair is dropped from both pending slots, and each inner
                        // subscriber is asked to replenish so more items flow.
                        if (equal) {
                            this.pendingLeft = null;
                            this.pendingRight = null;
                            this.leftSubscriber.replenish();
                            this.rightSubscriber.replenish();
                        } else {
                            cancelAll();
                            complete(Boolean.FALSE);
                            return;
                        }
                    }
                }
            } else if (get() == 4) {
                this.leftSubscriber.clearQueue();
                this.rightSubscriber.clearQueue();
                return;
            } else if (((Throwable) this.errors.get()) != null) {
                cancelAll();
                Subscriber subscriber5 = this.downstream;
                AtomicHolder atomicHolder5 = this.errors;
                PathHelpers.terminateTo(atomicHolder5, atomicHolder5, subscriber5);
                return;
            }
            // Subtracts the passes just handled. A nonzero result means more signals arrived
            // during the loop, so it runs again.
            missed = this.wip.addAndGet(-missed);
        } while (missed != 0);
    }

    @Override
    public final void onError(Throwable error) {
        AtomicHolder atomicHolder = this.errors;
        atomicHolder.getClass();
        // An error that cannot be added to the holder is sent to the global handler instead of
        // reaching downstream.
        if (ExceptionHelper.addThrowable(atomicHolder, error)) {
            onSuccess();
        } else {
            GlobalErrorHandler.onError(error);
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        QueuedSubscriber queuedSubscriber = this.leftSubscriber;
        queuedSubscriber.getClass();
        SubscriptionHelper.cancel(queuedSubscriber);
        QueuedSubscriber queuedSubscriber2 = this.rightSubscriber;
        queuedSubscriber2.getClass();
        SubscriptionHelper.cancel(queuedSubscriber2);
        // Queues are cleared here only if no drain is running. Otherwise the running drain sees
        // the cancelled state and clears them itself.
        if (this.wip.getAndIncrement() == 0) {
            queuedSubscriber.clearQueue();
            queuedSubscriber2.clearQueue();
        }
    }

    /**
     * Cancels both inner subscribers and drops their queued items. The drain calls this before it
     * ends the stream with an error or FALSE.
     */
    public final void cancelAll() {
        QueuedSubscriber queuedSubscriber = this.leftSubscriber;
        queuedSubscriber.getClass();
        SubscriptionHelper.cancel(queuedSubscriber);
        queuedSubscriber.clearQueue();
        QueuedSubscriber queuedSubscriber2 = this.rightSubscriber;
        queuedSubscriber2.getClass();
        SubscriptionHelper.cancel(queuedSubscriber2);
        queuedSubscriber2.clearQueue();
    }
}
