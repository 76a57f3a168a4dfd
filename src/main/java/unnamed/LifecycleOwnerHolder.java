/*
 * Exposes a Lifecycle supplied at construction through HasLifecycle, returning that same instance
 * on every call.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleOwnerHolder implements HasLifecycle {
    public final Lifecycle lifecycle;

    public LifecycleOwnerHolder(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
