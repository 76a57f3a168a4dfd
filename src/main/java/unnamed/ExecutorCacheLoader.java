/*
 * Guava CacheLoader wrapper. load and loadAll go straight to the wrapped loader, but reload runs
 * on the given executor and returns a future that completes when that task finishes.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ExecutorCacheLoader extends CacheLoader {
    public final CacheLoader loader;
    public final Executor executor;

    public ExecutorCacheLoader(CacheLoader cacheLoader, Executor executor) {
        super();
        this.loader = cacheLoader;
        this.executor = executor;
    }

    @Override
    public final Object load(Object obj) throws Exception {
        return this.loader.load(obj);
    }

    @Override
    public final Map loadAll(Iterable iterable) throws Exception {
        return this.loader.loadAll(iterable);
    }

    @Override
    public final ListenableFuture reload(Object obj, Object obj2) {
        // The future task wraps a reload task built from the wrapped loader, the key and the old
        // value. The task is returned right after it is handed to the executor, so the caller does
        // not wait for the reload.
        ListenableFutureTask create = ListenableFutureTask.create(new ReloadTask(this.loader, obj, obj2, 0));
        this.executor.execute(create);
        return create;
    }
}
