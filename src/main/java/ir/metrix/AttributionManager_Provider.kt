/*
 * Lazily builds a single AttributionManager on the first get() call, pulling each dependency from
 * its own provider, and returns the stored instance on every later call.
 */
package ir.metrix

import ir.metrix.di.ApplicationInfoHelper_Provider
import ir.metrix.di.MetrixStorage_Provider
import ir.metrix.internal.MetrixLifecycle_Provider
import ir.metrix.internal.utils.common.di.Provider
import ir.metrix.messaging.EventCourier_Provider
import ir.metrix.network.NetworkCourier_Provider
import ir.metrix.session.MetrixAppLifecycleListener_Provider

internal object AttributionManager_Provider : Provider<AttributionManager> {
    private lateinit var instance: AttributionManager

    override fun get(): AttributionManager {
        if (!::instance.isInitialized) {
            // The dependency providers are called only during this first construction; later calls
            // return the stored instance without consulting them.
            instance = AttributionManager(
                metrixLifecycle = MetrixLifecycle_Provider.get(),
                networkCourier = NetworkCourier_Provider.get(),
                eventCourier = EventCourier_Provider.get(),
                applicationInfoHelper = ApplicationInfoHelper_Provider.get(),
                appLifecycleListener = MetrixAppLifecycleListener_Provider.get(),
                metrixStorage = MetrixStorage_Provider.get()
            )
        }
        return instance
    }
}
