/*
 * Suspending pass-through that returns whatever the repository's fetchRemoteHostConfig returns.
 */
package unnamed

import net.galrevo.booking.feature.chatwoot.data.repository.ChatwootRepositoryImpl

suspend fun fetchRemoteHostConfigContinuation(
    configHolder: ChatwootRepositoryImpl
) = configHolder.fetchRemoteHostConfig()
