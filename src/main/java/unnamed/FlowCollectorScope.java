/*
 * A scope that is both an AsyncScope and a ChannelSender, plus a suspending awaitClose taking a
 * Function0.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface FlowCollectorScope extends AsyncScope, ChannelSender {
    Object awaitClose(Function0 function0, Continuation continuation);
}
