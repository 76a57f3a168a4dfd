/*
 * Reads the device's most recent position from its location providers and adds an optional
 * reverse-geocoded address. getLocationInfo first calls getLastKnownLocation, which returns null
 * unless coarse or fine location permission is granted. It then asks a Geocoder for one address at
 * those coordinates and copies it into a LocationAddressInfo. A geocoder exception is only logged,
 * so the result then carries coordinates without an address.
 */
package ir.metrix.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import ir.metrix.internal.log.Mlog
import java.util.Locale

class GeoUtils(
    private val context: Context
) {
    /**
     * The cast allows null, so if the service is unavailable the later safe calls skip provider
     * lookup and no location is found.
     */
    private val locationManager: LocationManager? by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? }

    private fun getAddressInfo(address: Address): LocationAddressInfo = LocationAddressInfo(
        address.featureName,
        address.adminArea,
        address.subAdminArea,
        address.locality,
        address.subLocality,
        address.thoroughfare,
        address.subThoroughfare,
        address.premises,
        address.postalCode,
        address.countryCode,
        address.countryName,
        address.latitude,
        address.longitude
    )

    fun getLocationInfo(): LocationInfo? {
        val location = getLastKnownLocation() ?: return null
        val geocoder = Geocoder(context, Locale.getDefault())
        // Starting empty means a thrown geocoder call still reaches the return below and yields a
        // null address.
        var addressList: List<Address> = emptyList()
        try {
            // The third argument asks for at most one result.
            addressList = geocoder.getFromLocation(location.latitude, location.longitude, 1)
        } catch (e: Exception) {
            Mlog.error("Location", "Error trying to get location addresses", "message" to e.localizedMessage)
        }
        return LocationInfo(
            location.latitude,
            location.longitude,
            if (!addressList.isNullOrEmpty()) getAddressInfo(addressList[0]) else null
        )
    }

    private fun hasLocationPermissions(): Boolean {
        return PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_COARSE_LOCATION)
            || PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_FINE_LOCATION)
    }

    /**
     * The lint warning is suppressed because the permission check at the top returns null before
     * any provider is queried.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): Location? {
        // this method will only return a valid location if it has either coarse or fine permission
        if (!hasLocationPermissions()) {
            return null
        }

        var bestLocation: Location? = null
        // Only enabled providers are listed, and each may have no cached fix, which skips that
        // provider.
        locationManager?.getProviders(true)?.forEach { provider ->
            val location = locationManager?.getLastKnownLocation(provider) ?: return@forEach
            Mlog.debug(
                "Location",
                "retrieved last known location",
                "Provider" to provider,
                "location" to "${location.latitude}, ${location.longitude}"
            )
            // The newest fix wins, not the most accurate. For example, if gps has time 1000 and
            // network has time 2000, the network location is kept.
            if (bestLocation == null || location.time > bestLocation!!.time)
                bestLocation = location
        }
        return bestLocation
    }
}
