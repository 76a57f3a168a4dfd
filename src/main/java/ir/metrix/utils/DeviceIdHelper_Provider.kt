/*
 * Builds one DeviceIdHelper on the first get(), wiring in the shared context, OAID client and
 * advertising-info provider, and returns that same object on every later call.
 */
package ir.metrix.utils

import ir.metrix.di.AdvertisingInfoProvider_Provider
import ir.metrix.di.Context_Provider
import ir.metrix.internal.utils.common.di.Provider
import ir.metrix.utils.oaid.OpenDeviceIdentifierClient_Provider

internal object DeviceIdHelper_Provider : Provider<DeviceIdHelper> {
    private var instance: DeviceIdHelper? = null

    override fun get(): DeviceIdHelper {
        if (instance == null) {
            instance = DeviceIdHelper(
                context = Context_Provider.get(),
                openDeviceIdentifierClient = OpenDeviceIdentifierClient_Provider.get(),
                advertisingInfoProvider = AdvertisingInfoProvider_Provider.get()
            )
        }
        return instance!!
    }
}
