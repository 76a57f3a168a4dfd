/*
 * Builds a MessageStreamManager from fifteen injected providers and resolves every dependency only
 * when get() is called, not when the factory is constructed. Fourteen providers are read through
 * get() and one, configProvider, through its instance field. Each result is cast to the type the
 * manager's constructor expects at that position. Every get() call builds a new manager, so
 * whether managers share dependencies depends on what each provider returns.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.CampaignCacheClient;

import java.util.concurrent.Executor;

/**
 * Going by the casts in get(), clockProvider yields a SessionToken, rendererProvider a
 * ProtoCacheRepository, ioExecutorProvider a RepositoryHandle, metricsProvider AppSettings,
 * imageLoaderProvider a CacheStore and fiamProvider a NetworkStatus.
 */
public final class InAppMessagingDisplayFactory implements ValueSupplier3 {
    public final Provider3 appForegroundProvider;
    public final Provider3 analyticsProvider;
    public final Provider3 campaignCacheClientProvider;
    public final StatefulProvider metricsProvider;
    public final Provider2 schedulerProvider;
    public final Provider3 impressionStoreProvider;
    public final Provider3 clockProvider;
    public final Provider3 rendererProvider;
    public final Provider3 ioExecutorProvider;
    public final StatefulProvider imageLoaderProvider;
    public final InstanceHolder displayCallbacksProvider;
    public final EventsManagerProvider eventsProvider;
    public final NetworkStatusProvider fiamProvider;
    public final InstanceHolder configProvider;
    public final Provider3 blockingExecutorProvider;

    /**
     * Only stores the providers; none is resolved here, so a provider that is not ready yet is
     * first touched in get().
     */
    public InAppMessagingDisplayFactory(Provider3 appForegroundProvider, Provider3 analyticsProvider, Provider3 campaignCacheClientProvider, StatefulProvider metricsProvider, Provider2 schedulerProvider, Provider3 impressionStoreProvider, Provider3 clockProvider, Provider3 rendererProvider, Provider3 ioExecutorProvider, StatefulProvider imageLoaderProvider, InstanceHolder displayCallbacksProvider, EventsManagerProvider eventsProvider, NetworkStatusProvider fiamProvider, InstanceHolder configProvider, Provider3 blockingExecutorProvider) {
        this.appForegroundProvider = appForegroundProvider;
        this.analyticsProvider = analyticsProvider;
        this.campaignCacheClientProvider = campaignCacheClientProvider;
        this.metricsProvider = metricsProvider;
        this.schedulerProvider = schedulerProvider;
        this.impressionStoreProvider = impressionStoreProvider;
        this.clockProvider = clockProvider;
        this.rendererProvider = rendererProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.displayCallbacksProvider = displayCallbacksProvider;
        this.eventsProvider = eventsProvider;
        this.fiamProvider = fiamProvider;
        this.configProvider = configProvider;
        this.blockingExecutorProvider = blockingExecutorProvider;
    }

    @Override
    public final Object get() {
        // Providers are called in field order; one that returns the wrong type fails here with
        // ClassCastException before any manager is built.
        EventStream appForegroundStream = (EventStream) this.appForegroundProvider.get();
        EventStream analyticsStream = (EventStream) this.analyticsProvider.get();
        CampaignCacheClient campaignCacheClient = (CampaignCacheClient) this.campaignCacheClientProvider.get();
        AppSettings appSettings = (AppSettings) this.metricsProvider.get();
        SchedulerBundle schedulers = (SchedulerBundle) this.schedulerProvider.get();
        ImpressionStore impressionStore = (ImpressionStore) this.impressionStoreProvider.get();
        SessionToken sessionToken = (SessionToken) this.clockProvider.get();
        ProtoCacheRepository protoCacheRepository = (ProtoCacheRepository) this.rendererProvider.get();
        RepositoryHandle repositoryHandle = (RepositoryHandle) this.ioExecutorProvider.get();
        CacheStore cacheStore = (CacheStore) this.imageLoaderProvider.get();
        DisplayCallbacks displayCallbacks = (DisplayCallbacks) this.displayCallbacksProvider.get();
        EventsManager eventsManager = (EventsManager) this.eventsProvider.get();
        NetworkStatus networkStatus = (NetworkStatus) this.fiamProvider.get();
        // Reads the holder's instance field directly instead of calling a getter, so it uses
        // whatever the holder stores at that moment.
        AppConfig appConfig = (AppConfig) this.configProvider.instance;
        // Arguments must follow MessageStreamManager's parameter order; the blocking executor is
        // fetched last, inline.
        return new MessageStreamManager(appForegroundStream, analyticsStream, campaignCacheClient, appSettings, schedulers, impressionStore, sessionToken, protoCacheRepository, repositoryHandle, cacheStore, displayCallbacks, eventsManager, networkStatus, appConfig, (Executor) this.blockingExecutorProvider.get());
    }
}
