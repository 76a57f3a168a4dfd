/*
 * Reads the device's Android ID for the bank-SMS feature. It returns the ID only when it is
 * well-formed, and returns null in every other case.
 */
package net.galrevo.booking.feature.bank_sms.data.local

import android.content.Context
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.text.Regex

class DeviceIdProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Any exception thrown while reading the setting becomes null. A value that is not exactly 16
     * hexadecimal characters is also dropped as null.
     */
    fun getDeviceId(): String? {
        return runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()?.takeIf { DEVICE_ID_PATTERN.matches(it) }
    }

    private companion object {
        val DEVICE_ID_PATTERN = Regex("^[0-9a-fA-F]{16}$")
    }
}
