/*
 * Builds the application stamp from the MetrixComponent's application info helper. The version
 * code is read straight from the helper, while version name, package, times and installer come
 * from getApplicationDetails. A missing component raises MetrixException instead of returning a
 * map.
 */
package ir.metrix.messaging.stamp

import ir.metrix.di.MetrixComponent
import ir.metrix.internal.MetrixException
import ir.metrix.internal.MetrixInternals

/**
 * Parcel stamp containing information about application.
 */
internal object AppInfoStamp : OneTimeComputedStamp() {
    override val type = ParcelStampType.APP_INFO_STAMP
    private var metrix: MetrixComponent? = null

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(
                MetrixComponent::class.java)
        metrix?.let { component ->
            val appInfoHelper = component.applicationInfoHelper()
            // appDetails may be null. Then versionName, packageName, fit, lut and installer are
            // written as null, but their keys stay in the map.
            val appDetails = appInfoHelper.getApplicationDetails()
            return mapOf(
                "versionCode" to appInfoHelper.getApplicationVersionCode(),
                "versionName" to appDetails?.appVersion,
                "packageName" to appDetails?.packageName,
                "sdkVersion" to "1.6.0",
                "fit" to appDetails?.installationTime,
                "lut" to appDetails?.lastUpdateTime,
                "engineName" to "android",
                "installer" to appDetails?.installer
            )
        } ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
    }
}
