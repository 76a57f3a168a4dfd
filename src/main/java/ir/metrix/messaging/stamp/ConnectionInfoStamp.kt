/*
 * Describes the current connection using the network type reported by the MetrixComponent's
 * network info helper. The map always carries connectionType, taken from the type's name, and
 * gains extra keys only for Mobile or Wifi types. A missing component raises MetrixException.
 */
package ir.metrix.messaging.stamp

import ir.metrix.di.MetrixComponent
import ir.metrix.internal.MetrixException
import ir.metrix.internal.MetrixInternals
import ir.metrix.utils.NetworkType

/**
 * Parcel stamp containing information about connectivity session details.
 */
internal object ConnectionInfoStamp : OneTimeComputedStamp() {
    override val type = ParcelStampType.CONNECTION_INFO_STAMP
    private var metrix: MetrixComponent? = null

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(
                MetrixComponent::class.java)
        metrix?.let { component ->
            val networkType = component.networkInfoHelper().getNetworkType()
            // Mutable so the branches below can add type-specific keys. For a Wifi type the result
            // holds two keys, for a Mobile type eight, and for any other type only connectionType.
            val data: MutableMap<String, Any?> = mutableMapOf("connectionType" to networkType.name)
            if (networkType is NetworkType.Mobile) {
                data["networkType"] = networkType.dataNetwork
                data["dataAvailability"] = true
                data["networkGeneration"] = networkType.generation
                data["mnc"] = networkType.mnc
                data["mcc"] = networkType.mcc
                data["gsmCid"] = networkType.cid
                data["gsmLac"] = networkType.lac
            } else if (networkType is NetworkType.Wifi) {
                data["wifiRouterBSSId"] = networkType.bssid
            }
            return data
        } ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
    }
}
