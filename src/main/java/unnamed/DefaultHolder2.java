/*
 * Holds a shared AtomicReference, starting at BaseDispatcherService.DEFAULT, that can be swapped
 * atomically at runtime.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DefaultHolder2 {
    public static final AtomicReference defaultRef = new AtomicReference<>(BaseDispatcherService.DEFAULT);
}
