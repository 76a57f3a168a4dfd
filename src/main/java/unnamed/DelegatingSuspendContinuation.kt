/*
 * Forwards execute to deletePartner with a null argument.
 */
package unnamed

class DelegatingSuspendContinuation(private val repository: PartnerRepository) {
    suspend fun execute() = repository.deletePartner(null)
}
