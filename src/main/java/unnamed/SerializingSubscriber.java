/*
 * Serializes signals from possibly concurrent callers into the downstream subject, so only one
 * thread calls it at a time. A caller that finds emitting false under the lock becomes the
 * emitter, delivers its signal outside the lock and then drains what others queued meanwhile.
 * Callers that find emitting true append to the queue instead. Once done is set, onNext and
 * onComplete are ignored, onSubscribe disposes its resource and a late error goes to
 * ErrorReporter.
 */
package unnamed;

public final class SerializingSubscriber extends PublishObservable implements QueuePredicate {
    public final EventSubject downstream;
    public TaggedState queue;
    public boolean emitting;
    public volatile boolean done;

    public SerializingSubscriber(EventSubject downstream) {
        this.downstream = downstream;
    }

    @Override
    public void subscribeActual(Observer2 observer) {
        this.downstream.subscribe(observer);
    }

    @Override
    public void onSubscribe(DisposableResource d) {
        boolean emit;
        // The unlocked read of the volatile done is a fast path, and it is repeated inside the
        // lock because another thread may finish in between.
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        TaggedState q = this.queue;
                        if (q == null) {
                            q = new TaggedState(0);
                            this.queue = q;
                        }
                        q.add(CompletionSignal.disposable(d));
                        return;
                    }
                    this.emitting = true;
                    emit = true;
                } else {
                    emit = false;
                }
            }
        } else {
            emit = false;
        }

        if (emit) {
            this.downstream.onSubscribe(d);
            // The drain runs after delivery because signals queued while this thread was emitting
            // are delivered by no other thread.
            drainQueue();
        } else {
            d.dispose();
        }
    }

    @Override
    public void onNext(Object t) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                TaggedState q = this.queue;
                if (q == null) {
                    q = new TaggedState(0);
                    this.queue = q;
                }
                q.add(CompletionSignal.next(t));
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(t);
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            ErrorReporter.report(t);
            return;
        }

        boolean report;
        synchronized (this) {
            if (this.done) {
                report = true;
            } else {
                this.done = true;
                if (this.emitting) {
                    TaggedState q = this.queue;
                    if (q == null) {
                        q = new TaggedState(0);
                        this.queue = q;
                    }

                    Object err = CompletionSignal.error(t);
                    ((Object[]) q.data)[0] = err;

                    return;
                }
                this.emitting = true;
                report = false;
            }
        }
        if (report) {
            ErrorReporter.report(t);
        } else {
            // The error goes down directly with no drain after it, and because done is now set,
            // later signals are dropped.
            this.downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }

        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            if (this.emitting) {
                TaggedState q = this.queue;
                if (q == null) {
                    q = new TaggedState(0);
                    this.queue = q;
                }
                q.add(CompletionSignal.complete());
                return;
            }
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    /**
     * Swaps the queue out under the lock and replays it outside, so new signals can queue while a
     * batch is delivered. emitting turns false only when a swap finds no queue, which ends this
     * thread's turn.
     */
    public final void drainQueue() {
        for (; ; ) {
            TaggedState q;

            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }

            // forEach passes each queued signal to test, which hands it with the downstream to
            // CompletionSignal.acceptFull.
            q.forEach(this);
        }
    }

    @Override
    public boolean test(Object o) {
        return CompletionSignal.acceptFull(o, this.downstream);
    }
}
