/*
 * Boundary observer shared by two queue-drain operators, chosen by kind. With kind 0, each
 * boundary signal replaces the BufferBoundaryObserver's buffer with a fresh one and emits the old
 * one. With any other kind, each signal pushes an event into the BoundaryWindowObserver's queue.
 * Completion and errors go to the same delegate.
 */
package unnamed;

import java.util.Collection;

public final class SwitchingSubscriber extends DisposableObserverBase
{
    public final QueueDrainObserverBase delegate;
    public final int kind;

    public SwitchingSubscriber(QueueDrainObserverBase delegate, int kind)
    {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onComplete()
    {
        // Kind 0 selects the buffer delegate; every other kind value is treated as the window
        // delegate.
        switch (this.kind)
        {
            case 0 ->
            {
                ((BufferBoundaryObserver)this.delegate).onComplete();
            }
            default ->
            {
                ((BoundaryWindowObserver)this.delegate).onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable error)
    {
        int kind = this.kind;
        final QueueDrainObserverBase delegate = this.delegate;
        switch (kind)
        {
            case 0 ->
            {
                ((BufferBoundaryObserver)delegate).onError(error);
            }
            default ->
            {
                // The window observer cancels upstream, disposes resources and the boundary
                // reference, and only then routes the error through its own queue-drain path.
                BoundaryWindowObserver observer = (BoundaryWindowObserver)delegate;
                observer.upstream.cancel();
                observer.resources.dispose();
                DisposableHelper.dispose(observer.boundaryRef);
                observer.onError(error);
            }
        }
    }

    @Override
    public final void onNext(Object value)
    {
        switch (this.kind)
        {
            case 0 ->
            {
                BufferBoundaryObserver observer = (BufferBoundaryObserver)this.delegate;
                Collection next;

                try
                {
                    // The new buffer is obtained before the current one is touched, so a supplier
                    // failure leaves the current buffer in place.
                    next = (Collection)observer.bufferSupplier.call();
                    ComposeUtils.requireNonNull(next, "The buffer supplied is null");
                }
                catch (Throwable e)
                {
                    // Fatal errors are rethrown. Any other error cancels the delegate and is sent
                    // downstream, which ends the operator.
                    Exceptions.throwIfFatal(e);
                    observer.cancel();
                    observer.downstream.onError(e);
                    return;
                }

                // swap in the new buffer and emit the filled one
                Collection current;
                // The swap locks the delegate itself, so it cannot interleave with other code that
                // locks the same observer. A null current buffer turns the boundary into a no-op.
                synchronized (observer)
                {
                    current = observer.buffer;
                    if (current == null)
                    {
                        return;
                    }
                    observer.buffer = next;
                }
                // The filled buffer is emitted outside the lock.
                observer.emitBuffer(current, observer);
            }
            default ->
            {
                BoundaryWindowObserver observer = (BoundaryWindowObserver)this.delegate;
                // The boundary goes into the queue as an EventPayload whose first part is null and
                // whose second part is the boundary value.
                observer.queue.offer(new EventPayload((Object)null, value));
                // drainLoop runs only when enter returns true; otherwise the queued event waits
                // for a drain that is already running or comes later.
                if (observer.enter())
                {
                    observer.drainLoop();
                }

                return;
            }
        }
    }
}
