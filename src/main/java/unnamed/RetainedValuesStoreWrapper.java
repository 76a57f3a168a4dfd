/*
 * Adapts a ManagedRetainedValuesStore to RetainedStore. The store is marked as entered in
 * composition at construction, and value lookup and saving forward to it. The wrapper's own enter
 * and exit callbacks do nothing, so the store's entered state is set only in the constructor.
 */
package unnamed;

import androidx.compose.runtime.retain.ManagedRetainedValuesStore;

public final class RetainedValuesStoreWrapper implements RetainedStore {

    public final ManagedRetainedValuesStore store;

    public RetainedValuesStoreWrapper() {
        this.store = new ManagedRetainedValuesStore();
        this.store.onContentEnteredComposition();
    }

    @Override
    public Object consumeExitedValueOrDefault(Object key, Object defaultValue) {
        return store.consumeExitedValueOrDefault(key, defaultValue);
    }

    @Override
    public void saveExitingValue(Object key, Object valuesProvider) {
        store.saveExitingValue(key, valuesProvider);
    }

    @Override
    public void onContentEnteredComposition() {
    }

    @Override
    public void onContentExitComposition() {
    }
}
