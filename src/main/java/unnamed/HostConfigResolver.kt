/*
 * Chooses a host configuration from a local copy, a remote fetch and the current connectivity.
 */
package unnamed

class HostConfigResolver constructor(
    private val hostConfigSource: ChatwootRepository,
    private val remoteCheck: NetworkStatus
) {
    suspend operator fun invoke(): ChatwootConfig? {
        val localConfig = hostConfigSource.fetchLocalHostConfig()
        // With no local copy, the remote result is returned as is, so null is possible and
        // connectivity is not checked.
        if (localConfig === null) return hostConfigSource.fetchRemoteHostConfig()
        if(!remoteCheck.isConnected()){
            return localConfig
        }
        // A null remote result falls back to the local copy, so a non-null value is returned here.
        return hostConfigSource.fetchRemoteHostConfig() ?: localConfig
    }
}
