/*
 * Builds a SubscriptionManager on each call. It first gets the process-wide SubscriptionStore
 * under a lock on the SubscriptionStore class, reusing the weakly held instance when it is still
 * reachable. Otherwise it creates a new store whose queue is built from a preferences file and the
 * executor. Every call returns a new manager, but managers created while the store stays reachable
 * all share that store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class FirebaseIdCallable implements Callable
{

    @Override
    public final Object call()
    {
        Context context = this.context;
        ScheduledThreadPoolExecutor scheduledthreadpoolexecutor = executor;
        FirebaseMessaging firebasemessaging = messaging;
        AppMetadata metadata = taskSupplier;
        RetryState retrystate = settings;
        SubscriptionStore store;
        // The store is shared process-wide through a weak reference.
        synchronized (SubscriptionStore.class)
        {
            Reference ref = SubscriptionStore.instanceRef;
            if (ref != null)
            {
                store = (SubscriptionStore) ref.get();
            } else
            {
                store = null;
            }
            // Null when no store was ever made, or when the last one was garbage-collected, since
            // only a weak reference holds it.
            if (store == null)
            {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new SubscriptionStore();
                // The queue is assigned while holding the store's own monitor as well as the class
                // lock already held here.
                synchronized (store)
                {
                    store.queue = PreferenceQueues.create(sharedPreferences, scheduledthreadpoolexecutor);
                }
                SubscriptionStore.instanceRef = new WeakReference<>(store);
            }
        }
        // The shared executor goes to both the store's queue and the manager.
        return new SubscriptionManager(firebasemessaging, metadata, store, retrystate, context, scheduledthreadpoolexecutor);
    }

    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging messaging;
    public final AppMetadata taskSupplier;
    public final RetryState settings;

    public FirebaseIdCallable(Context context, ScheduledThreadPoolExecutor scheduledthreadpoolexecutor, FirebaseMessaging firebasemessaging, AppMetadata metadata, RetryState retrystate)
    {
        this.context = context;
        executor = scheduledthreadpoolexecutor;
        messaging = firebasemessaging;
        taskSupplier = metadata;
        settings = retrystate;
    }
}
