/*
 * Delivers intents to a service bound within this app through its MessengerBinder. send wraps the
 * intent in an ActionHolder, schedules a task 20 seconds out, queues the holder and calls
 * drainQueue. drainQueue sends while the binder is alive. Otherwise it starts one bind, and
 * onServiceConnected stores the binder and drains again. If binding fails, throws a
 * SecurityException or yields the wrong binder type, every queued holder's task is completed with
 * null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceConnectionManager implements ServiceConnection {
    public boolean bound;
    public final Context context;
    public final Intent intent;
    public final ScheduledThreadPoolExecutor executor;
    public MessengerBinder service;
    public final ArrayDeque queue;

    public ServiceConnectionManager(Context context, String str) {
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        // The single worker thread stops after 40 idle seconds, because core threads are allowed
        // to time out.
        scheduledThreadPoolExecutor.setKeepAliveTime(40L, TimeUnit.SECONDS);
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        this.queue = new ArrayDeque();
        this.bound = false;
        this.context = context.getApplicationContext();
        // The intent is limited to this app's own package.
        this.intent = new Intent(str).setPackage(this.context.getPackageName());
        this.executor = scheduledThreadPoolExecutor;
    }

    public final synchronized void drainQueue() {
        while (!this.queue.isEmpty()) {
            MessengerBinder service = this.service;
            if (service == null || !service.isBinderAlive()) {
                // bound is true while a bind is pending, so repeated drains never start a second
                // bind.
                if (!this.bound) {
                    this.bound = true;
                    try {
                        // On success the queue is kept; onServiceConnected drains it when the
                        // binder arrives.
                        if (ConnectionTracker.getInstance().bindService(this.context, this.intent, this, 65)) {
                            break;
                        }
                    } catch (SecurityException unused) {
                    }
                    this.bound = false;
                    ArrayDeque arrayDeque = this.queue;
                    while (!arrayDeque.isEmpty()) {
                        ((ActionHolder) arrayDeque.poll()).taskSource.setResult(null);
                    }
                }
                // Returns both after a failed bind, with the queue emptied, and while a bind is
                // still pending.
                return;
            } else {
                this.service.send((ActionHolder) this.queue.poll());
            }
        }
    }

    public final synchronized PendingTask2 send(Intent intent) {
        ActionHolder actionHolder = new ActionHolder(intent);
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
        ScheduledFuture<?> schedule = scheduledThreadPoolExecutor.schedule(new TaskRunner(actionHolder, 11), 20L, TimeUnit.SECONDS);
        // The scheduled future is given to a listener that runs on the same executor when the
        // holder's task completes.
        actionHolder.taskSource.task.addOnCompleteListener(scheduledThreadPoolExecutor, new CallbackAdapter(schedule, 1));
        this.queue.add(actionHolder);
        drainQueue();
        return actionHolder.taskSource.task;
    }

    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Objects.toString(componentName);
        }
        // The pending bind has finished, so a later drain may bind again.
        this.bound = false;
        // A binder of another type cannot take messages, so each pending request is completed with
        // null.
        if (!(iBinder instanceof MessengerBinder)) {
            Objects.toString(iBinder);
            ArrayDeque arrayDeque = this.queue;
            while (!arrayDeque.isEmpty()) {
                ((ActionHolder) arrayDeque.poll()).taskSource.setResult(null);
            }
            return;
        }
        this.service = (MessengerBinder) iBinder;
        drainQueue();
    }

    public final void onServiceDisconnected(ComponentName componentName) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Objects.toString(componentName);
        }
        // The stale binder is not cleared. drainQueue finds it dead through isBinderAlive and
        // binds again if requests are waiting.
        drainQueue();
    }
}
