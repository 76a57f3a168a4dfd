/*
 * A channel sender that can be cancelled with a cause and can open a subscription.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableChannel extends ChannelSender {
    void cancel(CancellationException cancellationException);

    DragChannel openSubscription();
}
