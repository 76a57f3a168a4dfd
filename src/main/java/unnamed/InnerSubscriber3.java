/*
 * Per-source observer for a combine-latest coordinator. Each instance knows its source index and
 * writes into the coordinator's shared latest array while holding the coordinator's lock. Values,
 * completions and errors update that shared state, and the coordinator then drains outside the
 * lock. Once the latest array is null, each callback that reads it returns early. The instance
 * holds its own subscription in the atomic reference it extends.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber3 extends AtomicReference implements Observer2 {
    public final CombineLatestCoordinator parent;
    public final int index;

    public InnerSubscriber3(CombineLatestCoordinator parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final void onComplete() {
        boolean z;
        CombineLatestCoordinator coordinator = this.parent;
        int i = this.index;
        synchronized (coordinator) {
            Object[] objArr = coordinator.latest;
            if (objArr == null) {
                return;
            }
            // A source that completes without ever emitting ends the whole combination.
            if (objArr[i] == null) {
                z = true;
            } else {
                z = false;
            }
            // Otherwise the combination ends only when the last source completes; with three
            // sources, the third completion brings the count to 3.
            if (z || ++coordinator.completedCount == objArr.length) {
                coordinator.done = true;
            }
        }
        if (z) {
            coordinator.cancelSources();
        }
        coordinator.drain();
    }

    @Override
    public final void onError(Throwable th) {
        boolean z;
        CombineLatestCoordinator coordinator = this.parent;
        int i = this.index;
        // Errors are collected in the coordinator; if adding fails, the error goes to the global
        // hook instead.
        if (ExceptionHelper.addThrowable(coordinator.errors, th)) {
            // Without delayed errors, any error ends the combination at once; with them, an error
            // counts like a completion below.
            if (!coordinator.delayErrors) {
                z = true;
            } else {
                synchronized (coordinator) {
                    Object[] objArr = coordinator.latest;
                    if (objArr == null) {
                        return;
                    }
                    if (objArr[i] == null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z || ++coordinator.completedCount == objArr.length) {
                        coordinator.done = true;
                    }
                }
            }
            if (z) {
                coordinator.cancelSources();
            }
            coordinator.drain();
            return;
        }
        ErrorHooks.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        boolean z;
        CombineLatestCoordinator coordinator = this.parent;
        int i = this.index;
        synchronized (coordinator) {
            Object[] objArr = coordinator.latest;
            if (objArr == null) {
                return;
            }
            // A null slot marks a source that has not emitted yet, so activeCount rises once per
            // source.
            Object previous = objArr[i];
            int i2 = coordinator.activeCount;
            if (previous == null) {
                i2++;
                coordinator.activeCount = i2;
            }
            objArr[i] = obj;
            // Emit a snapshot only once every source has produced a value.
            if (i2 == objArr.length) {
                // Cloning stops a queued snapshot from changing when later values overwrite the
                // array. With sources A and B, B's first value after A's triggers the first
                // snapshot, and every later value from either source adds another.
                coordinator.queue.offer(objArr.clone());
                z = true;
            } else {
                z = false;
            }
        }
        if (z) {
            coordinator.drain();
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }
}
