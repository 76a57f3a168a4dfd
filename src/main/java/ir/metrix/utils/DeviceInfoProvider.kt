/*
 * Reports hardware, build and screen properties for the device. Most getters read Build or Locale
 * values directly and lower-case them. IMEI and MAC lookups first check a permission through
 * PermissionChecker and turn any thrown error into null. getScreenInfo combines screen size,
 * density and orientation from DeviceInfoHelper with layout size and format decoded from the
 * resource configuration.
 */
package ir.metrix.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import ir.metrix.internal.utils.common.DeviceInfoHelper
import ir.metrix.internal.utils.common.toLowerCase
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

class DeviceInfoProvider(
    private val context: Context,
    private val deviceInfoHelper: DeviceInfoHelper,
) {

    /**
     * Resolved on first use from the application context; the safe cast leaves it null if the
     * service is not a TelephonyManager.
     */
    private val telephonyManager: TelephonyManager? by lazy {
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    private val wifiManager: WifiManager? by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    private fun getScreenFormat(): String? {
        // Masks out only the long-screen bits; an undefined value falls to null.
        return when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) {
            Configuration.SCREENLAYOUT_LONG_NO -> "normal"
            Configuration.SCREENLAYOUT_LONG_YES -> "long"
            else -> null
        }
    }

    /**
     * Maps the size bits to 1 for small up to 4 for xlarge; an undefined size gives null.
     */
    private fun getScreenLayoutSize(): Int? {
        return when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> 1
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
            Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> 4
            else -> null
        }
    }

    fun getDeviceBoard(): String? = Build.BOARD.toLowerCase()

    fun getDeviceBootloaderVersion(): String? = Build.BOOTLOADER.toLowerCase()

    fun getDeviceDesignName(): String? = Build.DEVICE.toLowerCase()

    fun getDeviceDisplayName(): String? = Build.DISPLAY.toLowerCase()

    fun getDeviceLanguage(): String? = Locale.getDefault().displayLanguage.toLowerCase()

    fun getDeviceProduct(): String? = Build.PRODUCT.toLowerCase()

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(): String? {
        // Without the permission no telephony call is made; with it, a missing manager or any
        // thrown error gives null.
        return if (PermissionChecker.hasPermission(context, PermissionChecker.READ_PHONE_STATE)) {
            try {
                telephonyManager?.imei
            } catch (ignored: Throwable) {
                null
            }
        } else {
            null
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getMacAddress(): String? {
        return if (PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_WIFI_STATE)) {
            try {
                // Uses the interface named wlan0, matched without regard to case. Each byte is
                // printed as two upper-case hex digits plus a colon, so bytes 0x02, 0xAB become
                // "02:AB:". No matching interface, no address or an empty address returns null.
                val mac = Collections.list(NetworkInterface.getNetworkInterfaces())
                    .find { it.name.equals("wlan0", ignoreCase = true) }
                    ?.hardwareAddress
                    ?.joinToString(separator = "", transform = { String.format("%02X:", it) })
                    ?.takeIf { it.isNotEmpty() }
                    ?: return null
                // Drop the trailing separator
                return mac.substring(0, mac.length - 1)
            } catch (ignored: Throwable) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Screen width and height come from the x and y of a single getScreenSize call.
     */
    fun getScreenInfo(): ScreenInfo =
        deviceInfoHelper.getScreenSize().let { screenSize ->
            ScreenInfo(
                screenLayoutSize = getScreenLayoutSize(),
                screenWidth = screenSize.x,
                screenHeight = screenSize.y,
                screenDpi = deviceInfoHelper.getScreenDensity(),
                screenOrientation = deviceInfoHelper.getScreenOrientation(),
                screenLayoutFormat = getScreenFormat()
            )
        }

}
