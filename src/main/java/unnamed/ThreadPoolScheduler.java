/*
 * Scheduler that hands its thread factory to SchedulerBase and adds nothing further.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadPoolScheduler extends SchedulerBase {
   public ThreadPoolScheduler(ThreadFactory threadFactory) {
      super(threadFactory);
   }
}
