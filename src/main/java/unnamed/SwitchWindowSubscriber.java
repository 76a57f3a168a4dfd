/*
 * Splits an upstream sequence into consecutive windows. Values, window markers, completion and
 * errors all pass through one queue and a single drain loop, whose work-in-progress count is the
 * inherited AtomicInteger. A marker completes the current WindowSubject and, unless the subscriber
 * is cancelled, opens a new window and emits it downstream. windowCount counts this subscriber
 * plus each open window, and the upstream is disposed only when that count reaches zero, so
 * disposing this subscriber still lets open windows keep receiving values.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchWindowSubscriber extends AtomicInteger implements Observer2, Disposable, Runnable
{
    public final StreamCounters queue;
    /**
     * Set once by dispose; after that the drain opens no new windows.
     */
    public final AtomicBoolean cancelled;
    public final int size;
    public WindowSubject window;
    public final Observer2 downstream;
    public final WindowBoundaryObserver boundarySubscriber;
    /**
     * Starts at 1 for this subscriber itself. Each opened window adds one, and dispose and run
     * each subtract one.
     */
    public final AtomicInteger windowCount;
    public final AtomicHolder errors;
    public volatile boolean done;
    public final AtomicReference upstream;
    // queued to close the current window and open the next one
    public static final Object WINDOW_MARKER = new Object();

    public SwitchWindowSubscriber(Observer2 downstream, int size)
    {
        this.downstream = downstream;
        this.size = size;
        this.boundarySubscriber = new WindowBoundaryObserver(this, 1);
        this.upstream = new AtomicReference();
        this.windowCount = new AtomicInteger(1);
        this.queue = new StreamCounters(16);
        this.errors = new AtomicHolder();
        this.cancelled = new AtomicBoolean();
    }

    public final void drain()
    {
        // Only the caller that raises the count from 0 runs the loop. Every other caller just adds
        // to the count, which the running loop consumes as missed work.
        if (getAndIncrement() == 0)
        {
            Observer2 downstream = this.downstream;
            StreamCounters queue = this.queue;
            AtomicHolder errors = this.errors;
            int missed = 1;
            // The loop ends once windowCount is zero. After that, any queued items and the window
            // reference are dropped.
            while (this.windowCount.get() != 0)
            {
                WindowSubject window = this.window;
                boolean done = this.done;
                // Once done is set, a recorded error is delivered ahead of any remaining queued
                // values, first to the open window and then downstream.
                if (done && errors.get() != null)
                {
                    queue.clear();
                    Throwable error = ExceptionHelper.terminate(errors);
                    if (window != null)
                    {
                        this.window = null;
                        window.onError(error);
                    }
                    downstream.onError(error);
                    return;
                }
                Object value = queue.poll();
                boolean empty = value == null;
                // On normal completion the queue is emptied first. ExceptionHelper.terminate then
                // decides between completing and failing, in case an error was recorded in the
                // meantime.
                if (done && empty)
                {
                    Throwable error = ExceptionHelper.terminate(errors);
                    if (error == null)
                    {
                        if (window != null)
                        {
                            this.window = null;
                            window.onComplete();
                        }
                        downstream.onComplete();
                        return;
                    }
                    if (window != null)
                    {
                        this.window = null;
                        window.onError(error);
                    }
                    downstream.onError(error);
                    return;
                }
                if (empty)
                {
                    // With nothing queued, the loop subtracts the work it has handled. If more
                    // calls arrived meanwhile, missed stays non-zero and the loop runs again
                    // instead of returning.
                    missed = addAndGet(-missed);
                    if (missed == 0)
                    {
                        return;
                    }
                }
                else
                {
                    if (value != WINDOW_MARKER)
                    {
                        // Values go to the current window. The marker queued by onSubscribe makes
                        // sure a window exists before the first value is drained.
                        window.onNext(value);
                        continue;
                    }
                    if (window != null)
                    {
                        this.window = null;
                        window.onComplete();
                    }
                    if (!this.cancelled.get())
                    {
                        WindowSubject next = this.window = new WindowSubject(this.size, this);
                        // Each new window takes a share of windowCount, which keeps the upstream
                        // alive until run gives that share back.
                        this.windowCount.getAndIncrement();
                        downstream.onNext(next);
                    }
                }
            }
            queue.clear();
            this.window = null;
        }
    }

    public final void enqueueWindowMarker()
    {
        this.queue.offer(WINDOW_MARKER);
        this.drain();
    }

    @Override
    public final void dispose()
    {
        // compareAndSet makes dispose act only once. It stops the boundary observer and gives back
        // this subscriber's own share of windowCount, disposing the upstream only if no window is
        // still open.
        if (this.cancelled.compareAndSet(false, true))
        {
            this.boundarySubscriber.dispose();
            if (this.windowCount.decrementAndGet() == 0)
            {
                DisposableHelper.dispose(this.upstream);
            }
        }

    }
    @Override
    public final boolean isDisposed()
    {
        return this.cancelled.get();
    }
    @Override
    public final void onComplete()
    {
        // The boundary observer is stopped before done is set and the terminal event is drained.
        this.boundarySubscriber.dispose();
        this.done = true;
        this.drain();
    }

    @Override
    public final void onError(Throwable error)
    {
        this.boundarySubscriber.dispose();
        AtomicHolder errors = this.errors;
        // Only an error accepted by addThrowable is delivered through the drain; a refused one
        // goes to ErrorPlugins.onError instead.
        if (ExceptionHelper.addThrowable(errors, error))
        {
            this.done = true;
            this.drain();
        }
        else
        {
            ErrorPlugins.onError(error);
        }
    }

    @Override
    public final void onNext(Object value)
    {
        this.queue.offer(value);
        this.drain();
    }

    @Override
    public final void onSubscribe(Disposable disposable)
    {
        // setOnce accepts only the first upstream. On success the first marker is queued, and that
        // marker opens the first window.
        if (DisposableHelper.setOnce(this.upstream, disposable))
        {
            this.enqueueWindowMarker();
        }

    }

    @Override
    public final void run()
    {
        // Gives back one share of windowCount; the last share returned disposes the upstream.
        if (this.windowCount.decrementAndGet() == 0)
        {
            DisposableHelper.dispose(this.upstream);
        }

    }
}
