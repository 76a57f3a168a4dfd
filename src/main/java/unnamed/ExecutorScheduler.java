/*
 * A worker that runs tasks on a ScheduledExecutorService and keeps every pending task in one
 * container, so that dispose can dispose all of them together. After disposal, schedule returns
 * Signals.INSTANCE and submits nothing.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorScheduler extends Worker2 {

 public final ScheduledExecutorService executor;
 public final DisposableContainer tasks;
 public volatile boolean disposed;

 public ExecutorScheduler(ScheduledExecutorService executor) {
  this.executor = executor;
  this.tasks = new DisposableContainer(0);
 }

 @Override
 public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
  if (disposed) {
   return Signals.INSTANCE;
  } else {
   // The runnable is given the container and added to it before submission, so it is already
   // tracked if it runs at once.
   ScheduledRunnable sr = new ScheduledRunnable(run, this.tasks);
   this.tasks.add(sr);

   try {
    Future f;
    // A delay of zero or less is submitted for immediate execution, so a delay of -5 ms acts like
    // 0.
    if (delay <= 0L) {
     f = this.executor.submit((Callable) sr);
    } else {
     f = this.executor.schedule((Callable) sr, delay, unit);
    }

    sr.setFuture(f);
    return sr;
   } catch (RejectedExecutionException e) {
    dispose();
    ErrorReporter.onError(e);
    return Signals.INSTANCE;
   }
  }
 }

 @Override
 public final void dispose() {
  // Once the volatile flag is set, later calls do nothing.
  if (!this.disposed) {
   this.disposed = true;
   this.tasks.dispose();
  }

 }

 @Override
 public final boolean isDisposed() {
  return this.disposed;
 }
}
