/*
 * Acts as a consumer, a mapper and a predicate, with kind selecting the consumer and mapper
 * behaviour, all working on a shared PayloadManager. As a consumer, kind 0 gathers a batch's
 * payload ids into a cache update, and every other kind saves the batch to the payload store. As a
 * mapper, kind 1 turns a trigger name into a flowable that loads or fetches payloads and passes
 * them to a sync step. Every other kind checks a single payload against the cache. The predicate
 * ignores kind and filters payloads by their time window or by a feature flag.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class PayloadDispatcher implements Consumer3, Mapper, ErrorPredicate {
    public final int kind;
    public final PayloadManager manager;

    public PayloadDispatcher(PayloadManager payloadManager, int i) {
        this.kind = i;
        this.manager = payloadManager;
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        PayloadManager payloadManager = this.manager;
        PayloadBatch payloadBatch = (PayloadBatch) obj;
        switch (i) {
            case 0:
                ProtoCacheRepository protoCacheRepository = payloadManager.cache;
                protoCacheRepository.getClass();
                HashSet hashSet = new HashSet();
                for (Payload payload : (Iterable<Payload>) payloadBatch.getPayloads()) {
                    // Vanilla payloads contribute their vanilla id and every other type
                    // contributes its experimental id. The set drops duplicates.
                    hashSet.add(payload.getType().equals(PayloadType.VANILLA_PAYLOAD) ? payload.getVanillaDetails().getId() : payload.getExperimentalDetails().getId());
                }
                hashSet.toString();
                // An empty cache is replaced by the repository's cacheKey default before the id
                // set is applied. The completable is subscribed without callbacks of its own.
                protoCacheRepository.loadCached().defaultIfEmpty(ProtoCacheRepository.cacheKey).flatMapCompletable(new MultiDispatch(10, protoCacheRepository, hashSet)).subscribe();
                return;
            default:
                // Errors go to a doOnError handler and then to an onErrorResumeNext handler. The
                // subscription itself registers no callbacks.
                payloadManager.payloadStore.put(payloadBatch).doOnComplete(new NoOpRunnable()).doOnError(new CoroutineIntrinsics(21)).onErrorResumeNext(new CoroutineIntrinsics(22)).subscribe();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                String str = (String) obj;
                PayloadManager payloadManager = this.manager;
                // Stored payloads are read first, and a read error becomes an empty result instead
                // of a failure.
                BaseObservable onErrorResumeNext = payloadManager.payloadStore.get().doOnSuccess(new CoroutineIntrinsics(25)).doOnError(new CoroutineIntrinsics(26)).onErrorResumeNext(BaseObservable.empty());
                // Kind 3 is used below in doOnSuccess, so through accept's default branch it saves
                // a freshly loaded batch. Kind 4 is handed to the sync step.
                PayloadDispatcher payloadDispatcher = new PayloadDispatcher(payloadManager, 3);
                PayloadDispatcher payloadDispatcher2 = new PayloadDispatcher(payloadManager, 4);
                TriggerDispatch triggerDispatch = new TriggerDispatch(payloadManager, str, 1);
                CoroutineIntrinsics coroutineIntrinsics = new CoroutineIntrinsics(27);
                PayloadSyncFunction payloadSyncFunction = new PayloadSyncFunction(payloadManager, str, payloadDispatcher2, triggerDispatch, coroutineIntrinsics);
                // A cache read falls back to an empty snapshot both when nothing is cached and on
                // error.
                BaseObservable onErrorResumeNext2 = payloadManager.cache.loadCached().doOnError(new CoroutineIntrinsics(28)).defaultIfEmpty(PayloadSnapshot.empty()).onErrorResumeNext(BaseObservable.just(PayloadSnapshot.empty()));
                PayloadSnapshotProvider payloadSnapshotProvider = (PayloadSnapshotProvider) payloadManager.providers;
                PendingTask2 pendingTask2 = payloadSnapshotProvider.getIoTask();
                Executor executor = payloadManager.executor;
                BaseObservable create = BaseObservable.create(new MultiDispatch(12, pendingTask2, executor));
                PendingTask2 pendingTask22 = payloadSnapshotProvider.getComputeTask();
                BaseObservable create2 = BaseObservable.create(new MultiDispatch(12, pendingTask22, executor));
                CoroutineIntrinsics coroutineIntrinsics2 = new CoroutineIntrinsics(15);
                SchedulerHelper schedulerHelper = payloadManager.schedulers;
                // The IO task and the compute task both run on the manager's executor. Their
                // results are zipped and observed on the main scheduler.
                BaseObservable observeOn = BaseObservable.zip(create, create2, coroutineIntrinsics2).observeOn(schedulerHelper.mainScheduler);
                MultiDispatch mapDispatch = new MultiDispatch(11, payloadManager, observeOn);
                FeatureFlags featureFlags = payloadManager.flags;
                // The fresh path, which skips stored payloads, is taken when foregroundAware is
                // set and the trigger is ON_FOREGROUND, or when foregroundAware is off and enabled
                // is on. Otherwise stored payloads are used when present, with the cache-and-fetch
                // chain as a fallback whose result is saved. For example, foregroundAware with any
                // other trigger takes the stored-first path.
                if (!(featureFlags.foregroundAware ? str.equals("ON_FOREGROUND") : featureFlags.enabled)) {
                    return onErrorResumeNext.switchIfEmpty(onErrorResumeNext2.flatMap(mapDispatch).doOnSuccess(payloadDispatcher)).flatMap(payloadSyncFunction).toFlowable();
                }
                return onErrorResumeNext2.flatMap(mapDispatch).flatMap(payloadSyncFunction).toFlowable();
            default:
                Payload payload = (Payload) obj;
                PayloadManager payloadManager2 = this.manager;
                payloadManager2.getClass();
                // A payload that is already ready passes straight through. Otherwise the chain
                // checks whether the cached ids contain this payload's id, treats a lookup error
                // as false, and filters before mapping back to the payload.
                if (payload.isReady()) {
                    return BaseObservable.just(payload);
                }
                ProtoCacheRepository protoCacheRepository = payloadManager2.cache;
                protoCacheRepository.getClass();
                String id = payload.getType().equals(PayloadType.VANILLA_PAYLOAD) ? payload.getVanillaDetails().getId() : payload.getExperimentalDetails().getId();
                return protoCacheRepository.loadCached().map(new CoroutineIntrinsics(11)).flatMapObservable(new CoroutineIntrinsics(12)).map(new CoroutineIntrinsics(13)).contains(id).doOnError(new CoroutineIntrinsics(23)).onErrorResumeNext(Observable2.just(Boolean.FALSE)).doOnSuccess(new PayloadFunction(payload)).filter(new CoroutineIntrinsics(24)).map(new PayloadFunction(payload));
        }
    }

    @Override
    public boolean test(Object obj) {
        boolean equals;
        long startTime;
        long endTime;
        Payload payload = (Payload) obj;
        PayloadManager payloadManager = this.manager;
        // When flags.enabled is set, every payload passes. Otherwise only vanilla and experimental
        // payloads can pass, and only when the current time lies strictly between their start and
        // end times. These times are compared with System.currentTimeMillis.
        if (!payloadManager.flags.enabled) {
            AppSettings appSettings = payloadManager.settings;
            if (payload.getType().equals(PayloadType.VANILLA_PAYLOAD)) {
                startTime = payload.getVanillaDetails().getStartTime();
                endTime = payload.getVanillaDetails().getEndTime();
            } else {
                if (!payload.getType().equals(PayloadType.EXPERIMENTAL_PAYLOAD)) {
                    equals = false;
                    return equals;
                }
                startTime = payload.getExperimentalDetails().getStartTime();
                endTime = payload.getExperimentalDetails().getEndTime();
            }
            AndroidConfig androidConfig = (AndroidConfig) appSettings;
            androidConfig.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            equals = currentTimeMillis > startTime && currentTimeMillis < endTime;
        } else {
            equals = true;
        }
        return equals;
    }
}
