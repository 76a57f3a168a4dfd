/*
 * A LoadBalancer that only reports name resolution errors. It publishes TRANSIENT_FAILURE through
 * the wrapped GracefulSwitchLoadBalancer's helper, with a pick result from
 * PickResult.withError(error). It rejects resolved addresses with IllegalStateException and does
 * nothing on shutdown.
 */
package unnamed;

import io.grpc.LoadBalancer;
import io.grpc.Status;
import io.grpc.util.GracefulSwitchLoadBalancer;

public final class GracefulSwitchBalancerWrapper extends LoadBalancer {
    public final GracefulSwitchLoadBalancer balancer;

    public GracefulSwitchBalancerWrapper(GracefulSwitchLoadBalancer balancer) {
        this.balancer = balancer;
    }

    @Override
    public final void handleNameResolutionError(Status error) {
        this.balancer.helper.updateBalancingState(ChannelState.TRANSIENT_FAILURE, new io.grpc.i(PickResult.withError(error)));
    }

    @Override
    public final void handleResolvedAddresses(ResolvedAddresses2 resolvedAddresses) {
        throw new IllegalStateException("GracefulSwitchLoadBalancer must switch to a load balancing policy before handling ResolvedAddresses");
    }

    @Override
    public final void shutdown() {
    }
}
