/*
 * Child-policy helper that builds each subchannel and registers it with the parent's stream entry,
 * keyed by its first address. It also wraps every picker in a TracingPicker before passing
 * balancing state on.
 */
package unnamed;

import com.google.common.collect.ForwardingMap;

import io.grpc.LoadBalancer;

import java.util.List;

public final class DelegatingBalancer extends ForwardingHelper {
    public final ChildPolicyState parent;
    public final io.grpc.util.b helper;

    public DelegatingBalancer(ChildPolicyState childPolicyState, LoadBalancer.Helper helper) {
        this.parent = childPolicyState;
        this.helper = new io.grpc.util.b(helper);
    }

    @Override
    public final LoadBalancer.Helper getHelper() {
        return this.helper;
    }

    @Override
    public final SubchannelHandle createSubchannel(ResolvedAddresses resolvedAddresses) {
        ChildPolicyState childPolicyState = this.parent;
        ForwardingMap forwardingMap = childPolicyState.managers;
        io.grpc.util.b handle = this.helper;
        // The child is created and returned in every case, and the registration below only happens
        // when a matching entry exists.
        ChildSubchannel childSubchannel = new ChildSubchannel(childPolicyState, resolvedAddresses, handle);
        List list = resolvedAddresses.addresses;
        if (ChildPolicyState.hasTargets(list)) {
            // Only the first resolved entry supplies the lookup key, and later entries are
            // ignored.
            if (forwardingMap.containsKey(((io.grpc.b)list.get(0)).a.get(0))) {
                StreamState streamState = (StreamState)forwardingMap.get(((io.grpc.b)list.get(0)).a.get(0));
                streamState.addChild(childSubchannel);
                // A subchannel that joins a stream which already has an active child is started
                // right away.
                if (streamState.activeChild != null) {
                    childSubchannel.start();
                }
            }
        }
        return childSubchannel;
    }

    @Override
    public final void updateBalancingState(ChannelState channelState, LoadBalancer.SubchannelPicker subchannelPicker) {
        TracingPicker tracingPicker = new TracingPicker(subchannelPicker);
        this.helper.updateBalancingState(channelState, tracingPicker);
    }
}
