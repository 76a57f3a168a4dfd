/*
 * Forwards one suspend call to the support navigator's ensureSessionReady with null and returns
 * its result.
 */
package unnamed

import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator

class SessionReadyContinuation(
    private val navigator: SupportNavigator
) {
    suspend fun invokeSuspend(): Any? {
        return navigator.ensureSessionReady(null)
    }
}
