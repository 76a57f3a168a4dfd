/*
 * Subscribes an observer to every completion source an iterable yields, in one of three ways
 * chosen by mode. Mode 0 hands the iterator to a CompletableFlatMapObserver and starts its drain.
 * Mode 1 subscribes each source as it is pulled and collects iteration errors in a shared
 * AtomicHolder instead of signalling them at once. Any other mode shares one ToCompletableObserver
 * and stops at the first iteration error. Modes other than 0 keep an AtomicInteger that starts at
 * 1 for the loop and rises once per subscribed source, and they check disposal between steps.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class IterableCompletableSubscriber extends AbstractFlowable {
    public final Iterable source;
    public final int mode;

    public IterableCompletableSubscriber(Iterable iterable, int i) {
        this.mode = i;
        this.source = iterable;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        int i = this.mode;
        Iterable iterable = this.source;
        switch (i) {
            case 0: {
                Iterator iterator;
                try {
                    iterator = iterable.iterator();
                    // A null iterator fails requireNonNull inside the try, so it takes the same
                    // path as an exception from iterator(): the error goes to Signals.error and no
                    // wrapper is built.
                    ComposeUtils.requireNonNull(iterator, "The iterator returned is null");
                } catch (Throwable th) {
                    ErrorUtils.throwIfFatal(th);
                    Signals.error(th, observer);
                    return;
                }
                CompletableFlatMapObserver completableFlatMapObserver = new CompletableFlatMapObserver(observer, iterator);
                // The wrapper's disposable reaches the observer before drain() runs.
                observer.onSubscribe((DisposableSlot) completableFlatMapObserver.disposable);
                completableFlatMapObserver.drain();
                return;
            }
            case 1: {
                CancellableSubscription cancellableSubscription = new CancellableSubscription(0);
                // onSubscribe happens before iterator() is called, so even an iterator failure
                // follows a subscription the observer can dispose.
                observer.onSubscribe(cancellableSubscription);
                Iterator iterator;
                try {
                    iterator = iterable.iterator();
                    ComposeUtils.requireNonNull(iterator, "The source iterator returned is null");
                } catch (Throwable th) {
                    ErrorUtils.throwIfFatal(th);
                    observer.onError(th);
                    return;
                }
                // Starts at 1 so that the loop itself counts as pending.
                AtomicInteger atomicInteger = new AtomicInteger(1);
                // Collects the throwables raised by hasNext() and next(), and is shared with every
                // AdapterHelper.
                AtomicHolder atomicHolder = new AtomicHolder();
                while (!cancellableSubscription.disposed) {
                    // left when the source is exhausted or has failed
                    sourceDone: {
                        try {
                            if (!iterator.hasNext()) {
                                break sourceDone;
                            }
                        } catch (Throwable th) {
                            ErrorUtils.throwIfFatal(th);
                            ErrorAccumulator.addThrowable(atomicHolder, th);
                            break sourceDone;
                        }
                        if (cancellableSubscription.disposed) {
                            // An unlabeled break leaves the while loop, so disposal skips the
                            // terminal signal below.
                            break;
                        }
                        CompletionSource completionSource;
                        try {
                            Object next = iterator.next();
                            // A null element, or one that is not a CompletionSource, is caught
                            // below and recorded like any other iteration error.
                            ComposeUtils.requireNonNull(next, "The iterator returned a null CompletableSource");
                            completionSource = (CompletionSource) next;
                        } catch (Throwable th) {
                            ErrorUtils.throwIfFatal(th);
                            ErrorAccumulator.addThrowable(atomicHolder, th);
                            break sourceDone;
                        }
                        if (cancellableSubscription.disposed) {
                            break;
                        }
                        // Raised before subscribing, so the count already includes this source
                        // when it starts.
                        atomicInteger.getAndIncrement();
                        completionSource.subscribe(new AdapterHelper(observer, cancellableSubscription, atomicHolder, atomicInteger, 5));
                        continue;
                    }
                    // Releases the loop's own count. With an empty iterable, 1 becomes 0 and the
                    // observer is signalled at once. With two subscribed sources, 3 becomes 2 and
                    // nothing is signalled from here.
                    if (atomicInteger.decrementAndGet() == 0) {
                        // With no collected errors the observer gets onComplete; otherwise it gets
                        // onError with the terminated result.
                        Throwable terminate = ErrorAccumulator.terminate(atomicHolder);
                        if (terminate == null) {
                            observer.onComplete();
                            break;
                        }
                        observer.onError(terminate);
                    }
                    break;
                }
                return;
            }
            default: {
                CancellableSubscription cancellableSubscription = new CancellableSubscription(0);
                observer.onSubscribe(cancellableSubscription);
                Iterator iterator;
                try {
                    iterator = iterable.iterator();
                    ComposeUtils.requireNonNull(iterator, "The source iterator returned is null");
                } catch (Throwable th) {
                    ErrorUtils.throwIfFatal(th);
                    observer.onError(th);
                    return;
                }
                AtomicInteger atomicInteger = new AtomicInteger(1);
                // One observer serves every inner source and also the loop's own end, and all of
                // them share the counter that starts at 1.
                ToCompletableObserver toCompletableObserver = new ToCompletableObserver(observer, cancellableSubscription, atomicInteger);
                while (!cancellableSubscription.disposed) {
                    boolean hasNext;
                    try {
                        hasNext = iterator.hasNext();
                    } catch (Throwable th) {
                        ErrorUtils.throwIfFatal(th);
                        // Unlike mode 1, an iteration error disposes the subscription and is
                        // signalled at once.
                        cancellableSubscription.dispose();
                        toCompletableObserver.onError(th);
                        break;
                    }
                    if (!hasNext) {
                        // Exhaustion is reported through the shared observer, the same way an
                        // inner source reports its completion.
                        toCompletableObserver.onComplete();
                        break;
                    }
                    if (cancellableSubscription.disposed) {
                        break;
                    }
                    CompletionSource completionSource;
                    try {
                        Object next = iterator.next();
                        ComposeUtils.requireNonNull(next, "The iterator returned a null CompletableSource");
                        completionSource = (CompletionSource) next;
                    } catch (Throwable th) {
                        ErrorUtils.throwIfFatal(th);
                        cancellableSubscription.dispose();
                        toCompletableObserver.onError(th);
                        break;
                    }
                    if (cancellableSubscription.disposed) {
                        break;
                    }
                    atomicInteger.getAndIncrement();
                    completionSource.subscribe(toCompletableObserver);
                }
                return;
            }
        }
    }
}
