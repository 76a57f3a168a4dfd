/*
 * Holds the shared config key, typed Executor, for looking up an IO executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CoreExecutorHolder extends ConfigSource {
    public static final ConfigKey IO_EXECUTOR_KEY = new ConfigKey("camerax.core.io.ioExecutor", Executor.class, null);
}
