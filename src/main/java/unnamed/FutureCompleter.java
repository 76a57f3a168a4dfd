package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.Executor;

/**
 * A class that allows for setting the result of a future. To signal
 * completion, use the {@link #set} or {@link #setException} methods. If it is
 * garbage collected without completion, then it will automatically mark the
 * future as failed using a {@link CompleterException}.
 *
 */
public final class FutureCompleter {
  public Object debug;
  public WeakFutureWrapper resolver;
  public ResolvableFuture future;
  public boolean attemptedSetting;

  /**
   * Adds a listener to the cancellation future, if there still is one.
   */
  public final void addListener(Runnable listener, Executor executor) {
    ResolvableFuture lFuture = future;
    if (lFuture != null) {
      lFuture.addListener(listener, executor);
    }
  }

  /**
   * Returns true if this completer wrote the result to the output future.
   */
  public final boolean set(Object value) {
    // Marked before the write, so finalize never sets the future to null once any outcome was
    // tried, even one that failed.
    attemptedSetting = true;
    // A null resolver means an outcome was already written; later calls return false.
    boolean result = resolver != null && resolver.delegate.set(value);
    if (result) {
      // Clearing the fields after success releases the tag and futures and keeps finalize from
      // failing the result.
      debug = null;
      resolver = null;
      future = null;
    }
    return result;
  }

  /**
   * Attempts to cancel the already-returned future.
   */
  public final void cancel() {
    attemptedSetting = true;
    if (resolver != null && resolver.delegate.cancel(true)) {
      debug = null;
      resolver = null;
      future = null;
    }
  }

  /**
   * Returns true if this completer wrote the exception to the output future.
   */
  public final boolean setException(Throwable exception) {
    attemptedSetting = true;
    boolean result = resolver != null && resolver.delegate.setException(exception);
    if (result) {
      debug = null;
      resolver = null;
      future = null;
    }
    return result;
  }

  @Override
  public final void finalize() {
    WeakFutureWrapper resolver = this.resolver;
    // Only an unfinished delegate is failed; the tag identifies which completer was dropped.
    if (resolver != null && !resolver.delegate.isDone()) {
      resolver.setException(new CompleterException("The completer object was garbage collected - this future would"
          + " otherwise never complete. The tag was: " + debug, 2));
    }
    // When no outcome was ever attempted, the cancellation future is completed with null, which
    // runs its listeners.
    if (!attemptedSetting) {
      ResolvableFuture lFuture = future;
      if (lFuture != null) {
        lFuture.set(null);
      }
    }
  }
}
