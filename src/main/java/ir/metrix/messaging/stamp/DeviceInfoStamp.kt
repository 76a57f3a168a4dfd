/*
 * Gathers device, OS, advertising identifier and screen details into one flat map for the device
 * stamp. It fetches the MetrixComponent first and throws MetrixException if that yields null. It
 * then pulls four helpers from the component and reads each value from one of them. Three entries,
 * imei, androidId and macAddress, go through the user configuration's ifDeviceIdCollectionEnabled,
 * so that setting decides what they hold; the others are read directly.
 */
package ir.metrix.messaging.stamp

import ir.metrix.UserConfiguration
import ir.metrix.di.MetrixComponent
import ir.metrix.internal.MetrixException
import ir.metrix.internal.MetrixInternals
import ir.metrix.internal.utils.common.DeviceInfoHelper
import ir.metrix.utils.DeviceIdHelper
import ir.metrix.utils.DeviceInfoProvider

/**
 * Parcel stamp containing information about device.
 */
internal object DeviceInfoStamp : OneTimeComputedStamp() {
    override val type = ParcelStampType.DEVICE_INFO_STAMP

    /**
     * Declared lateinit rather than nullable because it is assigned at the start of every
     * collectStampData call before any use, so later reads need no null checks.
     */
    private lateinit var metrix: MetrixComponent
    /**
     * Fixed value of the os key, so the stamp always reports this platform.
     */
    private const val ANDROID = "android"

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
                ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val deviceInfoProvider: DeviceInfoProvider = metrix.deviceInfoProvider()
        val deviceInfoHelper: DeviceInfoHelper = metrix.deviceInfoHelper()
        val advertisingInfoHelper: DeviceIdHelper = metrix.deviceIdHelper()
        val userConfiguration: UserConfiguration = metrix.userConfiguration()

        // googleAdvertisingInfo may be null, in which case androidAdId and limitAdEnabled are
        // written as null. The screen entry is nested as its own map through toMap.
        return mapOf(
            "os" to ANDROID,
            "osVersionName" to deviceInfoHelper.osVersion,
            "osVersion" to deviceInfoHelper.osVersionCode,
            "deviceLang" to deviceInfoProvider.deviceLanguage,
            "imei" to userConfiguration.ifDeviceIdCollectionEnabled { deviceInfoProvider.getIMEI() },
            "androidId" to userConfiguration.ifDeviceIdCollectionEnabled { advertisingInfoHelper.getAndroidId() },
            "androidAdId" to advertisingInfoHelper.googleAdvertisingInfo?.advertisingId,
            "limitAdEnabled" to advertisingInfoHelper.googleAdvertisingInfo?.isLimitAdTrackingEnabled,
            "oaid" to advertisingInfoHelper.oaidInfo.oaid,
            "limitedOaid" to advertisingInfoHelper.oaidInfo.isLimitedOaidTracking,
            "facebookAttributionId" to advertisingInfoHelper.getFacebookAttributionId(),
            "amazonAdvertisingId" to advertisingInfoHelper.getAmazonFireAdvertisingId(),
            "amazonLimit" to advertisingInfoHelper.getAmazonFireLimitAdTracking(),
            "model" to deviceInfoHelper.deviceModel,
            "brand" to deviceInfoHelper.deviceBrand,
            "manufacturer" to deviceInfoHelper.deviceManufacturer,
            "board" to deviceInfoProvider.deviceBoard,
            "product" to deviceInfoProvider.deviceProduct,
            "designName" to deviceInfoProvider.deviceDesignName,
            "displayName" to deviceInfoProvider.deviceDisplayName,
            "bootloaderVersion" to deviceInfoProvider.deviceBootloaderVersion,
            "cpuAbi" to deviceInfoHelper.getCpuAbiFromSupportedAbis(),
            "macAddress" to userConfiguration.ifDeviceIdCollectionEnabled { deviceInfoProvider.macAddress },
            "rooted" to deviceInfoHelper.isRooted,
            "screen" to deviceInfoProvider.screenInfo.toMap()
        )
    }
}
