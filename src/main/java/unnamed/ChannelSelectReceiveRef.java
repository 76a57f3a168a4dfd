/*
 * Stateless function reference to BufferedChannel.registerSelectForReceive, shared through
 * INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;

public final class ChannelSelectReceiveRef extends FunctionReferenceBase implements Function3 {
    /**
     * Arity 3, the owner class, the name and the JVM descriptor identify the referenced method to
     * the base class.
     */
    public static final ChannelSelectReceiveRef INSTANCE = new ChannelSelectReceiveRef(3, BufferedChannel.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    /**
     * The receiver comes first: obj is cast to the channel, obj2 to the select target, and obj3 is
     * passed on unchanged; the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((BufferedChannel) obj).registerSelectForReceive((SelectTarget) obj2, obj3);
        return Unit.INSTANCE;
    }

    public ChannelSelectReceiveRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
