/*
 * Holds the fixed name "io.grpc.Server" and returns it from toString; each construction first
 * reads ServerLoggers.logger.
 */
package unnamed;

import java.util.logging.Logger;

public final class ServerName {
    public final String name;

    public ServerName() {
        Logger logger = ServerLoggers.logger;
        this.name = "io.grpc.Server";
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
