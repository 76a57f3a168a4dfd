/*
 * Receives connection state changes and dispatches on subchannelIndex. Index 0 records the latest
 * state in a StateRecorder and forwards it to a callback until the recorder is ready. Any other
 * index drives a BalancerWrapper: each subchannel state becomes a gRPC SubchannelPicker that is
 * published through the balancer's helper.
 */
package unnamed;

import io.grpc.LoadBalancer;

public final class SubchannelStateListener implements LayoutConsumer {
    public final int subchannelIndex;
    public final Object owner;
    public final Object connectionCallback;

    public SubchannelStateListener(int subchannelIndex, Object owner, Object connectionCallback) {
        this.subchannelIndex = subchannelIndex;
        this.owner = owner;
        this.connectionCallback = connectionCallback;
    }

    @Override
    public final void accept(ConnectionStateInfo currentState) {
        switch (this.subchannelIndex) {
            case 0:
                StateRecorder stateRecorder = (StateRecorder) this.owner;
                stateRecorder.latest = currentState;
                // The latest state is stored even after ready is set; only the forwarding stops.
                if (!stateRecorder.ready) {
                    ((LayoutConsumer) this.connectionCallback).accept(currentState);
                    return;
                }
                return;
            default:
                BalancerWrapper pickFirstLeafLoadBalancer = (BalancerWrapper) this.owner;

                LoadBalancer.Helper helper = pickFirstLeafLoadBalancer.helper;
                SubchannelHandle subchannelHandle = (SubchannelHandle) this.connectionCallback;

                ChannelState state = currentState.state;
                // SHUTDOWN reports are dropped without touching the balancer state or the picker.
                if (state == ChannelState.SHUTDOWN) {
                    return;
                }

                // Both TRANSIENT_FAILURE and IDLE ask for name re-resolution before the picker
                // decision below runs.
                if (state == ChannelState.TRANSIENT_FAILURE || state == ChannelState.IDLE) {
                    helper.refreshNameResolution();
                }

                // While the balancer is in TRANSIENT_FAILURE it keeps its current picker.
                // CONNECTING is ignored. IDLE first refreshes name resolution above, then requests
                // a connection and returns, leaving the state at TRANSIENT_FAILURE.
                if (pickFirstLeafLoadBalancer.state == ChannelState.TRANSIENT_FAILURE) {
                    if (state == ChannelState.CONNECTING) return;
                    else if (state == ChannelState.IDLE) {
                        pickFirstLeafLoadBalancer.requestConnection();
                        return;
                    }
                }

                LoadBalancer.SubchannelPicker picker;
                switch (state) {
                    case IDLE:
                        picker = new IdlePicker(pickFirstLeafLoadBalancer, subchannelHandle);
                        break;
                    case CONNECTING:
                        // With no result, picks wait for a later picker instead of failing.
                        picker = new ResultPicker(LoadBalancer.PickResult.withNoResult());
                        break;
                    case READY:
                        picker = new ResultPicker(LoadBalancer.PickResult.withSubchannel(subchannelHandle));
                        break;
                    case TRANSIENT_FAILURE:
                        picker = new ResultPicker(LoadBalancer.PickResult.withError(currentState.status));
                        break;
                    default:
                        Failures.throwUnsupported(state, "Unsupported state:");
                        return;
                }

                // The state is recorded before the picker is published, so the stored state
                // matches what the helper was last told.
                pickFirstLeafLoadBalancer.state = state;
                helper.updateBalancingState(state, picker);
        }
    }
}
