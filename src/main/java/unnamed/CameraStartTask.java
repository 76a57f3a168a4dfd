/*
 * Runnable that stores the arguments for one of two static CameraX calls and makes that call when
 * run. The constructor used fixes which call it is: the first sets mode 0, and run then calls
 * CameraX.c; the second sets mode 1, and run then calls CameraX.a.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;

import java.util.concurrent.Executor;

public final class CameraStartTask implements Runnable {
    public final int mode;
    public final CameraX cameraX;
    public final Executor executor;
    public final long timeoutMillis;
    public final int option;
    public final Context context;
    public final FutureCompleter callback;


    public CameraStartTask(CameraX cameraX, Executor executor, long l, int i, Context context, FutureCompleter callback) {
        this.mode = 0;
        this.cameraX = cameraX;
        this.executor = executor;
        this.timeoutMillis = l;
        this.option = i;
        this.context = context;
        this.callback = callback;
    }

    /**
     * This differs from the first constructor only in parameter order, and that order is what
     * selects mode 1, so swapping arguments at a call site changes which call run makes.
     */
    public CameraStartTask(CameraX cameraX, Context context, Executor executor, int i, FutureCompleter callback, long j) {
        this.mode = 1;
        this.cameraX = cameraX;
        this.context = context;
        this.executor = executor;
        this.option = i;
        this.callback = callback;
        this.timeoutMillis = j;
    }


    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Executor executor = this.executor;
                Context context = this.context;
                FutureCompleter callback = this.callback;
                // Both branches pass the same six values in the same order: cameraX, context,
                // executor, option, callback, then timeoutMillis.
                CameraX.c(cameraX, context, executor, option, callback, timeoutMillis);
                return;
            default:
                FutureCompleter callback2 = this.callback;
                long j = this.timeoutMillis;
                CameraX.a(cameraX, this.context, this.executor, option, callback2, j);
                return;
        }
    }


}
