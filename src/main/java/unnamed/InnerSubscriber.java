/*
 * Inner observer that a JoinCoordinator attaches to each source. It stores its own upstream
 * Disposable by extending AtomicReference, and reports every event to the parent. Items are queued
 * under the parent's lock and then drained; completion and errors update the parent's active count
 * before draining, so the drain loop sees the new count. Both branches on parent.kind behave the
 * same.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber extends AtomicReference implements Observer2, Disposable {
    /**
     * Chooses the tag queued with each item: 1 when true, 2 when false.
     */
    public final boolean delayErrors;
    public final JoinCoordinator parent;

    public InnerSubscriber(JoinCoordinator parent, boolean delayErrors) {
        this.parent = parent;
        this.delayErrors = delayErrors;
    }

    /**
     * Disposes whatever Disposable is stored in this reference.
     */
    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    /**
     * Removes itself from the parent's disposables before decrementing active, so a drain that
     * finds no active sources also finds nothing left to dispose for this one.
     */
    @Override
    public final void onComplete() {
        switch (this.parent.kind) {
            case 0:
                JoinCoordinator coordinator = this.parent;
                coordinator.disposables.delete(this);
                coordinator.active.decrementAndGet();
                coordinator.drain();
                break;
            default:
                JoinCoordinator coordinator2 = this.parent;
                coordinator2.disposables.delete(this);
                coordinator2.active.decrementAndGet();
                coordinator2.drain();
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.parent.kind) {
            case 0:
                JoinCoordinator coordinator = this.parent;
                // The error is counted against active only when ExceptionHelper.addThrowable
                // accepts it into the shared errors.
                if (ExceptionHelper.addThrowable(coordinator.errors, error)) {
                    coordinator.active.decrementAndGet();
                    coordinator.drain();
                    return;
                }
                // A rejected error cannot reach the coordinator, so it goes to GlobalErrorHandler
                // instead of being lost.
                GlobalErrorHandler.handle(error);
                return;
            default:
                JoinCoordinator coordinator2 = this.parent;
                if (ExceptionHelper.addThrowable(coordinator2.errors, error)) {
                    coordinator2.active.decrementAndGet();
                    coordinator2.drain();
                    return;
                }
                GlobalErrorHandler.handle(error);
                return;
        }
    }

    @Override
    public final void onNext(Object item) {
        switch (this.parent.kind) {
            case 0:
                JoinCoordinator coordinator = this.parent;
                boolean flag = this.delayErrors;
                // Locking the coordinator serialises offers from concurrent inner sources into the
                // shared queue.
                synchronized (coordinator) {
                    Integer num = 2;
                    if (flag) {
                        num = 1;
                    }
                    coordinator.queue.offer(num, item);
                }
                // drain runs after the lock is released, so this thread does not hold the monitor
                // while the queue is processed.
                coordinator.drain();
                return;
            default:
                JoinCoordinator coordinator2 = this.parent;
                boolean flag2 = this.delayErrors;
                synchronized (coordinator2) {
                    Integer num2 = 2;
                    if (flag2) {
                        num2 = 1;
                    }
                    coordinator2.queue.offer(num2, item);
                }
                coordinator2.drain();
                return;
        }
    }

    /**
     * setOnce accepts only the first Disposable stored in this reference.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }
}
