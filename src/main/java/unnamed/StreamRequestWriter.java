/*
 * Serializes the held request through the channel's c.streamRequest, writes the result to the
 * target's output and then flushes it, so each call writes and flushes one encoded request.
 */
package unnamed;

public final class StreamRequestWriter implements RegistryConfigurer {
    public final io.grpc.internal.e1 channel;
    public final RequestMessage request;

    public StreamRequestWriter(io.grpc.internal.e1 channel, RequestMessage request) {
        this.channel = channel;
        this.request = request;
    }

    @Override
    public final void writeRequest(ChannelBuilderTarget channelBuilderTarget) {
        channelBuilderTarget.output.write(this.channel.c.streamRequest(this.request));
        channelBuilderTarget.output.flush();
    }
}
