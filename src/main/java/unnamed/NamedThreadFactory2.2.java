/*
 * Creates threads whose runnable is wrapped in a SerialTask that carries this factory. Each thread
 * is named with the pool name and a counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final boolean daemon;
    public final PoolThreadFactory factory;
    public final String name;
    public final PickerDialogs pickerDialogs = PickerDialogs.INSTANCE;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory2(PoolThreadFactory factory, String str, boolean z) {
        this.factory = factory;
        this.name = str;
        this.daemon = z;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The wrapper receives this factory, so the task can read its fields such as daemon and
        // pickerDialogs.
        SerialTask task = new SerialTask(2, this, runnable);
        this.factory.getClass();
        Thread namedThread = new NamedThread(task);
        // getAndIncrement gives each thread a distinct number even under concurrent calls; for the
        // name "disk", the first two threads are "glide-disk-thread-0" and "glide-disk-thread-1".
        namedThread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return namedThread;
    }
}
