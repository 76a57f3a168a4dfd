/*
 * Suspend action on source's API service for partnerId: kind 0 deletes the partner, 1 restores it,
 * and any other value sends a balance SMS.
 */
package unnamed

class PartnerActionLambda(val source: PartnerApiResponse, val partnerId: String, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> source.apiService.deletePartner(partnerId)
            1 -> source.apiService.restorePartner(partnerId)
            else -> source.apiService.sendBalanceSms(partnerId)
        }
    }
}
