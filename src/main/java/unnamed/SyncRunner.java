/*
 * Runs sync work for a session as observable chains. Each public entry point first checks network
 * availability; when offline it returns a new PendingTask2 at once without building a chain.
 * Online, it composes a cache update (preceded by a repository load for the ON_FOREGROUND trigger)
 * with the requested step and subscribes on the session scheduler, and subscribeAndGetResult turns
 * the chain into a PendingTask2 for the caller.
 */
package unnamed;

public final class SyncRunner implements ClickCallback {

    public final SessionToken session;
    public final NetworkStatus networkStatus;
    public final FirebaseMessageBase message;
    public final RepositoryHandle repositoryHandle;
    public final AppSettings settings;
    public final CacheStore cacheStore;
    public final Clock clock;
    public final String trigger;
    public final ProtoCacheRepository cacheRepository;
    /**
     * Starts false; while true, syncIfPending does nothing even when online, and syncFor skips its
     * extra sync.
     */
    public boolean pending;

    public SyncRunner(ProtoCacheRepository cacheRepository, AppSettings settings, SessionToken session, RepositoryHandle repositoryHandle, CacheStore cacheStore, Clock clock, NetworkStatus networkStatus, FirebaseMessageBase message, String trigger) {
        this.cacheRepository = cacheRepository;
        this.settings = settings;
        this.session = session;
        this.repositoryHandle = repositoryHandle;
        this.cacheStore = cacheStore;
        this.clock = clock;
        this.networkStatus = networkStatus;
        this.message = message;
        this.trigger = trigger;
        this.pending = false;
    }

    /**
     * The same emitter goes to the success, empty and error handlers, so all three end paths feed
     * the one task returned. The subscription's Disposable is not kept.
     */
    public static PendingTask2 subscribeAndGetResult(BaseObservable completable, WorkScheduler computationScheduler) {
        TaskCompletionHandler emitter = new TaskCompletionHandler();
        completable.doOnSuccess(new SuccessHandler(emitter))
                .switchIfEmpty(BaseObservable.fromCallable(new CallableAdapter(emitter, 2)))
                .onErrorResumeNext(new SuccessHandler(emitter))
                .subscribeOn(computationScheduler)
                .subscribe();
        return emitter.task;
    }

    public final PendingTask2 runAction(SyncAction action) {

        if (!this.networkStatus.isAvailable()) {
            this.ensureSynced();
            return new PendingTask2();
        }

        var actionCompletable = AbstractFlowable.fromAction(new ActionRunnable(1, this, action));
        var syncAfter = AbstractFlowable.fromAction(new SyncStep(this, 2));

        // The cache sync completes before the action runs, and the trailing sync step runs only
        // after the action completes without error.
        return subscribeAndGetResult(buildSyncCompletable().andThen(actionCompletable).andThen(syncAfter).toMaybe(), session.scheduler);
    }

    public final PendingTask2 syncIfPending() {

        if (!this.networkStatus.isAvailable() || this.pending) {
            this.ensureSynced();
            return new PendingTask2();
        }

        var pendingSourceAction = AbstractFlowable.fromAction(new SyncStep(this, 0));

        var syncAfter = AbstractFlowable.fromAction(new SyncStep(this, 2));

        // Same shape as runAction, but the middle step is the pending-source step instead of a
        // caller's action.
        return subscribeAndGetResult(buildSyncCompletable().andThen(pendingSourceAction).andThen(syncAfter).toMaybe(), session.scheduler);
    }


    public final void ensureSynced() {
        if (this.message.state.handled) {
            return;
        }
        if (this.networkStatus.isAvailable()) {
            return;
        }
    }

    public final AbstractFlowable buildSyncCompletable() {

        long timestamp;
        String sessionId = (String) this.message.state.sessionId;
        MessageBuilder builder = CacheEntry.newBuilder();
        ((SystemClockSettings) this.settings).getClass();
        // settings must be a SystemClockSettings or the cast above throws ClassCastException. The
        // timestamp is taken when the chain is built, not when it is subscribed, so a delayed
        // subscription still records the earlier time.
        timestamp = System.currentTimeMillis();
        builder.copyOnWrite();
        CacheEntry.setTimestamp((CacheEntry) builder.instance, timestamp);
        builder.copyOnWrite();
        CacheEntry.setMessageId((CacheEntry) builder.instance, sessionId);
        CacheEntry cacheEntry = (CacheEntry) builder.build();
        ProtoCacheRepository cache = this.cacheRepository;
        AbstractFlowable cacheFlow = cache.loadCached()
                .defaultIfEmpty(ProtoCacheRepository.cacheKey)
                .flatMapCompletable(new MultiDispatch(9, cache, cacheEntry))
                .doOnError(new CompatHelper2(2))
                .doOnComplete(new NoOpRunnable());

        String trigger = this.trigger;
        // Any trigger other than ON_FOREGROUND syncs the cache only.
        if (!trigger.equals("ON_FOREGROUND")) {
            return cacheFlow;
        }
        // A failed repository load is swallowed by onErrorComplete, so the cache flow still runs
        // after it; errors from the cache flow itself are not swallowed.
        RepositoryHandle repositoryHandle = this.repositoryHandle;
        AbstractFlowable repoFlow = repositoryHandle.load()
                .defaultIfEmpty(RepositoryHandle.defaultValue)
                .flatMapCompletable(new SyncMapper(repositoryHandle, cacheStore, 0))
                .doOnError(new CompatHelper2(2))
                .doOnComplete(new NoOpRunnable())
                .onErrorComplete().andThen(cacheFlow);

        return repoFlow;
    }

    public final PendingTask2 syncFor(SyncRequest request) {
        if (!this.networkStatus.isAvailable()) {
            this.ensureSynced();
            return new PendingTask2();
        }
        AbstractFlowable action = AbstractFlowable.fromAction(new ActionRunnable(2, this, request));

        // The pending sync starts as its own subscription; the action below is not chained after
        // it, so nothing here orders the two.
        if (!this.pending) {
            this.syncIfPending();
        }
        return subscribeAndGetResult(action.toMaybe(), this.session.scheduler);
    }

}
