/*
 * Passes a child load balancer's state updates to the manager that owns it. While the child is
 * still registered, its state and picker are stored on the wrapper. Unless the child is
 * deactivated or the manager is resolving addresses, an idle child is asked to reconnect and the
 * overall state is recomputed.
 */
package unnamed;

import io.grpc.LoadBalancer;

public final class ChannelStateHandler extends ForwardingHelper {
    public final ChannelWrapper2 wrapper;

    public ChannelStateHandler(ChannelWrapper2 channelWrapper2) {
        this.wrapper = channelWrapper2;
    }

    @Override
    public final LoadBalancer.Helper delegate() {
        return this.wrapper.manager.helper;
    }

    @Override
    public final void updateBalancingState(ChannelState channelState, LoadBalancer.SubchannelPicker subchannelPicker) {
        ChannelWrapper2 channelWrapper2 = this.wrapper;
        ChannelManager channelManager = channelWrapper2.manager;
        if (channelManager.children.containsKey(channelWrapper2.key)) {
            channelWrapper2.currentState = channelState;
            channelWrapper2.currentPicker = subchannelPicker;
            // State and picker are stored before this check, so a deactivated child, or one
            // updating during address resolution, keeps its latest picker without changing the
            // aggregate.
            if (channelWrapper2.deactivated || channelManager.resolvingAddresses) {
                return;
            }
            if (channelState == ChannelState.IDLE) {
                channelWrapper2.loadBalancer.requestConnection();
            }
            channelManager.updateOverallState();
        }
    }
}
