/*
 * Subscribes one observer to an array of completable sources in one of three ways chosen by kind.
 * Kind 0 hands the array to a concat observer and starts it with next(). Kind 1 subscribes every
 * source to one shared merge observer. Any other kind subscribes each source to its own observer
 * and reports collected errors only after the shared count reaches zero. In the two subscribing
 * loops the observer receives the disposable first, and each loop stops once that disposable is
 * disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableSources extends AbstractFlowable {
    public final int kind;
    public final CompletableInput[] sources;

    public CompletableSources(CompletableInput[] sources, int i) {
        super();
        this.kind = i;
        this.sources = sources;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        switch (this.kind) {
            default:
                CompositeCompletable composite = new CompositeCompletable(0);
                // The count starts one above the number of sources, so it cannot reach zero while
                // the loop is still subscribing. Example: two sources that complete synchronously
                // take it from 3 to 1, and the loop's own decrement below brings it to 0 and
                // emits.
                AtomicInteger remaining = new AtomicInteger(this.sources.length + 1);
                AtomicHolder errors = new AtomicHolder();
                observer.onSubscribe(composite);
                for (CompletableInput FlowableSource : this.sources) {
                    if (composite.disposed) {
                        return;
                    }
                    // A null entry is recorded as an error and its unit dropped, and the loop goes
                    // on so the remaining sources still run.
                    if (FlowableSource == null) {
                        ThrowableCollector.add(errors, new NullPointerException("A completable source is null"));
                        remaining.decrementAndGet();
                        continue;
                    }
                    FlowableSource.subscribe(new SwitchedObserver(observer, composite, errors, remaining, 5));
                }
                // Only the decrement that reaches zero emits; terminate yields the gathered error,
                // or null when none was added.
                if (remaining.decrementAndGet() == 0) {
                    Throwable error = ThrowableCollector.terminate(errors);
                    if (error == null) {
                        observer.onComplete();
                    } else {
                        observer.onError(error);
                    }
                }
                return;
            case 1:
                CompositeCompletable set = new CompositeCompletable(0);
                AtomicBoolean once = new AtomicBoolean();
                // The merger gets the same one-extra count, and the onComplete call after the loop
                // supplies that extra signal once every source is subscribed.
                MergeCompletionObserver merger = new MergeCompletionObserver(observer, once, set, this.sources.length + 1);
                observer.onSubscribe(set);
                for (CompletableInput FlowableSource : this.sources){
                    if (set.disposed) {
                        return;
                    }
                    // Here a null entry disposes everything already subscribed and fails at once
                    // instead of continuing.
                    if (FlowableSource == null) {
                        set.dispose();
                        merger.onError(new NullPointerException("A completable source is null"));
                        return;
                    }
                    FlowableSource.subscribe(merger);
                }
                merger.onComplete();
                return;
            case 0:
                ConcatCompletionObserver concat = new ConcatCompletionObserver(observer, this.sources);
                // The observer receives the concat observer's disposable before next() starts on
                // the sources.
                observer.onSubscribe(concat.disposable);
                concat.next();
        }
    }
}
