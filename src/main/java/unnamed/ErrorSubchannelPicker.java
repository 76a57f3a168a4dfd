package unnamed;

import io.grpc.LoadBalancer;
import io.grpc.Status;

/**
 * A picker that always returns an error.
 */
public final class ErrorSubchannelPicker extends LoadBalancer.SubchannelPicker {
  public final Status status;

  /** Constructs with {@code status} to return for {@link #pickSubchannel}. */
  public ErrorSubchannelPicker(Status status) {
    this.status = status;
  }

  @Override
  public final LoadBalancer.PickResult pickSubchannel(SubchannelPickArgs args) {
    // Every pick fails with this same status, so no call through this picker ever gets a
    // subchannel.
    return LoadBalancer.PickResult.withError(status);
  }
}
