package unnamed;

import androidx.compose.runtime.internal.AwaiterQueue;

public final class AwaiterHolder {
    public final SharedCallback scope;
    public final SimpleMutex mutex = new SimpleMutex(0);
    public final AwaiterQueue awaiters = new AwaiterQueue<>();

    public AwaiterHolder(TaskSource coroutine) {
        this.scope = new SharedCallback(23, this, coroutine);
    }
}
