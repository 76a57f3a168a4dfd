/*
 * Builds a new ScreenState on every get call by asking eight providers for a value each, in a
 * fixed order. Each value is cast to its field's type. prefetchProvider is called between
 * repository and cache, but its result is discarded.
 */
package unnamed;

public final class ScreenStateProvider implements ValueSupplier3 {

    public final Provider3 userProvider;
    public final StatefulProvider settingsProvider;
    public final Provider3 sessionProvider;
    public final Provider3 repositoryProvider;
    public final Provider3 prefetchProvider;
    public final StatefulProvider cacheProvider;
    public final Provider2 clockProvider;
    public final NetworkProvider networkProvider;

    public ScreenStateProvider(Provider3 userProvider,
                               StatefulProvider settingsProvider,
                               Provider3 sessionProvider,
                               Provider3 repositoryProvider,
                               Provider3 prefetchProvider,
                               StatefulProvider cacheProvider,
                               Provider2 clockProvider,
                               NetworkProvider networkProvider) {
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.prefetchProvider = prefetchProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so every call queries all providers again. Whether two
        // ScreenStates share objects depends on the providers.
        ScreenState result = new ScreenState();
        // A provider returning an object of another type makes the cast throw ClassCastException,
        // and the partly filled state is then lost.
        result.user = (ProtoCacheRepository) userProvider.get();
        result.settings = (AppSettings) settingsProvider.get();
        result.session = (SessionToken) sessionProvider.get();
        result.repository = (RepositoryHandle) repositoryProvider.get();
        // Requested for its side effect only; the value is not stored.
        prefetchProvider.get();
        result.cache = (CacheStore) cacheProvider.get(); // cache
        result.clock = (Clock) clockProvider.get();       // clock
        result.network = (NetworkStatus) networkProvider.get(); // network
        return result;
    }
}
