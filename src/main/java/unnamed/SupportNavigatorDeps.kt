package unnamed

import net.galrevo.booking.feature.chatwoot.domain.model.ChatwootSettings

/**
 * Prepares a Chatwoot session: the user's identity and the host config the server hands out,
 * as the settings the widget opens with; null when no config can be had.
 */
class SupportNavigatorDeps(
    private val configResolver: HostConfigResolver,
    private val identityFetcher: ChatwootIdentityFetcher
) {
    suspend fun resolveIdentity(): ChatwootSettings? {
        val identity = identityFetcher.fetchUserIdentity()
        val config = configResolver() ?: return null
        return ChatwootSettings(
            baseUrl = config.baseUrl,
            websiteToken = config.websiteToken,
            user = identity
        )
    }
}
