/*
 * Adapts an AwaitCloseProducer into a ValueCollector: each emitted value is cast to PagedSource
 * and sent to the channel. equals and hashCode both use the function reference to the channel's
 * send that b returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowCollectorAdapter implements ValueCollector, DelegateHolder {
    public final AwaitCloseProducer channel;

    public FlowCollectorAdapter(AwaitCloseProducer channel) {
        this.channel = channel;
    }

    @Override
    public final ComposeStateHolder b() {
        return new FunctionReferenceBase(2, this.channel, AwaitCloseProducer.class, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.channel.send((PagedSource) value, continuation);
        // The suspended marker is passed back as is so the caller suspends; any other result from
        // send is replaced by Unit.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ValueCollector && other instanceof DelegateHolder ? this.b().equals(((DelegateHolder)other).b()) : false;
    }

    @Override
    public final int hashCode() {
        return this.b().hashCode();
    }
}
