/*
 * Wraps a SharedFlow and reuses its replay cache. On collect, it hands the wrapped flow a
 * SubscribedFlowCollector, which runs transform on the collector at subscription before values
 * pass through, as onSubscription does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

public class TransformedFlow(
   private val sharedFlow: SharedFlow<Any>,
   private val transform: suspend FlowCollector<Any>.() -> Unit
) : SharedFlow<Any> {

   public override val replayCache: List<Any>
      get() {
         return this.sharedFlow.replayCache
      }

   /**
    * Returns Nothing because collecting a SharedFlow never completes normally.
    */
   public override suspend fun collect(collector: FlowCollector<Any>): Nothing {
      this.sharedFlow.collect(SubscribedFlowCollector(collector, this.transform))
   }
}
