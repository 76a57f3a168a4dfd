/*
 * Dispatches on the fixed type code: 0 fetches the cheque badge summary, 1 the partners summary,
 * and anything else visits the list.
 */
package unnamed

class SharedPartnersCall(private val service: PartnerServiceHolder, private val type: Int) {

    suspend operator fun invoke(): Any? = when (type) {
        0 -> service.sharedPartnersService.getSharedChequeBadgeSummary()
        1 -> service.sharedPartnersService.getSharedPartnersSummary()
        else -> service.sharedPartnersService.visitSharedPartnerList()
    }
}
