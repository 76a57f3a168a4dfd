/*
 * Returns a single timestamp from nowMillis. As a DynamicStamp it is computed again at every
 * serialization, so it marks when the stamp was written.
 */
package ir.metrix.messaging.stamp

import ir.metrix.internal.utils.common.nowMillis

/**
 * Parcel stamp containing information about config retrieval.
 */
internal object ConfigStamp : DynamicStamp() {
    override val type = ParcelStampType.CONFIG_STAMP

    override fun collectStampData(): Map<String, Any?> {
        return mapOf(
            "timestamp" to nowMillis()
        )
    }
}
