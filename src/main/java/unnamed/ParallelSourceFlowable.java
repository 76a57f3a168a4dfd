/*
 * Parallel flowable that feeds one source into laneCount subscriber lanes. subscribe wraps the
 * subscriber array in a single ParallelDispatchSubscriber that uses the configured prefetch and
 * subscribes it to the source.
 */
package unnamed;

import io.reactivex.parallel.ParallelFlowable;

public final class ParallelSourceFlowable extends ParallelFlowable {
   public final SubscriberSource source;
   public final int laneCount;
   public final int prefetch;

   public ParallelSourceFlowable(SubscriberSource source, int laneCount, int prefetch) {
      this.source = source;
      this.laneCount = laneCount;
      this.prefetch = prefetch;
   }

   @Override
   public final int parallelism() {
      return this.laneCount;
   }

   @Override
   public final void subscribe(FlowSubscriber[] subscribers) {
      // validate checks that the array length matches parallelism(). On a mismatch it signals an
      // error to the subscribers, and nothing subscribes to the source.
      if (this.validate(subscribers)) {
         ParallelDispatchSubscriber multi = new ParallelDispatchSubscriber(subscribers, this.prefetch);
         this.source.subscribe(multi);
      }
   }
}
