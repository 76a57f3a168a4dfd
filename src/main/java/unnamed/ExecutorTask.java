/*
 * Runnable that acts on its owner according to type. Type 0 hands a new ExecutorRunnable, built
 * around this task with kind 1, to the executor held in the owner's b_2 field. Any other type
 * calls q on b_2 with the callout.
 */
package unnamed;

import io.grpc.Metadata;

public final class ExecutorTask implements Runnable {
    public final io.grpc.internal.d1 owner;
    public final ChannelBuilderTarget callout;
    public final int type;

    public ExecutorTask(io.grpc.internal.d1 owner, ChannelBuilderTarget callout, int type) {
        this.type = type;
        this.owner = owner;
        this.callout = callout;
    }

    @Override
    public final void run() {
        int i = this.type;
        io.grpc.internal.d1 target = this.owner;
        switch (i) {
            case 0:
                target.b_2.d.execute(new ExecutorRunnable(this, 1));
                return;
            default:
                io.grpc.internal.e1 inner = target.b_2;
                Metadata.Key key = io.grpc.internal.e1.V;
                inner.q(this.callout);
                return;
        }
    }
}
