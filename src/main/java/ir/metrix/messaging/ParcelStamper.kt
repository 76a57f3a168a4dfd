/*
 * Wraps a parcel in a StampedParcel that holds one stamp for each ParcelStampType value.
 */
package ir.metrix.messaging

import ir.metrix.messaging.stamp.ParcelStamp
import ir.metrix.messaging.stamp.ParcelStampType

class ParcelStamper {
    /**
     * Stamps are built fresh on each call, in the enum's declaration order.
     */
    private fun createStamps(): List<ParcelStamp> {
        return ParcelStampType.values()
            .toList()
            .map { ParcelStamp.getStampByType(it) }
    }
    fun stampParcel(parcel: Parcel): StampedParcel {
        // Returning early keeps a stamped parcel from getting a second set of stamps.
        if (parcel is StampedParcel) {
            // Already stamped
            return parcel
        }
        val stamps = createStamps()
        return StampedParcel(parcel, stamps)
    }
}
