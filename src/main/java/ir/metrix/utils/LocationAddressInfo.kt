/*
 * Holds one reverse-geocoded address with its coordinates. It can flatten itself into a
 * string-keyed map whose keys match the field names, except that latitude and longitude become lat
 * and lon.
 */
package ir.metrix.utils

data class LocationAddressInfo(
    val featureName: String? = null,
    val adminArea: String? = null,
    val subAdminArea: String? = null,
    val locality: String? = null,
    val subLocality: String? = null,
    val thoroughfare: String? = null,
    val subThoroughfare: String? = null,
    val premises: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) {
    /**
     * Null fields stay in the map as null values rather than being left out, so every map has all
     * thirteen keys.
     */
    fun toMap() = mapOf(
        "featureName" to featureName,
        "adminArea" to adminArea,
        "subAdminArea" to subAdminArea,
        "locality" to locality,
        "subLocality" to subLocality,
        "thoroughfare" to thoroughfare,
        "subThoroughfare" to subThoroughfare,
        "premises" to premises,
        "postalCode" to postalCode,
        "countryCode" to countryCode,
        "countryName" to countryName,
        "lat" to latitude,
        "lon" to longitude
    )
}
