/*
 * An Action that, depending on kind, completes an observer, waits on a Future, or passes
 * CompletionToken.INSTANCE to a consumer.
 */
package unnamed;

import java.util.concurrent.Future;

public final class TaskRunnable2 implements Action {
    public final int kind;
    public final Object target;

    public TaskRunnable2(Object downstream, int type) {
        this.kind = type;
        this.target = downstream;
    }

    public final void run() {
        try {
            int type = this.kind;
            Object downstream = this.target;
            switch (type) {
                case 0:
                    ((ValueObserver) downstream).onComplete();
                    return;
                case 1:
                    ((Future) downstream).get();
                    return;
                case 2:
                    ((Consumer3) downstream).accept(CompletionToken.INSTANCE);
                    return;
                default:
                    ((Observer2) downstream).onComplete();
                    return;
            }
        } catch (Throwable th) {
            // Any throwable, checked ones included, is rethrown unchanged through rethrow$. That
            // method never returns, so the throw keyword here only satisfies the compiler.
            throw rethrow$(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
