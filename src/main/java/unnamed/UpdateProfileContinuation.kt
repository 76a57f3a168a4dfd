/*
 * Forwards one suspend call to the app repository's updateProfile with two null arguments and
 * returns its result.
 */
package unnamed

import net.galrevo.booking.utilModule.vo.AppRepository

class UpdateProfileContinuation(
    private val repository: AppRepository
) {
    suspend fun invokeSuspend(): Any? {
        return repository.updateProfile(null, null)
    }
}
