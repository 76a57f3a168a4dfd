package unnamed

/**
 * The Chatwoot host, website token and the user's identifier hash, as the app's server hands
 * them out (ChatwootHostConfigDto) and as they are kept in the Chatwoot preferences.
 */
data class ChatwootConfig(
    val baseUrl: String,
    val websiteToken: String,
    val identifierHash: String
)
