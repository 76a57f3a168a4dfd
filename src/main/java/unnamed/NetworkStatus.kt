package unnamed

/**
 * Tells HostConfigResolver whether the stored Chatwoot config is due for a fetch from the
 * server: it is when no fetch time or lifetime is stored, or the lifetime has run out.
 */
class NetworkStatus(
    private val configStore: ChatwootConfigStore,
    private val clock: SupportNavigatorHelper
) {
    suspend fun isConnected(): Boolean {
        val fetchedAt = configStore.getAccessToken() ?: return true
        val ttl = configStore.getRefreshToken() ?: return true
        return clock.currentTimeMillis() - fetchedAt >= ttl
    }
}
