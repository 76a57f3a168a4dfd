package ir.dorravo.messaging

import ir.dorravo.di.Context_Provider
import ir.dorravo.di.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixConfig_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object EventStore_Provider : Provider<EventStore> {
    private lateinit var instance: EventStore
    override fun get(): EventStore {
        // Built on the first call and reused afterwards. Building it starts the persist
        // subscriptions.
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
