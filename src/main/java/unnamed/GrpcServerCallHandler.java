/*
 * Implements the gRPC ServerCallHandler contract for calls whose context is a ProtoServerCall.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.ServerCallHandler;

public final class GrpcServerCallHandler implements ServerCallHandler {
    @Override
    public final ServerCallListener startCall(CallContext callContext, Metadata metadata) {
        ((ProtoServerCall) callContext).getClass();
        throw null;
    }
}
