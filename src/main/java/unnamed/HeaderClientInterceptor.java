/*
 * gRPC client interceptor that holds a fixed Metadata set. Each call the channel creates is
 * wrapped in a HeaderAttachingCall, which gets this interceptor and the real call.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class HeaderClientInterceptor implements ClientInterceptor {
    public final Metadata extraHeaders;

    public HeaderClientInterceptor(Metadata metadata) {
        // Null metadata is rejected at construction with a NullPointerException that names
        // extraHeaders, so interceptCall never sees a null value.
        this.extraHeaders = (Metadata) Preconditions.checkNotNull(metadata, "extraHeaders");
    }

    @Override // io.grpc.ClientInterceptor
    public final DelegatingClientCall interceptCall(MethodDescriptor methodDescriptor, CallOptions callOptions, Channel channel) {
        return new HeaderAttachingCall(this, channel.newCall(methodDescriptor, callOptions));
    }
}
