/*
 * Tracks listeners for embedded-activity window info and shares one callback on the
 * ActivityEmbeddingComponent among them. The first registration installs that callback, and each
 * registration is wrapped and sent the activity's current info at once. Removing the last wrapper
 * clears the callback. The lock guards the wrapper map across these steps.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.util.ArrayMap;

import androidx.window.embedding.ActivityWindowInfoCallbackController$CallbackWrapper;
import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.embedding.ActivityEmbeddingComponent;
import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;

import java.util.concurrent.locks.ReentrantLock;

public final class EmbeddedActivityWindowRegistry {
    public final ActivityEmbeddingComponent component;

    public final ReentrantLock lock;

    public final ArrayMap wrappers;


    public EmbeddedActivityWindowRegistry(ActivityEmbeddingComponent component) {

        this.component = component;
        lock = new ReentrantLock();
        wrappers = new ArrayMap();

        // Construction fails when the value from el4.a() is below 6, before the shared callback is
        // created.
        int apiLevel = el4.a();
        if (apiLevel < 6) {
            Failures.fail(MessageBuilder.build("This API requires extension version ", 6, apiLevel, ", but the device is on "));
            throw null;
        }

        callback = (Consumer) new EmbeddedWindowInfoConsumer(this);

    }

    public final Consumer callback;

      /** Converts the info, making the activity stack bounds relative to the task bounds. */
      public static EmbeddedActivityWindowInfo2 toWindowInfo(EmbeddedActivityWindowInfo info) {

        Rect taskBounds2 = new Rect(info.getTaskBounds());
        Rect stackBounds2 = new Rect(info.getActivityStackBounds());

        // Shifting by the task origin makes the stack bounds task-relative: task (100, 200, ...)
        // and stack (150, 260, ...) give stack left 50, top 60.
        stackBounds2.offset(-taskBounds2.left, -taskBounds2.top);

        return new EmbeddedActivityWindowInfo2(
                info.isEmbedded(),
                taskBounds2,
                stackBounds2
        );
    }





    public final void registerCallback(Activity activity,
                                       i03 callback) {
        ArrayMap wrappers1 = this.wrappers;

        activity.getClass();

        callback.getClass();

        lock.lock();

        try {
            // Only an empty map means no callback is installed yet, so the shared one is set just
            // once for many listeners.
            if (wrappers1.isEmpty()) {
                ActivityEmbeddingComponent component1 = this.component;

                component1.setEmbeddedActivityWindowInfoCallback(
                        new CallbackExecutor(0),
                        this.callback
                );
            }


            ActivityWindowInfoCallbackController$CallbackWrapper wrapper = new ActivityWindowInfoCallbackController$CallbackWrapper
                    (this, activity, callback);


            // Keyed by the listener, so registering the same listener again replaces its earlier
            // wrapper.
            wrappers1.put(callback, wrapper);
            EmbeddedActivityWindowInfo windowInfo = component.getEmbeddedActivityWindowInfo(activity);


            // A null current info means the new listener gets nothing immediately.
            if (windowInfo != null) {
                wrapper.accept(windowInfo);
            }

        } finally {
            lock.unlock();
        }



    }

    public final void unregisterCallback(i03 callback) {
        ArrayMap wrappers1 = this.wrappers;
        callback.getClass();

        lock.lock();
        try {
            Object removed = wrappers1.remove(callback);
            // An unknown listener leaves the map and the component callback untouched.
            if (removed == null) {
                return;
            }
            if (wrappers1.isEmpty()) {
                component.clearEmbeddedActivityWindowInfoCallback();
            }
        } finally {
            lock.unlock();
        }

    }



}
