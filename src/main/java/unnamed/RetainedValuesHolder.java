/*
 * Owns one ManagedRetainedValuesStore and disposes it when the retention callbacks report the
 * holder forgotten or retired; entering does nothing.
 */
package unnamed;

import androidx.compose.runtime.retain.ManagedRetainedValuesStore;

public final class RetainedValuesHolder implements RetentionListener {
    public final ManagedRetainedValuesStore retainedValues = new ManagedRetainedValuesStore();

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onForgotten() {
        this.retainedValues.dispose();
    }

    @Override
    public final void onRetired() {
        this.retainedValues.dispose();
    }
}
