/*
 * Lazily builds one UserInfoHolder from the lifecycle, legacy-support and storage providers, then
 * caches it so that every later get call returns that same object.
 */
package ir.metrix

import ir.metrix.di.MetrixStorage_Provider
import ir.metrix.internal.LegacySupportPatch_Provider
import ir.metrix.internal.MetrixLifecycle_Provider
import ir.metrix.internal.utils.common.di.Provider

object UserInfoHolder_Provider : Provider<UserInfoHolder> {
    private var instance: UserInfoHolder? = null

    override fun get(): UserInfoHolder =
        instance ?: UserInfoHolder(
            MetrixLifecycle_Provider.get(),
            LegacySupportPatch_Provider.get(),
            MetrixStorage_Provider.get()
        ).also { instance = it }
}
