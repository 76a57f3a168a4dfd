/*
 * Lazily builds one shared EventStore on the first get call from the config, Moshi and context
 * providers, then returns that same instance; building it also starts the store's debounced write
 * pipeline.
 */
package ir.metrix.messaging

import ir.metrix.di.Context_Provider
import ir.metrix.di.MetrixMoshi_Provider
import ir.metrix.internal.MetrixConfig_Provider
import ir.metrix.internal.utils.common.di.Provider

internal object EventStore_Provider : Provider<EventStore> {
    private lateinit var instance: EventStore
    override fun get(): EventStore {
        if (!EventStore_Provider::instance.isInitialized) {
            instance = EventStore(
                MetrixConfig_Provider.get(),
                MetrixMoshi_Provider.get(),
                Context_Provider.get(),
            )
        }
        return instance
    }
}
