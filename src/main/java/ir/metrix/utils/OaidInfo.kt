/*
 * Holds an OAID and limit flag; blank or null means unavailable.
 */
package ir.metrix.utils

internal data class OaidInfo(
    val oaid: String? = null,
    val isLimitedOaidTracking: Boolean? = null,
) {

    fun notAvailable(): Boolean = oaid.isNullOrBlank()
}
