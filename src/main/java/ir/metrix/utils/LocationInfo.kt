/*
 * Pairs a position with its address, which is null when geocoding yields none.
 */
package ir.metrix.utils

data class LocationInfo(
    val latitude: Double?,
    val longitude: Double?,
    val addressInfo: LocationAddressInfo?
)
