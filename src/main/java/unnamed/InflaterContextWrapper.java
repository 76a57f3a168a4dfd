/*
 * Context wrapper that hands out its own LayoutInflater, cloned from a base inflater so views
 * inflate against this context. It registers a lifecycle observer on the given owner at
 * construction. All other system services come from the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public final class InflaterContextWrapper extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater cachedInflater;

    public InflaterContextWrapper(LayoutInflater baseInflater, androidx.fragment.app.r lifecycleOwner) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        // The observer receives this wrapper itself.
        lifecycleOwner.getLifecycle().addObserver(new WrapperLifecycleObserver(this));
    }

    public InflaterContextWrapper(Context context, androidx.fragment.app.r lifecycleOwner) {
        super(context);
        // With no base inflater given, one is fetched from the base context on the first inflater
        // request.
        this.baseInflater = null;
        lifecycleOwner.getLifecycle().addObserver(new WrapperLifecycleObserver(this));
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            // Lazily clone the inflater so that it inflates with this context.
            if (cachedInflater == null) {
                if (baseInflater == null) {
                    baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                }
                // cloneInContext binds the copy to this wrapper; caching it means repeated
                // requests return the same instance.
                cachedInflater = baseInflater.cloneInContext(this);
            }
            return cachedInflater;
        }
        // Only the inflater service is intercepted; every other name is delegated unchanged.
        return getBaseContext().getSystemService(name);
    }
}
