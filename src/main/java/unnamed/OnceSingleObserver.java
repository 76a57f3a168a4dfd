/*
 * Lets only the first terminal signal through. The atomic flag flips once, the shared container is
 * disposed, and the signal goes downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceSingleObserver extends AtomicBoolean implements ResultCallback3 {
    public final ResultCallback3 downstream;
    public final DisposableContainer upstream;

    public OnceSingleObserver(ResultCallback3 observer, DisposableContainer set) {
        this.downstream = observer;
        this.upstream = set;
    }

    @Override
    public void onError(Throwable e) {
        if (compareAndSet(false, true)) {
            this.upstream.dispose();
            this.downstream.onError(e);
            return;
        }
        // A late error is handed to ErrorReporter instead of being dropped, while a late success
        // is ignored.
        ErrorReporter.report(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Every upstream subscription joins the container, so the first terminal signal disposes
        // them together.
        this.upstream.add(d);
    }

    @Override
    public void onSuccess(Object value) {
        if (compareAndSet(false, true)) {
            this.upstream.dispose();
            this.downstream.onSuccess(value);
        }
    }
}
