/*
 * Delivers queued items to a ResourceCompositeDisposable downstream on a worker, using one of
 * three drain methods. The first is a request-bounded loop that replenishes upstream in batches.
 * The second serves a synchronously fused source and completes at the first empty poll. The third
 * is a terminal pass that calls onNext with null and then sends the final signal. onSubscribe
 * chooses the queue and source mode that these methods depend on. The inherited atomic integer
 * counts missed drain calls: each method subtracts what one pass covered and exits only once the
 * count reaches zero.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public final class FusedDrainSubscriber extends BaseObserveOnSubscriber {
    public final ResourceCompositeDisposable downstream;
    /**
     * Items taken from the queue since the last upstream request. Unlike produced, it also counts
     * items that tryOnNext refused.
     */
    public long emitted;

    public FusedDrainSubscriber(ResourceCompositeDisposable downstream, Worker2 worker2, boolean delayError, int prefetch) {
        super(worker2, delayError, prefetch);
        this.downstream = downstream;
    }

    @Override
    public final void drainLoop() {
        ResourceCompositeDisposable resourceCompositeDisposable = this.downstream;
        SimpleQueue queue = this.queue;
        long produced = this.produced;
        long consumed = this.emitted;
        int missed = 1;
        while (true) {
            long requestedCount = this.requested.get();
            // Stops at the requested amount, measured by produced, which grows only for items the
            // downstream accepted.
            while (produced != requestedCount) {
                boolean done = this.done;
                Object poll;
                try {
                    poll = queue.poll();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    this.upstream.cancel();
                    queue.clear();
                    resourceCompositeDisposable.onError(error);
                    this.worker.dispose();
                    return;
                }
                boolean empty = poll == null;
                if (checkTerminated(resourceCompositeDisposable, done, empty)) {
                    return;
                }
                if (empty) {
                    break;
                }
                if (resourceCompositeDisposable.tryOnNext(poll)) {
                    produced++;
                }
                consumed++;
                // Replenishes upstream in batches. With limit 3, the third polled item requests 3
                // more and resets the count to zero.
                if (consumed == this.limit) {
                    this.upstream.request(consumed);
                    consumed = 0;
                }
            }
            // Even with no demand left, a done flag together with an empty queue must still
            // terminate the stream here.
            if (produced == requestedCount && checkTerminated(resourceCompositeDisposable, this.done, queue.isEmpty())) {
                return;
            }
            int current = get();
            if (missed != current) {
                missed = current;
                continue;
            }
            this.produced = produced;
            this.emitted = consumed;
            // Counters are saved before the subtraction so that a later pass resumes from them. If
            // another drain was signalled meanwhile, the earlier comparison loops again without
            // saving; a result of zero here means no drain is pending.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public final void drainSync() {
        ResourceCompositeDisposable resourceCompositeDisposable = this.downstream;
        SimpleQueue queue = this.queue;
        long produced = this.produced;
        int missed = 1;
        while (true) {
            long requestedCount = this.requested.get();
            while (produced != requestedCount) {
                Object poll;
                try {
                    poll = queue.poll();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    this.upstream.cancel();
                    resourceCompositeDisposable.onError(error);
                    this.worker.dispose();
                    return;
                }
                if (this.cancelled) {
                    return;
                }
                // A null poll here means the fused source has no more items, so the downstream
                // completes at once.
                if (poll == null) {
                    resourceCompositeDisposable.onComplete();
                    this.worker.dispose();
                    return;
                }
                if (resourceCompositeDisposable.tryOnNext(poll)) {
                    produced++;
                }
            }
            if (this.cancelled) {
                return;
            }
            // When demand runs out, an empty queue still completes the stream without waiting for
            // more requests.
            if (queue.isEmpty()) {
                resourceCompositeDisposable.onComplete();
                this.worker.dispose();
                return;
            }
            int current = get();
            if (missed != current) {
                missed = current;
                continue;
            }
            this.produced = produced;
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public final void drainTerminal() {
        int i = 1;
        while (!this.cancelled) {
            boolean done = this.done;
            // Each pass calls onNext with null rather than with an item. If done was read as true
            // beforehand, the stored error or the completion follows and the worker is disposed.
            this.downstream.onNext(null);
            if (done) {
                Throwable error = this.error;
                FlowableSubscriber subscriber = this.downstream;
                if (error != null) {
                    subscriber.onError(error);
                } else {
                    subscriber.onComplete();
                }
                this.worker.dispose();
                return;
            }
            i = addAndGet(-i);
            if (i == 0) {
                return;
            }
        }
    }

    @Override
    public final Object poll() {
        Object poll = this.queue.poll();
        // Skipped in source mode 1, which never requests from upstream. In other modes every
        // polled item counts toward limit: with limit 4, the fourth poll requests 4 and resets
        // emitted.
        if (!(poll == null || this.sourceMode == 1)) {
            long consumed = this.emitted + 1;
            if (consumed == this.limit) {
                this.emitted = 0;
                this.upstream.request(consumed);
            } else {
                this.emitted = consumed;
            }
        }
        return poll;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof QueueSubscription) {
                FusedQueue fusedQueue = (QueueSubscription) subscription;
                // Asks for fusion with flags 7. A reply of 1 or 2 adopts the upstream as the
                // queue; any other reply falls back to a fresh SpscArrayQueue.
                int requestFusion = fusedQueue.requestFusion(7);
                if (requestFusion == 1) {
                    this.sourceMode = 1;
                    this.queue = fusedQueue;
                    // Mode 1 is marked done from the start and no request is made, so drains end
                    // on the first empty poll.
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    return;
                } else if (requestFusion == 2) {
                    this.sourceMode = 2;
                    this.queue = fusedQueue;
                    this.downstream.onSubscribe(this);
                    // In mode 2, and on the unfused path, prefetch items are requested only after
                    // the downstream has received its subscription.
                    subscription.request(this.prefetch);
                    return;
                }
            }
            this.queue = new SpscArrayQueue(this.prefetch);
            this.downstream.onSubscribe(this);
            subscription.request(this.prefetch);
        }
    }
}
