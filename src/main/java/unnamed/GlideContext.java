/*
 * Carries the shared pieces an image load needs on top of the application context: the array pool,
 * both caches, the options map, the component list, the engine, the image factory and the log
 * level. The component registry is not built in the constructor; getLazyRegistry asks the
 * MemoizedSupplier wrapping the given supplier and casts its result to ComponentRegistry.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public final class GlideContext extends ContextWrapper {

    public static final DefaultTransition sharedInstance = new DefaultTransition();
    public final ArrayPool arrayPool;
    public final List components;
    public final CacheProvider diskCache;
    public final com.bumptech.glide.load.engine.e engine;
    public final ImageFactory imageFactory;
    public final int logLevel;
    public final CacheProvider memoryCache;
    public final Map options;
    public CachedOptions optionsLock;
    public final MemoizedSupplier lazyRegistry;

    public GlideContext(Context context, ArrayPool arrayPool, RegistrySupplier registrySupplier, CacheProvider diskCache, CacheProvider memoryCache, Map options, List components, com.bumptech.glide.load.engine.e engine, ImageFactory imageFactory, int logLevel) {
        // Wraps the application context of the argument rather than the argument itself, so the
        // passed context does not become this wrapper's base.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.diskCache = diskCache;
        this.memoryCache = memoryCache;
        this.components = components;
        this.options = options;
        this.engine = engine;
        this.imageFactory = imageFactory;
        this.logLevel = logLevel;
        this.lazyRegistry = new MemoizedSupplier(registrySupplier);
    }

    public final ComponentRegistry getLazyRegistry() {
        return (ComponentRegistry) this.lazyRegistry.get();
    }
}
