/*
 * Wraps an upstream source and, on each subscription, picks one of three subscribers by comparing
 * end with start, passing the batch size along.
 */
package unnamed;

public final class RangeFlowable extends SourceWrapper2 {
   public final long end;
   public final int batchSize;
   public final long start;

   public RangeFlowable(UpstreamSource source, long start, long end, int batchSize) {
      super(source);
      this.start = start;
      this.end = end;
      this.batchSize = batchSize;
   }

   @Override
   public final void subscribeActual(ValueObserver s) {
      // For example start 5 with end 5 uses WindowSubscriber with start alone, end 9 uses
      // DescendingRangeSubscriber, and end 2 uses RangeSubscriber.
      if (this.end == this.start) {
         this.source.subscribe(new WindowSubscriber(s, this.start, this.batchSize));
      } else if (this.end > this.start) {
         this.source.subscribe(new DescendingRangeSubscriber(s, this.start, this.end, this.batchSize));
      } else {
         this.source.subscribe(new RangeSubscriber(s, this.start, this.end, this.batchSize));
      }

   }
}
