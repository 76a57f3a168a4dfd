/*
 * Wraps a gRPC subchannel picker so that each pick returning a subchannel also carries a tracer
 * factory built from that subchannel's StreamState attribute and the pick's own tracer factory.
 */
package unnamed;

import io.grpc.LoadBalancer;

public final class TracingPicker extends LoadBalancer.SubchannelPicker {
    public final LoadBalancer.SubchannelPicker delegate;

    public TracingPicker(LoadBalancer.SubchannelPicker delegate) {
        this.delegate = delegate;
    }

    @Override
    public final LoadBalancer.PickResult pickSubchannel(PickArgs args) {
        LoadBalancer.PickResult res = delegate.pickSubchannel(args);
        LoadBalancer.Subchannel sc;
        // Picks without a subchannel, such as errors or queued picks, are returned unchanged.
        if ((sc = res.getSubchannel()) != null) {
            StreamState scs = (StreamState) sc.getAttributes().get(StreamAttributes.STATE_KEY);
            return LoadBalancer.PickResult.withSubchannel(sc, new DelegatingTracerFactory(
                    scs,
                    res.getStreamTracerFactory()));
        }

        return res;
    }
}
