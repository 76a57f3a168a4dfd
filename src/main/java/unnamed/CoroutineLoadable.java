package unnamed;

import kotlin.jvm.functions.Function1;

public interface CoroutineLoadable {
    default void launchRequest(LifecycleOwnerHolder owner, Function1 function1) {
        // reading the registry makes sure the dispatchers are initialized
        SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        kotlinx.coroutines.BuildersKt.launch(owner, DefaultDispatcherHolder.dispatcher.plus(getCoroutine()), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadingCoroutine(this, function1, null, 2));
    }

    CoroutineErrorHandler getCoroutine();

    void onStartLoading();

    void onStopLoading();
}
