/*
 * Keeps an image vector cache consistent with the configuration: a change evicts entries whose
 * weak reference was cleared or whose config flags are affected, and any low-memory or trim call
 * empties the whole cache.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class MemoryTrimCallbacks implements ComponentCallbacks2 {

  public final Configuration configuration;
  public final ImageVectorCache resourceCache;

  public MemoryTrimCallbacks(Configuration configuration, ImageVectorCache resourceCache) {
    this.configuration = configuration;
    this.resourceCache = resourceCache;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    Configuration current = this.configuration;
    // updateFrom returns the changed bits, which needNewResources tests against each entry's
    // flags.
    int changes = current.updateFrom(newConfig);
    Iterator iterator = this.resourceCache.entries.entrySet().iterator();

    while (true) {
      while (iterator.hasNext()) {
        ImageVectorEntry entry = (ImageVectorEntry) ((WeakReference) ((Map.Entry) iterator.next()).getValue()).get();
        if (entry != null && !Configuration.needNewResources(changes, entry.configFlags)) {
          continue;
        }

        iterator.remove();
      }

      // Eviction finishes before the stored configuration is overwritten with newConfig.
      current.setTo(newConfig);
      return;
    }
  }

  @Override
  public final void onLowMemory() {
    this.resourceCache.entries.clear();
  }

  @Override
  public final void onTrimMemory(int level) {
    // Every trim level clears the cache, just as onLowMemory does.
    this.resourceCache.entries.clear();
  }
}
