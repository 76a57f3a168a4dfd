/*
 * Owns a RetainedValuesStoreRegistry and disposes of it on both deactivation and destruction;
 * activation does nothing.
 */
package unnamed;

import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;

public final class RetainedValuesHolder2 implements RetainedCallbacks {
    public final RetainedValuesStoreRegistry registry = new RetainedValuesStoreRegistry();

    @Override
    public final void onActivate() {
    }

    @Override
    public final void onDeactivate() {
        this.registry.dispose();
    }

    @Override
    public final void onDestroy() {
        this.registry.dispose();
    }
}
