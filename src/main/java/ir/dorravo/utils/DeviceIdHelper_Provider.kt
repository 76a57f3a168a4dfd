package ir.dorravo.utils

import ir.dorravo.di.AdvertisingInfoProvider_Provider
import ir.dorravo.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.utils.oaid.OpenDeviceIdentifierClient_Provider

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
