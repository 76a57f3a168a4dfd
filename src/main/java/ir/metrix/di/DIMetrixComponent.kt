/*
 * Exposes the dependency graph behind the MetrixComponent interface by forwarding each request to
 * a singleton provider object, and fills the fields of two background tasks through their field
 * injectors. Setup goes through the companion's builder. Its setters store the lifecycle, internal
 * and referrer sub-components in the shared MetrixComponentDependencies object, and build then
 * returns a new stateless component. Because all state lives in those shared objects, every
 * component instance sees the same dependencies. The setters need to run before any code reads
 * those sub-components.
 */
package ir.metrix.di

import android.content.Context
import ir.metrix.ActivityLifecycle
import ir.metrix.ActivityLifecycle_Provider
import ir.metrix.AppManifest
import ir.metrix.AppManifest_Provider
import ir.metrix.AttributionManager
import ir.metrix.AttributionManager_Provider
import ir.metrix.Authentication
import ir.metrix.Authentication_Provider
import ir.metrix.DeeplinkLauncher
import ir.metrix.DeeplinkLauncher_Provider
import ir.metrix.UserConfiguration
import ir.metrix.UserConfiguration_Provider
import ir.metrix.UserInfoHolder
import ir.metrix.UserInfoHolder_Provider
import ir.metrix.internal.LegacySupportPatch
import ir.metrix.internal.LegacySupportPatch_Provider
import ir.metrix.internal.MetrixGlobalLifecycle
import ir.metrix.internal.MetrixMoshi
import ir.metrix.internal.MetrixStorage
import ir.metrix.internal.ServerConfig
import ir.metrix.internal.di.MetrixInternalComponent
import ir.metrix.internal.utils.common.AdvertisingInfoProvider
import ir.metrix.internal.utils.common.ApplicationInfoHelper
import ir.metrix.internal.utils.common.DeviceInfoHelper
import ir.metrix.internal.utils.common.ManifestReader
import ir.metrix.lifecycle.AppLifecycleNotifier
import ir.metrix.lifecycle.AppState
import ir.metrix.lifecycle.Lifecycle
import ir.metrix.lifecycle.di.LifecycleComponent
import ir.metrix.messaging.EventCourier
import ir.metrix.messaging.EventCourier_Provider
import ir.metrix.messaging.EventsPosterTask
import ir.metrix.messaging.EventsPosterTask_FieldsInjector
import ir.metrix.referrer.Referrer
import ir.metrix.referrer.di.ReferrerComponent
import ir.metrix.referrer.internal.ReferrerLifecycle
import ir.metrix.session.SessionEndDetectorTask
import ir.metrix.session.SessionEndDetectorTask_FieldsInjector
import ir.metrix.session.SessionIdProvider
import ir.metrix.session.SessionIdProvider_Provider
import ir.metrix.session.SessionProvider
import ir.metrix.session.SessionProvider_Provider
import ir.metrix.utils.DeviceIdHelper
import ir.metrix.utils.DeviceIdHelper_Provider
import ir.metrix.utils.DeviceInfoProvider
import ir.metrix.utils.DeviceInfoProvider_Provider
import ir.metrix.utils.GeoUtils
import ir.metrix.utils.GeoUtils_Provider
import ir.metrix.utils.NetworkInfoHelper
import ir.metrix.utils.NetworkInfoHelper_Provider
import ir.metrix.utils.SimInfoHelper
import ir.metrix.utils.SimInfoHelper_Provider

/**
 * Has no fields, and its private constructor means instances come only from Builder.build. Any two
 * instances answer identically, because every method delegates to objects outside the class.
 */
class DIMetrixComponent private constructor() : MetrixComponent {

    /**
     * The task is created elsewhere and only has its fields filled here, so the caller keeps the
     * task instance and passes it in before the task relies on those fields.
     */
    override fun inject(sessionEndDetectorTask: SessionEndDetectorTask) {
        SessionEndDetectorTask_FieldsInjector.injectFields(sessionEndDetectorTask)
    }

    /**
     * Same pattern as the session-end task: the injector writes into the given task and nothing is
     * returned or kept by this component.
     */
    override fun inject(eventsPosterTask: EventsPosterTask) {
        EventsPosterTask_FieldsInjector.injectFields(eventsPosterTask)
    }

    /**
     * Each accessor from here down returns whatever the matching provider's get returns. This
     * class adds no caching of its own, so instance sharing depends entirely on each provider.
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

    /**
     * Returns the UserInfoHolder built on the provider's first call and reused afterwards, so
     * repeated calls share one holder.
     */
    override fun userIdHolder(): UserInfoHolder {
        return UserInfoHolder_Provider.get()
    }

    /**
     * Holds no state. Each setter writes straight into the process-wide
     * MetrixComponentDependencies and returns this for chaining, so the values outlive the builder
     * and are shared by every component instance.
     */
    class Builder {
        /**
         * Succeeds even if no setter was called. In that case a later read of an unassigned
         * lateinit sub-component throws UninitializedPropertyAccessException.
         */
        fun build(): MetrixComponent {
            return DIMetrixComponent()
        }

        fun lifecycleComponent(lifecycleComponent: LifecycleComponent): Builder {
            // A second call, from this builder or another one, replaces the earlier value for the
            // whole process.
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

    companion object {
        /**
         * Returns a fresh Builder on each call. Since builders keep nothing, the usual sequence is
         * builder(), then the three setters, then build().
         */
        fun builder(): Builder {
            return Builder()
        }
    }
}
