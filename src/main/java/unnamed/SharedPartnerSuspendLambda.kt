/*
 * Runs one suspending call on the repository's service for partnerId, chosen by index: 0
 * archiveWriterPartners, 1 getSharedPartnerSummary, 2 unArchiveWriterPartners, any other value
 * visitBillsList.
 */
package unnamed

internal class SharedPartnerSuspendLambda(val partnerInfoHolder: SharedPartnersRepository, val partnerId: String, val index: Int) {

    suspend fun invoke(): Any? {
        return when (index) {
            0 -> partnerInfoHolder.service.archiveWriterPartners(partnerId)
            1 -> partnerInfoHolder.service.getSharedPartnerSummary(partnerId)

            2 -> partnerInfoHolder.service.unArchiveWriterPartners(partnerId)
            else -> partnerInfoHolder.service.visitBillsList(partnerId)
        }
    }
}
