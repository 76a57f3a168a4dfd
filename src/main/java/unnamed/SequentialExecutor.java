/*
 * Collects tasks in a deque and hands one drainer runnable to a delegate executor. The deque's
 * monitor guards the state. The first task after an idle period is wrapped and queued, the state
 * becomes QUEUING, and the drainer is submitted. While the state is RUNNING or QUEUED, new tasks
 * only join the deque, and no further submission is made.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
   public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());
   public final DispatchRunnable2 drainer;
   public final Executor executor;
   public final ArrayDeque queue = new ArrayDeque();
   /**
    * Snapshotted before the drainer is submitted. If it differs afterwards, the QUEUED transition
    * is skipped.
    */
   public long sequence = 0L;
   /**
    * Starts as IDLE; every write in execute happens under the queue's monitor.
    */
   public QueueState state;

   public SequentialExecutor(Executor var1) {
      this.state = QueueState.IDLE;
      this.drainer = new DispatchRunnable2(this);
      this.executor = (Executor)Preconditions.checkNotNull(var1);
   }

   public final void execute(Runnable var1) {
      Preconditions.checkNotNull(var1);
      ArrayDeque var2 = this.queue;
      long var4;
      QueuedRunnable var18;
      synchronized (var2) {
         QueueState var17 = this.state;
         // A drainer is already scheduled in these states, so the raw task is appended without
         // another submission.
         if (var17 == QueueState.RUNNING || var17 == QueueState.QUEUED) {
            this.queue.add(var1);
            return;
         }

         var4 = this.sequence;
         // The failure path searches the deque for this same wrapper object.
         var18 = new QueuedRunnable(3, var1);
         this.queue.add(var18);
         this.state = QueueState.QUEUING;
      }

      try {
         this.executor.execute(this.drainer);
      } catch (RuntimeException | Error var14) {
         ArrayDeque var3 = this.queue;
         synchronized (var3) {
            QueueState var19 = this.state;
            QueueState var20 = QueueState.IDLE;
            boolean var6;
            if (var19 == var20 || var19 == QueueState.QUEUING) {
               var6 = true;
            } else {
               var6 = false;
            }

            // The task is only withdrawn while no worker has picked up the queue.
            boolean var21 = var6 && this.queue.removeLastOccurrence(var18);
            // A rejected task that stays queued still runs, so no exception is thrown. A withdrawn
            // task or any other failure propagates to the caller.
            if (!(var14 instanceof RejectedExecutionException) || var21) {
               throw var14;
            }
         }

         return;
      }

      // This unsynchronised check is only a shortcut; the sequence and state are checked again
      // under the lock. If the drainer already advanced the sequence, var4 no longer matches, and
      // the state the drainer set is kept.
      if (this.state == QueueState.QUEUING) {
         ArrayDeque var7 = this.queue;
         synchronized (var7) {
            byte var9;
            if (this.sequence == var4 && this.state == QueueState.QUEUING) {
               var9 = 1;
            } else {
               var9 = 0;
            }

            if (var9 != 0) {
               this.state = QueueState.QUEUED;
            }
         }
      }
   }

   /**
    * Produces, for example, "SequentialExecutor@123{...}", with the identity hash followed by the
    * delegate's own string.
    */
   public final String toString() {
      String var1 = this.executor.toString();
      StringBuilder var2 = new StringBuilder("SequentialExecutor@");
      var2.append(System.identityHashCode(this));
      var2.append("{");
      var2.append(var1);
      var2.append("}");
      return var2.toString();
   }
}
