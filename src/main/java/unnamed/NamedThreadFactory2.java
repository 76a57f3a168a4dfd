/*
 * Wraps a delegate ThreadFactory and adjusts each thread it returns. Each setting is applied only
 * when it is non-null: the formatted name, the daemon flag, the priority and the uncaught
 * exception handler. Otherwise the thread keeps what the delegate gave it. The name uses the
 * shared counter, which is read and advanced atomically, so threads created at the same time still
 * get different numbers.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final ThreadFactory delegate;
    public final Boolean daemon;
    public final String nameFormat;
    public final Integer priority;
    public final AtomicLong threadCount;
    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    public NamedThreadFactory2(ThreadFactory delegate, String nameFormat, AtomicLong threadCount, Boolean daemon, Integer priority, Thread.UncaughtExceptionHandler uncaughtHandler) {
        this.delegate = delegate;
        this.nameFormat = nameFormat;
        this.threadCount = threadCount;
        this.daemon = daemon;
        this.priority = priority;
        this.uncaughtHandler = uncaughtHandler;
    }

    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        // A delegate that returns null fails here, before any setting is applied.
        Objects.requireNonNull(newThread);
        String format = this.nameFormat;
        if (format != null) {
            Object[] args = new Object[1];
            AtomicLong counter = this.threadCount;
            // The counter is needed only when a name format is set. For example, with "worker-%d"
            // and the counter at 0, the first thread is named "worker-0" and the counter moves to
            // 1.
            Objects.requireNonNull(counter);
            args[0] = Long.valueOf(counter.getAndIncrement());
            newThread.setName(ThreadFactoryBuilder.format(format, args));
        }
        Boolean isDaemon = this.daemon;
        if (isDaemon != null) {
            newThread.setDaemon(isDaemon.booleanValue());
        }
        Integer threadPriority = this.priority;
        if (threadPriority != null) {
            newThread.setPriority(threadPriority.intValue());
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.uncaughtHandler;
        if (uncaughtExceptionHandler != null) {
            newThread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
        return newThread;
    }
}
