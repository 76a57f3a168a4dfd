/*
 * Forwards the aggregated in-use state to the owning transport: handleInUse sets the owner's
 * inUseTracker to true, and handleNotInUse sets it to false.
 */
package unnamed;

import io.grpc.internal.InUseStateAggregator;

public final class InUseForwarder extends InUseStateAggregator {

    public final Transport owner;

    public InUseForwarder(Transport transport) {
        this.owner = transport;
    }

    @Override // io.grpc.internal.InUseStateAggregator
    public final void handleInUse() {
        this.owner.inUseTracker.setInUse(true);
    }

    @Override // io.grpc.internal.InUseStateAggregator
    public final void handleNotInUse() {
        this.owner.inUseTracker.setInUse(false);
    }
}
