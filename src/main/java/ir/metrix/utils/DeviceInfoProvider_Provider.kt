package ir.metrix.utils

import ir.metrix.di.Context_Provider
import ir.metrix.di.DeviceInfoHelper_Provider
import ir.metrix.internal.utils.common.di.Provider

/**
 * Builds one DeviceInfoProvider from the shared context and DeviceInfoHelper on the first get(),
 * then returns that same object on every later call.
 */
internal object DeviceInfoProvider_Provider : Provider<DeviceInfoProvider> {
    private var instance: DeviceInfoProvider? = null

    override fun get(): DeviceInfoProvider {
        if (instance == null) {
            instance = DeviceInfoProvider(Context_Provider.get(), DeviceInfoHelper_Provider.get())
        }
        return instance!!
    }
}
