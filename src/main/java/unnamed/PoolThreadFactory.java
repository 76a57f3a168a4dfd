/*
 * Builds a new, unstarted thread for each runnable, styled by kind: 0 wraps it in TaggedRunnable
 * and names the thread glide-active-resources, 1 uses PoolThread, 2 makes a maximum-priority
 * CameraX thread, and any other value uses DefaultPoolThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PoolThreadFactory implements ThreadFactory {
    public final int kind;

    public PoolThreadFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (this.kind) {
            case 0: {
                final Thread thread = new Thread(new TaggedRunnable(0, runnable), "glide-active-resources");
                return thread;
            }
            case 1: {
                final Thread thread = new PoolThread(runnable);
                return thread;
            }
            case 2: {
                final Thread thread = new Thread(runnable);
                // 10 is Thread.MAX_PRIORITY.
                thread.setPriority(10);
                thread.setName("CameraX-camerax_high_priority");
                return thread;
            }
            default: {
                final Thread thread = new DefaultPoolThread(runnable);
                return thread;
            }
        }
    }
}
