/*
 * Abstract fluent builder for a gRPC ManagedChannel: each setter returns a builder so calls can be
 * chained, and build turns the settings into a channel.
 */
package unnamed;

import io.grpc.ManagedChannel;

import java.util.concurrent.Executor;

public abstract class ChannelConfigBuilder {
	public abstract ChannelConfigBuilder setAuthority(String authority);
	public abstract ChannelConfigBuilder setCredentials(p7a credentials);
	public abstract ChannelConfigBuilder setExecutor(Executor executor);
	public abstract ChannelConfigBuilder setOffloadExecutor(Executor offloadExecutor);
	public abstract ChannelConfigBuilder setUserAgent(String userAgent);
	public abstract ChannelConfigBuilder setMaxRetryAttempts(int maxRetryAttempts);
	public abstract ManagedChannel build();
}
