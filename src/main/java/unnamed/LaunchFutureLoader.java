/*
 * Each load call starts a BookingSuspendTask bound to this loader in a new coroutine scope built
 * on DispatcherProvider.dispatcher. The resulting coroutine handle is adapted into a
 * ListenableFuture of LoadResult for callers.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class LaunchFutureLoader extends BaseLoader {
    public final DataSource3 dataSource;

    public LaunchFutureLoader(DataSource3 dataSource3) {
        this.dataSource = dataSource3;
    }

    public ListenableFuture<LoadResult> load() {
        return BaseStateHolder.asListenableFuture(kotlinx.coroutines.a_2.e(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DispatcherProvider.dispatcher), null, 3, new BookingSuspendTask(1, this, null)));
    }
}
