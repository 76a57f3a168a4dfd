/*
 * Forwards each emitted value into a channel through send, returning the coroutine suspension
 * marker when send suspends and Unit once the value has gone in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChannelFlowCollector implements ValueCollector {
    public final ChannelSender channel;

    public ChannelFlowCollector(MutableChannel mutableChannel) {
        this.channel = mutableChannel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object objSend = this.channel.send(obj, continuation);
        return objSend == CoroutineMarker.COROUTINE_SUSPENDED ? objSend : Unit.INSTANCE;
    }
}
