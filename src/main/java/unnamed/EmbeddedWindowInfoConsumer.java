/*
 * Fans one embedded-activity window-info update out to every callback wrapper held in the
 * registry, holding the registry's lock for the whole pass.
 */
package unnamed;

import androidx.window.embedding.ActivityWindowInfoCallbackController$CallbackWrapper;
import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;
import androidx.window.reflection.Consumer2;

import java.util.Collection;
import java.util.concurrent.locks.ReentrantLock;

public final class EmbeddedWindowInfoConsumer implements Consumer2 {

    public final EmbeddedActivityWindowRegistry callbackRegistry;

    public EmbeddedWindowInfoConsumer(EmbeddedActivityWindowRegistry registry) {
        this.callbackRegistry = registry;
    }

    @Override
    public final void accept(Object obj) {
        EmbeddedActivityWindowRegistry registry = this.callbackRegistry;
        // The cast accepts only EmbeddedActivityWindowInfo; anything else throws
        // ClassCastException before the lock is taken.
        EmbeddedActivityWindowInfo info = (EmbeddedActivityWindowInfo) obj;

        ReentrantLock lock = registry.lock;
        lock.lock();

        // Unlocking in finally stops the lock from staying held if a wrapper throws, which would
        // otherwise block every later user of the same lock.
        try {
            for (ActivityWindowInfoCallbackController$CallbackWrapper wrapper
                    : (Collection<ActivityWindowInfoCallbackController$CallbackWrapper>) registry.wrappers.values()) {
                wrapper.accept(info);
            }
        } finally {
            lock.unlock();
        }
    }
}
