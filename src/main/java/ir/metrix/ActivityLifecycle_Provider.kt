/*
 * Lazily builds one shared ActivityLifecycle on the first get() call, wiring in the
 * AttributionManager from its provider, and returns that same instance afterwards.
 */
package ir.metrix

import ir.metrix.internal.utils.common.di.Provider

internal object ActivityLifecycle_Provider : Provider<ActivityLifecycle> {
    private lateinit var instance: ActivityLifecycle

    override fun get(): ActivityLifecycle {
        if (!::instance.isInitialized) {
            instance = ActivityLifecycle(
                attributionManager = AttributionManager_Provider.get()
            )
        }
        return instance
    }
}
