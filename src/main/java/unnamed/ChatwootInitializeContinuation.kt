/*
 * Calls initialize on the given repository with null and returns its result.
 */
package unnamed

import net.galrevo.booking.feature.chatwoot.data.repository.ChatwootRepositoryImpl

internal suspend fun chatwootInitializeContinuation(repository: ChatwootRepositoryImpl): Any? {
    return repository.initialize(null)
}
