/*
 * Forwards one suspend call to the preferences session repository's hasContact and returns its
 * result.
 */
package unnamed

class SuspendStateContinuation(
    private val owner: PreferencesSessionRepository
) {
    suspend fun invokeSuspend(): Any? {
        return owner.hasContact()
    }
}
