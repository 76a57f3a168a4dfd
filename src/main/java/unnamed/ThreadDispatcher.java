/*
 * Executor that either posts work to the main thread's looper (kind 1) or runs it on a single
 * background thread (any other kind); the constructor and execute use the same kind test.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadDispatcher implements Executor {
    public final int kind;

    public final Object executor;

    public static volatile ThreadDispatcher sharedInstance;

    public ThreadDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.executor = new com.google.android.gms.internal.tasks.zza(Looper.getMainLooper());
                return;
            default:
                this.executor = Executors.newSingleThreadExecutor(new PoolThreadFactory(2));
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Kinds other than 1 map to case 0, matching the executor service the constructor created.
        switch (this.kind == 1 ? 1 : 0) {
            case 0:
                ((ExecutorService) this.executor).execute(runnable);
                return;
            default:
                ((com.google.android.gms.internal.tasks.zza) this.executor).post(runnable);
                return;
        }
    }
}
