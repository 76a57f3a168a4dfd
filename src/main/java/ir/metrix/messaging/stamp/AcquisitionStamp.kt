/*
 * Supplies the acquisition section of a parcel's stamps: each call fetches the MetrixComponent,
 * reads attribution data from its attribution manager and returns six fields. As a DynamicStamp,
 * its toJson runs this collection again every time it is written, so the values show attribution
 * at the moment of serialization.
 */
package ir.metrix.messaging.stamp

import ir.metrix.di.MetrixComponent
import ir.metrix.internal.MetrixException
import ir.metrix.internal.MetrixInternals

/**
 * A parcel stamp containing information about attribution acquisition.
 */
internal object AcquisitionStamp : DynamicStamp() {
    override val type = ParcelStampType.ACQUISITION_INFO_STAMP
    private var metrix: MetrixComponent? = null

    /**
     * Throws MetrixException instead of returning a map when getComponent yields null.
     */
    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(
                MetrixComponent::class.java)
        metrix?.let { component ->
            val attrData = component.attributionManager().getAttributionData()
            return mapOf(
                "source" to attrData.acquisitionSource,
                "campaign" to attrData.acquisitionCampaign,
                "adSet" to attrData.acquisitionAdSet,
                "ad" to attrData.acquisitionAd,
                "trackerToken" to attrData.trackerToken,
                "subId" to attrData.acquisitionSubId)
        } ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
    }

}
