/*
 * A ContextStorage holding a class-named Logger and a static ThreadLocal, one value per thread.
 */
package unnamed;

import java.util.logging.Logger;

public final class ThreadContext extends ContextStorage {
    public static final Logger logger = Logger.getLogger(ThreadContext.class.getName());

    public static final ThreadLocal current = new ThreadLocal<>();
}
