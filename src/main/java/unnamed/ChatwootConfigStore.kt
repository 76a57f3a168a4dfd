package unnamed

/**
 * The stored Chatwoot config, contact tokens and enabled flag (PreferencesSessionRepository).
 */
interface ChatwootConfigStore {
    suspend fun loadSession(): ChatwootConfig?
    suspend fun findCredentials(baseUrl: String, websiteToken: String): ChatwootCredentials?
    suspend fun isEnabled(): Boolean
    suspend fun clearPreferences()
    /** When the config was last fetched (ms). */
    suspend fun getAccessToken(): Long?
    /** How long a fetched config stays fresh (ms). */
    suspend fun getRefreshToken(): Long?
    suspend fun hasContact(): Boolean
    suspend fun saveConfig(config: ChatwootConfig)
    suspend fun saveCredentials(baseUrl: String, websiteToken: String, credentials: ChatwootCredentials)
    suspend fun saveConfigFetchedAt(fetchedAt: Long, ttl: Long)
    suspend fun setEnabled(enabled: Boolean)
    suspend fun clearSession()
}
