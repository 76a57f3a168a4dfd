/*
 * Closeable factory contract that exposes an address collection and a scheduled executor, creates
 * client transports for a socket address with options and a logger, and returns a DelegatingHolder
 * for given transport credentials.
 */
package unnamed;

import io.grpc.ChannelLogger;
import io.grpc.internal.ConnectionClientTransport;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;

public interface ChannelTransportFactory extends Closeable {
    Collection getAddresses();

    ScheduledExecutorService getScheduledExecutorService();

    DelegatingHolder newStream(TransportCredentials credentials);

    ConnectionClientTransport newClientTransport(SocketAddress socketAddress, TransportOptions options, ChannelLogger channelLogger);
}
