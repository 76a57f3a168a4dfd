/*
 * Ties an ActiveRequestCleaner to start and stop callbacks. onStart adds it to collection b of the
 * object com.bumptech.glide.manager.f.a returns, calling register while flag c is false; onStop
 * removes it and calls unregister once b empties. Both lock that object so the add or remove and
 * the flag update act as one step.
 */
package unnamed;

import android.content.Context;

public final class RequestManagerLifecycle implements LifecycleCallbacks {
    public final Context context;
    public final ActiveRequestCleaner requestManager;

    public RequestManagerLifecycle(Context context, ActiveRequestCleaner activeRequestCleaner) {
        // The application context keeps this object from holding a shorter-lived Context such as
        // an Activity.
        this.context = context.getApplicationContext();
        this.requestManager = activeRequestCleaner;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
        com.bumptech.glide.manager.f receiver = com.bumptech.glide.manager.f.a(this.context);
        ActiveRequestCleaner activeRequestCleaner = this.requestManager;
        synchronized (receiver) {
            receiver.b.add(activeRequestCleaner);
            if (!receiver.c && !receiver.b.isEmpty()) {
                receiver.c = receiver.a.register();
            }
        }
    }

    @Override
    public void onStop() {
        com.bumptech.glide.manager.f receiver = com.bumptech.glide.manager.f.a(this.context);
        ActiveRequestCleaner activeRequestCleaner = this.requestManager;
        synchronized (receiver) {
            receiver.b.remove(activeRequestCleaner);
            if (receiver.c && receiver.b.isEmpty()) {
                receiver.a.unregister();
                receiver.c = false;
            }
        }
    }
}
