package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

/** Creates typed stubs for a service. */
public interface StubFactory {
  /**
   * Each call builds a stub bound to the given channel and call options.
   */
  AbstractStub createStub(Channel channel, CallOptions callOptions);
}
