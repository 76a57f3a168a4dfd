/*
 * Lazily obtains a ScopeComponent from a ComponentViewModel kept in the activity's ViewModel store
 * and caches it, so later generatedComponent calls return the same instance.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityComponentHolder implements GeneratedComponentSource {
    public final ComponentActivity activity;
    public volatile ScopeComponent component;
    public final Object lock;
    public final ComponentActivity owner;

    public ActivityComponentHolder(ComponentActivity activity) {
        Object obj = new Object();
        this.lock = obj;
        this.activity = activity;
        this.owner = activity;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    // The null check is repeated under the lock so only the first thread to enter
                    // creates the provider, and the volatile field publishes the result to other
                    // threads.
                    this.component = new ViewModelProvider(this.activity, new ComponentViewModelFactory(this.owner, 0)).get(ComponentViewModel.class).component;
                }
            }
        }
        return this.component;
    }
}
