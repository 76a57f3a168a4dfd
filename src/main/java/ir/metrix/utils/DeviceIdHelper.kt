/*
 * Gathers device and advertising identifiers from system settings, an OAID client, an
 * advertising-info provider and an external content provider. The OAID value is held in oaidInfo
 * and replaced by updateOaidInfo only while it is still unavailable. The advertising info is
 * fetched once, on first access. The other getters read fresh values on each call and return null
 * when their condition does not hold.
 */
package ir.metrix.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ir.metrix.internal.utils.common.AdvertisingInfo
import ir.metrix.internal.utils.common.AdvertisingInfoProvider
import ir.metrix.internal.utils.common.toLowerCase
import ir.metrix.utils.oaid.OpenDeviceIdentifierClient

class DeviceIdHelper(
    private val context: Context,
    private val openDeviceIdentifierClient: OpenDeviceIdentifierClient,
    advertisingInfoProvider: AdvertisingInfoProvider,
) {

    /**
     * Starts as a default OaidInfo and can change only through updateOaidInfo.
     */
    var oaidInfo: OaidInfo = OaidInfo()
        private set

    /**
     * Lazy, so getAdvertisingInfo runs once on first read, and that result, even null, is kept for
     * every later read.
     */
    val googleAdvertisingInfo: AdvertisingInfo? by lazy {
        advertisingInfoProvider.getAdvertisingInfo()
    }

    fun updateOaidInfo() {
        // Once a fetch returns info that is available, later calls leave it unchanged and never
        // query the client again.
        if (oaidInfo.notAvailable()) {
            oaidInfo = openDeviceIdentifierClient.getOaidInfo()
        }
    }

    fun getAmazonFireAdvertisingId(): String? =
        if ("Amazon".equals(Build.MANUFACTURER)) {
            Settings.Secure.getString(context.contentResolver, "advertising_id").toLowerCase()
        } else {
            null
        }

    fun getAmazonFireLimitAdTracking(): Int? =
        if ("Amazon".equals(Build.MANUFACTURER)) {
            // 2 is returned when the setting is absent or not an integer, which keeps it distinct
            // from the 0 and 1 that a stored flag would hold.
            Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking", 2)
        } else {
            null
        }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toLowerCase()

    /**
     * Any Throwable during the query or read, such as a missing provider or column, ends in null
     * rather than propagating.
     */
    fun getFacebookAttributionId(): String? {
        return try {
            val cursor = context.contentResolver.query(
                Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"), arrayOf("aid"), null, null, null
            ) ?: return null
            // An empty result gives null; the cursor is closed before returning.
            if (!cursor.moveToFirst()) {
                cursor.close()
                return null
            }
            val attributionId = try {
                val columnIndex: Int = cursor.getColumnIndex("aid")
                cursor.getString(columnIndex)
            } finally {
                // Closes the cursor even if reading the column throws.
                cursor.close()
            }
            attributionId.toLowerCase()
        } catch (ignored: Throwable) {
            null
        }
    }

}
