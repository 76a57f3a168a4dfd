/*
 * Stores chat widget session data in a Preferences DataStore. saveConfig and saveCredentials write
 * URL, token and identifier entries, loadSession and findCredentials read them back, and the other
 * methods handle a fetch timestamp, a TTL and an enabled flag. Each read takes one snapshot
 * through data.first(), and each write runs in a single edit call. Config and credentials share
 * the BASE_URL and WEBSITE_TOKEN keys, so saving credentials for another URL overwrites the stored
 * config's URL and token.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class PreferencesSessionRepository(
    private val dataStore: DataStore<Preferences>
) : ChatwootConfigStore {

    /**
     * Returns a config only when all three entries are non-blank. For example, a stored URL and
     * website token with an empty identifier hash yields null.
     */
    override suspend fun loadSession(): ChatwootConfig? {
        val prefs = dataStore.data.first()
        val baseUrl = prefs[ChatwootPreferenceKeys.BASE_URL]
        val websiteToken = prefs[ChatwootPreferenceKeys.WEBSITE_TOKEN]
        val identifierHash = prefs[ChatwootPreferenceKeys.IDENTIFIER_HASH]
        return if (!baseUrl.isNullOrBlank() && !websiteToken.isNullOrBlank() && !identifierHash.isNullOrBlank()) {
            ChatwootConfig(baseUrl, websiteToken, identifierHash)
        } else {
            null
        }
    }

    /**
     * Returns tokens only if the stored URL and website token exactly equal the arguments and both
     * tokens are non-blank. A mismatch on either key gives null.
     */
    override suspend fun findCredentials(
        baseUrl: String,
        websiteToken: String
    ): ChatwootCredentials? {
        loadSession()
        val prefs = dataStore.data.first()
        val storedBaseUrl = prefs[ChatwootPreferenceKeys.BASE_URL]
        val storedWebsiteToken = prefs[ChatwootPreferenceKeys.WEBSITE_TOKEN]
        val authToken = prefs[ChatwootPreferenceKeys.AUTH_TOKEN]
        val pubsubToken = prefs[ChatwootPreferenceKeys.PUBSUB_TOKEN]
        return if (
            storedBaseUrl == baseUrl &&
            storedWebsiteToken == websiteToken &&
            !authToken.isNullOrBlank() &&
            !pubsubToken.isNullOrBlank()
        ) {
            ChatwootCredentials(
                authToken = authToken,
                pubsubToken = pubsubToken
            )
        } else {
            null
        }
    }

    /**
     * A flag that was never set reads as false.
     */
    override suspend fun isEnabled(): Boolean {
        val prefs = dataStore.data.first()
        return prefs[ChatwootPreferenceKeys.IS_CHATWOOT_ENABLED] ?: false
    }

    /**
     * Removes every key this class writes, including the timing entries and the enabled flag.
     */
    override suspend fun clearPreferences() {
        dataStore.edit { prefs ->
            prefs.remove(ChatwootPreferenceKeys.BASE_URL)
            prefs.remove(ChatwootPreferenceKeys.WEBSITE_TOKEN)
            prefs.remove(ChatwootPreferenceKeys.IDENTIFIER_HASH)
            prefs.remove(ChatwootPreferenceKeys.AUTH_TOKEN)
            prefs.remove(ChatwootPreferenceKeys.PUBSUB_TOKEN)
            prefs.remove(ChatwootPreferenceKeys.CHATWOOT_CONFIG_FETCHED_AT)
            prefs.remove(ChatwootPreferenceKeys.CHATWOOT_CONFIG_TTL)
            prefs.remove(ChatwootPreferenceKeys.IS_CHATWOOT_ENABLED)
        }
    }

    /**
     * Returns the value stored as fetchedAt by saveConfigFetchedAt, or null if none was saved.
     */
    override suspend fun getAccessToken(): Long? {
        val prefs = dataStore.data.first()
        return prefs[ChatwootPreferenceKeys.CHATWOOT_CONFIG_FETCHED_AT]
    }

    /**
     * Returns the value stored as ttl by saveConfigFetchedAt, or null if none was saved.
     */
    override suspend fun getRefreshToken(): Long? {
        val prefs = dataStore.data.first()
        return prefs[ChatwootPreferenceKeys.CHATWOOT_CONFIG_TTL]
    }

    /**
     * True when either token is non-blank. This is a looser test than findCredentials, which needs
     * both tokens plus a matching URL and website token.
     */
    override suspend fun hasContact(): Boolean {
        val prefs = dataStore.data.first()
        return !prefs[ChatwootPreferenceKeys.AUTH_TOKEN].isNullOrBlank() ||
                !prefs[ChatwootPreferenceKeys.PUBSUB_TOKEN].isNullOrBlank()
    }
    override suspend fun saveConfig(config: ChatwootConfig) {
        dataStore.edit { prefs ->
            prefs[ChatwootPreferenceKeys.BASE_URL] = config.baseUrl
            prefs[ChatwootPreferenceKeys.WEBSITE_TOKEN] = config.websiteToken
            prefs[ChatwootPreferenceKeys.IDENTIFIER_HASH] = config.identifierHash
        }
    }

    /**
     * Stores the URL and website token next to the tokens so that findCredentials can match
     * against them later.
     */
    override suspend fun saveCredentials(baseUrl: String, websiteToken: String, credentials: ChatwootCredentials) {
        dataStore.edit { prefs ->
            prefs[ChatwootPreferenceKeys.BASE_URL] = baseUrl
            prefs[ChatwootPreferenceKeys.WEBSITE_TOKEN] = websiteToken
            prefs[ChatwootPreferenceKeys.AUTH_TOKEN] = credentials.authToken
            prefs[ChatwootPreferenceKeys.PUBSUB_TOKEN] = credentials.pubsubToken
        }
    }

    override suspend fun saveConfigFetchedAt(fetchedAt: Long, ttl: Long) {
        dataStore.edit { prefs ->
            prefs[ChatwootPreferenceKeys.CHATWOOT_CONFIG_FETCHED_AT] = fetchedAt
            prefs[ChatwootPreferenceKeys.CHATWOOT_CONFIG_TTL] = ttl
        }
    }

    override suspend fun setEnabled(enabled: Boolean) {
        dataStore.edit { prefs -> prefs[ChatwootPreferenceKeys.IS_CHATWOOT_ENABLED] = enabled }
    }

    /**
     * Unlike clearPreferences, this keeps the fetch timestamp, the TTL and the enabled flag.
     */
    override suspend fun clearSession() {
        dataStore.edit { prefs ->
            prefs.remove(ChatwootPreferenceKeys.BASE_URL)
            prefs.remove(ChatwootPreferenceKeys.WEBSITE_TOKEN)
            prefs.remove(ChatwootPreferenceKeys.AUTH_TOKEN)
            prefs.remove(ChatwootPreferenceKeys.PUBSUB_TOKEN)
            prefs.remove(ChatwootPreferenceKeys.IDENTIFIER_HASH)
        }
    }
}
