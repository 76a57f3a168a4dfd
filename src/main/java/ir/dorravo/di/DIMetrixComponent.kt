package ir.dorravo.di

import android.content.Context
import ir.dorravo.ActivityLifecycle
import ir.dorravo.ActivityLifecycle_Provider
import ir.dorravo.AppManifest
import ir.dorravo.AppManifest_Provider
import ir.dorravo.AttributionManager
import ir.dorravo.AttributionManager_Provider
import ir.dorravo.Authentication
import ir.dorravo.Authentication_Provider
import ir.dorravo.DeeplinkLauncher
import ir.dorravo.DeeplinkLauncher_Provider
import ir.dorravo.UserConfiguration
import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.UserInfoHolder
import ir.dorravo.UserInfoHolder_Provider
import ir.dorravo.internal.LegacySupportPatch
import ir.dorravo.internal.LegacySupportPatch_Provider
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.ManifestReader
import ir.dorravo.lifecycle.AppLifecycleNotifier
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.messaging.EventCourier
import ir.dorravo.messaging.EventCourier_Provider
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.messaging.EventsPosterTask_FieldsInjector
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.di.ReferrerComponent
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.session.SessionEndDetectorTask
import ir.dorravo.session.SessionEndDetectorTask_FieldsInjector
import ir.dorravo.session.SessionIdProvider
import ir.dorravo.session.SessionIdProvider_Provider
import ir.dorravo.session.SessionProvider
import ir.dorravo.session.SessionProvider_Provider
import ir.dorravo.utils.DeviceIdHelper
import ir.dorravo.utils.DeviceIdHelper_Provider
import ir.dorravo.utils.DeviceInfoProvider
import ir.dorravo.utils.DeviceInfoProvider_Provider
import ir.dorravo.utils.GeoUtils
import ir.dorravo.utils.GeoUtils_Provider
import ir.dorravo.utils.NetworkInfoHelper
import ir.dorravo.utils.NetworkInfoHelper_Provider
import ir.dorravo.utils.SimInfoHelper
import ir.dorravo.utils.SimInfoHelper_Provider

/**
 * Holds no state of its own. Every accessor delegates to a provider object, so all instances built
 * by the Builder hand out the same shared objects.
 */
class DIMetrixComponent private constructor() : MetrixComponent {

    /**
     * Fills the task's fields in place through its field injector; nothing is constructed or
     * returned here.
     */
    override fun inject(sessionEndDetectorTask: SessionEndDetectorTask) {
        SessionEndDetectorTask_FieldsInjector.injectFields(sessionEndDetectorTask)
    }

    override fun inject(eventsPosterTask: EventsPosterTask) {
        EventsPosterTask_FieldsInjector.injectFields(eventsPosterTask)
    }

    /**
     * Each accessor returns whatever its provider's get() yields, so whether repeated calls share
     * one object depends on that provider.
     */
    override fun activityLifecycle(): ActivityLifecycle {
        return ActivityLifecycle_Provider.get()
    }

    override fun advertisingInfoProvider(): AdvertisingInfoProvider {
        return AdvertisingInfoProvider_Provider.get()
    }

    override fun appManifest(): AppManifest {
        return AppManifest_Provider.get()
    }

    override fun appState(): AppState {
        return AppState_Provider.get()
    }

    override fun applicationInfoHelper(): ApplicationInfoHelper {
        return ApplicationInfoHelper_Provider.get()
    }

    override fun attributionManager(): AttributionManager {
        return AttributionManager_Provider.get()
    }

    override fun authenticationHelper(): Authentication {
        return Authentication_Provider.get()
    }

    override fun context(): Context {
        return Context_Provider.get()
    }

    override fun deeplinkLauncher(): DeeplinkLauncher {
        return DeeplinkLauncher_Provider.get()
    }

    override fun deviceIdHelper(): DeviceIdHelper {
        return DeviceIdHelper_Provider.get()
    }

    override fun deviceInfoHelper(): DeviceInfoHelper {
        return DeviceInfoHelper_Provider.get()
    }

    override fun deviceInfoProvider(): DeviceInfoProvider {
        return DeviceInfoProvider_Provider.get()
    }

    override fun eventCourier(): EventCourier {
        return EventCourier_Provider.get()
    }

    override fun geoUtils(): GeoUtils {
        return GeoUtils_Provider.get()
    }

    override fun globalLifecycle(): MetrixGlobalLifecycle {
        return MetrixGlobalLifecycle_Provider.get()
    }

    override fun legacySupport(): LegacySupportPatch {
        return LegacySupportPatch_Provider.get()
    }

    override fun lifecycle(): Lifecycle {
        return Lifecycle_Provider.get()
    }

    override fun lifecycleNotifier(): AppLifecycleNotifier {
        return AppLifecycleNotifier_Provider.get()
    }

    override fun manifestReader(): ManifestReader {
        return ManifestReader_Provider.get()
    }

    override fun metrixMoshi(): MetrixMoshi {
        return MetrixMoshi_Provider.get()
    }

    override fun metrixStorage(): MetrixStorage {
        return MetrixStorage_Provider.get()
    }

    override fun networkInfoHelper(): NetworkInfoHelper {
        return NetworkInfoHelper_Provider.get()
    }

    override fun referrer(): Referrer {
        return Referrer_Provider.get()
    }

    override fun referrerLifecycle(): ReferrerLifecycle {
        return ReferrerLifecycle_Provider.get()
    }

    override fun serverConfig(): ServerConfig {
        return ServerConfig_Provider.get()
    }

    override fun sessionIdProvider(): SessionIdProvider {
        return SessionIdProvider_Provider.get()
    }

    override fun sessionProvider(): SessionProvider {
        return SessionProvider_Provider.get()
    }

    override fun simInfoHelper(): SimInfoHelper {
        return SimInfoHelper_Provider.get()
    }

    override fun userConfiguration(): UserConfiguration {
        return UserConfiguration_Provider.get()
    }

    override fun userIdHolder(): UserInfoHolder {
        return UserInfoHolder_Provider.get()
    }

    /**
     * The setters write straight into the global MetrixComponentDependencies, not into this
     * Builder. A value set here is therefore seen by every component, including ones already
     * built.
     */
    class Builder {
        /**
         * Does not check that the three dependencies were set. A missing one surfaces later as an
         * UninitializedPropertyAccessException when it is first read.
         */
        fun build(): MetrixComponent {
            return DIMetrixComponent()
        }

        /**
         * Calling this again replaces the stored component globally, for every caller.
         */
        fun lifecycleComponent(lifecycleComponent: LifecycleComponent): Builder {
            MetrixComponentDependencies.lifecycleComponent = lifecycleComponent
            return this
        }

        fun metrixInternalComponent(metrixInternalComponent: MetrixInternalComponent): Builder {
            MetrixComponentDependencies.metrixInternalComponent = metrixInternalComponent
            return this
        }

        fun referrerComponent(referrerComponent: ReferrerComponent): Builder {
            MetrixComponentDependencies.referrerComponent = referrerComponent
            return this
        }
    }

    /**
     * This is the only way to get an instance, since the constructor is private.
     */
    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
