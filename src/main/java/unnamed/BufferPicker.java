/*
 * gRPC picker whose every pick returns no result, so calls stay buffered until another picker
 * replaces it.
 */
package unnamed;

import io.grpc.LoadBalancer;

public final class BufferPicker extends LoadBalancer.SubchannelPicker {
  @Override
  public final LoadBalancer.PickResult pickSubchannel(vj7 args) {
    return LoadBalancer.PickResult.withNoResult();
  }

  @Override
  public final String toString() {
    return "BUFFER_PICKER";
  }
}
