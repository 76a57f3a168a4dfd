/*
 * Inner observer reused by several reactive operators: its AtomicReference value is its own
 * upstream Disposable, and target is the parent it reports to, whose type depends on kind. Kind 1
 * passes a single success or error to a two-argument callback. Kinds 2 and 3 report to a
 * completable or an observer merge parent, deleting themselves from the parent's set first. For
 * successes and errors, every other kind acts as the inner observer of a flat-map over singles,
 * emitting directly when no drain is running and otherwise queueing the value for the parent's
 * drain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserverAdapter2 extends AtomicReference implements Disposable, ResultCallback3, Observer {
    /**
     * Selects the role: 1 for the callback, 2 for the completable merge, 3 for the observer merge,
     * and any other value for the flat-map inner; every signal method casts target by this value,
     * so its runtime type must match.
     */
    public final int kind;
    public final Object target;

    public ObserverAdapter2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            case 2:
                DisposableHelper.dispose(this);
                return;
            case 3:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        // Kind 1 compares the stored value with the DISPOSED marker directly; every other kind
        // passes the stored value to DisposableHelper.isDisposed.
        switch (this.kind) {
            case 0:
                return DisposableHelper.isDisposed((Disposable) get());
            case 1:
                return get() == DisposableHelper.DISPOSED;
            case 2:
                return DisposableHelper.isDisposed((Disposable) get());
            case 3:
                return DisposableHelper.isDisposed((Disposable) get());
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public void onComplete() {
        // Each branch first deletes this observer from the parent's set and then signals
        // completion; kind 2 expects a MergeCompletableParent target, and every other kind expects
        // a MergeObserverParent.
        switch (this.kind) {
            case 2: {
                MergeCompletableParent parent = (MergeCompletableParent) this.target;
                parent.set.delete(this);
                parent.onComplete();
                return;
            }
            default: {
                MergeObserverParent parent = (MergeObserverParent) this.target;
                parent.set.delete(this);
                parent.onComplete();
                return;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        switch (this.kind) {
            case 1:
                try {
                    // The DISPOSED marker is stored before the callback runs, so for kind 1
                    // isDisposed reports true from then on.
                    lazySet(DisposableHelper.DISPOSED);
                    ((BiResultCallback) this.target).accept(null, t);
                } catch (Throwable inner) {
                    // If the callback itself throws, the original error and the callback's failure
                    // are reported together as one CombinedException once the fatal check has
                    // passed.
                    ExceptionHelper.throwIfFatal(inner);
                    ErrorReporter.onError(new CombinedException(t, inner));
                }
                return;
            case 2: {
                MergeCompletableParent parent = (MergeCompletableParent) this.target;
                parent.set.delete(this);
                parent.onError(t);
                return;
            }
            case 3: {
                MergeObserverParent parent = (MergeObserverParent) this.target;
                parent.set.delete(this);
                parent.onError(t);
                return;
            }
            default: {
                FlatMapSingleParent parent = (FlatMapSingleParent) this.target;
                DisposableSet set = parent.set;
                set.delete(this);
                AtomicErrorHolder errors = parent.errors;
                // Only when tryAdd accepts the error into the shared holder does the active count
                // drop and a drain get scheduled; otherwise the error goes straight to
                // ErrorReporter.
                if (ErrorAccumulator.tryAdd(errors, t)) {
                    // Without delayErrors, the first error disposes the upstream and the whole
                    // inner set at once; with it, the other inner observers keep running.
                    if (!parent.delayErrors) {
                        parent.upstream.dispose();
                        set.dispose();
                    }
                    parent.active.decrementAndGet();
                    // The parent's own counter is the work-in-progress count: only the caller that
                    // moves it from 0 runs drain, and every other caller just records that more
                    // work is pending.
                    if (parent.getAndIncrement() == 0) {
                        parent.drain();
                    }
                } else {
                    ErrorReporter.onError(t);
                }
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        switch (this.kind) {
            case 1:
                DisposableHelper.setOnce(this, d);
                return;
            case 2:
                DisposableHelper.setOnce(this, d);
                return;
            case 3:
                DisposableHelper.setOnce(this, d);
                return;
            default:
                DisposableHelper.setOnce(this, d);
                return;
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch (this.kind) {
            case 1:
                try {
                    lazySet(DisposableHelper.DISPOSED);
                    ((BiResultCallback) this.target).accept(o, null);
                } catch (Throwable t) {
                    ExceptionHelper.throwIfFatal(t);
                    ErrorReporter.onError(t);
                }
                return;
            default: {
                FlatMapSingleParent parent = (FlatMapSingleParent) this.target;
                parent.set.delete(this);
                // Fast path: if no drain is running and this call wins the 0 to 1 transition, the
                // value is emitted directly without touching the queue.
                if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                    parent.downstream.onNext(o);
                    boolean noneActive = parent.active.decrementAndGet() == 0;
                    BufferedQueue queue = (BufferedQueue) parent.queue.get();
                    // When this was the last active inner and nothing is queued, the stream ends
                    // here, with the accumulated error if there is one and with completion
                    // otherwise.
                    if (noneActive && (queue == null || queue.isEmpty())) {
                        Throwable error = ErrorAccumulator.terminate(parent.errors);
                        DownstreamObserver downstream = parent.downstream;
                        if (error != null) {
                            downstream.onError(error);
                            return;
                        }
                        downstream.onComplete();
                        return;
                    }
                    // A counter still above zero after the decrement means work arrived while the
                    // value was being emitted, so this thread keeps ownership and drains it.
                    if (parent.decrementAndGet() == 0) {
                        return;
                    }
                    parent.drain();
                    return;
                }
                // Slow path: another thread owns the drain, so the value is queued for that drain
                // to emit.
                AtomicReference queueRef = parent.queue;
                BufferedQueue queue;
                // Lazily create the shared queue, racing other producers for it.
                outer:
                while (true) {
                    queue = (BufferedQueue) queueRef.get();
                    if (queue != null) {
                        break;
                    }
                    queue = new BufferedQueue(ObservableBase.bufferSize());
                    do {
                        // Losing the compareAndSet drops this new queue; once the reference is
                        // seen as non-null, the outer loop rereads it and uses the winner's queue.
                        if (queueRef.compareAndSet(null, queue)) {
                            break outer;
                        }
                    } while (queueRef.get() == null);
                }
                // The offer is made while holding the queue's lock, since several inner observers
                // can reach this point for the same parent.
                synchronized (queue) {
                    queue.offer(o);
                }
                // The active count drops only after the value is queued, so a drain that sees no
                // active inners still finds the value in the queue.
                parent.active.decrementAndGet();
                // Only the thread that raises the counter from 0 drains; otherwise the running
                // drain picks up the queued value.
                if (parent.getAndIncrement() != 0) {
                    return;
                }
                parent.drain();
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the simple class name, the braces and the reference's own string
                // to BuilderUtils.concatFour; every other kind uses AtomicReference's string form.
                return BuilderUtils.concatFour(ObserverAdapter2.class.getSimpleName(), "{", super.toString(), "}");
            default:
                return super.toString();
        }
    }

    /**
     * Same as the Object constructor, but with the target typed as an AtomicInteger.
     */
    public ObserverAdapter2(AtomicInteger counter, int i) {
        this.kind = i;
        this.target = counter;
    }
}
