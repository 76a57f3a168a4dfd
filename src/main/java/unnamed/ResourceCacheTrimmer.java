/*
 * Empties the ResourceIdCache on every configuration change, low-memory callback and trim request,
 * whatever the trim level, so no cached entry outlives a configuration change.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.compose.ui.res.ResourceIdCache;

public final class ResourceCacheTrimmer implements ComponentCallbacks2 {
    public final ResourceIdCache cache;

    public ResourceCacheTrimmer(ResourceIdCache resourceIdCache) {
        this.cache = resourceIdCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.cache.clear();
    }

    @Override
    public final void onLowMemory() {
        this.cache.clear();
    }

    @Override
    public final void onTrimMemory(int i) {
        this.cache.clear();
    }
}
