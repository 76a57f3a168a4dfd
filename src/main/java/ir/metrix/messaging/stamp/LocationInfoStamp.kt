/*
 * Reports device location from the MetrixComponent's geo utilities as latitude, longitude and a
 * nested address map. It throws MetrixException when the component is missing.
 */
package ir.metrix.messaging.stamp

import ir.metrix.di.MetrixComponent
import ir.metrix.internal.MetrixException
import ir.metrix.internal.MetrixInternals

/**
 *
 * Parcel stamp containing information about device location.
 *
 */
internal object LocationInfoStamp : OneTimeComputedStamp() {
    override val type = ParcelStampType.LOCATION_INFO_STAMP
    private var metrix: MetrixComponent? = null

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(
                MetrixComponent::class.java)
        metrix?.let { component ->
            val location = component.geoUtils().getLocationInfo()
            // A null location or addressInfo leaves the matching values null, but all three keys
            // are still written.
            val address = location?.addressInfo?.toMap()
            return mapOf(
                "lat" to location?.latitude,
                "lon" to location?.longitude,
                "address" to address
            )
        }
                ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")


    }
}
