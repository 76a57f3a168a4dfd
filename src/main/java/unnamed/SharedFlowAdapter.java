/*
 * Forwards collection and the replay cache to a wrapped mutable shared flow, while fusion goes
 * through fuseSharedFlow with this adapter as the source.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Read-only shared flow that delegates to a mutable one.
 */
public final class SharedFlowAdapter implements SharedFlow, Flow, FusibleFlow {
   /**
    * Typed as SharedFlow, so only read operations are reachable through this field.
    */
   public final SharedFlow upstream;

   public SharedFlowAdapter(MutableSharedFlow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // The adapter itself is passed, not upstream, so fused flows are built on the read-only
      // view.
      return SharedFlowKt.fuseSharedFlow(this, context, capacity, onBufferOverflow);
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      return this.upstream.collect(collector, continuation);
   }

   @Override
   public final List getReplayCache() {
      return this.upstream.getReplayCache();
   }
}
