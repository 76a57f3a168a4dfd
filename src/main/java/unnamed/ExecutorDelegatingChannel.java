/*
 * Channel that keeps the given executor and checks that a delegate channel and a call context are
 * supplied.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorDelegatingChannel extends ChannelBase {
    public final Executor executor;

    public ExecutorDelegatingChannel(Executor executor, ChannelBase delegate, CallContext context) {
        this.executor = executor;
        // A null argument throws NullPointerException, with the given name as its message.
        Preconditions.checkNotNull(delegate, "delegate");
        Preconditions.checkNotNull(context, "context");
    }
}
