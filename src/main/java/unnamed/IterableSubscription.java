/*
 * Emits an Iterable's elements to a ValueObserver in one of two modes chosen at construction. Mode
 * 0 takes the iterator and, if it has an element, gives the observer an IteratorSubscription that
 * walks it. Any other mode requires a non-null iterator and runs it through an
 * IteratorMaybeConcatSubscriber, draining it right after onSubscribe. Non-fatal throwables from
 * iterator() or hasNext() reach the observer as an error through EmptyDisposable instead of
 * propagating, while fatal ones are rethrown by throwIfFatal.
 */
package unnamed;

import java.util.Iterator;

public final class IterableSubscription extends ObservableSource {
    public final int mode;
    public final Iterable source;

    public IterableSubscription(Iterable iterable, int i) {
        this.mode = i;
        this.source = iterable;
    }

    @Override
    public final void subscribeActual(ValueObserver valueObserver) {
        Iterator<?> it;
        switch (this.mode) {
            case 0:
                try {
                    it = this.source.iterator();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    EmptyDisposable.error(th, valueObserver);
                    return;
                }
                subscribeIterator(valueObserver, it);
                break;
            default:
                try {
                    it = this.source.iterator();
                    // A null iterator is turned into an exception here, which the catch below
                    // delivers to the observer as an error.
                    ComposeUtils.requireNonNull(it, "The sources Iterable returned a null Iterator");
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    EmptyDisposable.error(th2, valueObserver);
                    return;
                }
                IteratorMaybeConcatSubscriber iteratorMaybeConcatSubscriber = new IteratorMaybeConcatSubscriber(valueObserver, it);
                // onSubscribe runs before drain, so the observer holds the subscription before any
                // item is sent.
                valueObserver.onSubscribe(iteratorMaybeConcatSubscriber);
                iteratorMaybeConcatSubscriber.drain();
                break;
        }
    }

    public static void subscribeIterator(ValueObserver valueObserver, Iterator it) {
        boolean zHasNext;
        try {
            zHasNext = it.hasNext();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, valueObserver);
            return;
        }
        // An empty iterator completes the observer through EmptyDisposable, and no
        // IteratorSubscription is created.
        if (!zHasNext) {
            EmptyDisposable.complete(valueObserver);
            return;
        }
        // A ConditionalObserver gets IteratorSubscription variant 0; any other observer gets
        // variant 1.
        if (valueObserver instanceof ConditionalObserver) {
            valueObserver.onSubscribe(new IteratorSubscription((ConditionalObserver) valueObserver, it, 0));
        } else {
            valueObserver.onSubscribe(new IteratorSubscription(valueObserver, it, 1));
        }
    }
}
