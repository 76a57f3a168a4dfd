/*
 * Pairs a subchannel with its latest channel state and an active flag, and updateState keeps the
 * flag in step with the state.
 */
package unnamed;

public final class ConnectivityTracker {
    public final Subchannel subchannel;
    public final io.grpc.internal.a1 handle;
    public ChannelState state;
    public boolean active = false;

    public ConnectivityTracker(Subchannel subchannel, ChannelState channelState, io.grpc.internal.a1 a1Var) {
        this.subchannel = subchannel;
        this.state = channelState;
        this.handle = a1Var;
    }

    /**
     * READY or TRANSIENT_FAILURE sets active to true and IDLE sets it to false; any other state is
     * stored but leaves the flag as it was.
     */
    public static void updateState(ConnectivityTracker tracker, ChannelState channelState) {
        tracker.state = channelState;
        if (channelState != ChannelState.READY && channelState != ChannelState.TRANSIENT_FAILURE) {
            if (channelState == ChannelState.IDLE) {
                tracker.active = false;
                return;
            }
            return;
        }
        tracker.active = true;
    }
}
