/*
 * Immutable bundle of the settings an image loader is built from: application context, defaults,
 * lazily created coroutine context and caches, event listener factory, component registry and an
 * optional logger. equals and hashCode cover all eight fields, so two bundles match only when each
 * part matches.
 */
package unnamed;

import android.content.Context;

import coil3.ComponentRegistry;

import kotlin.Lazy;

public final class ImageLoaderOptions {
    public final ImageLogger logger;
    public final BlendModeHelper eventListenerFactory;
    /**
     * Stored as a Lazy holder. equals and hashCode call the holder's own methods rather than
     * reading a value from it.
     */
    public final Lazy mainCoroutineContext;
    public final Context application;
    public final Lazy diskCacheLazy;
    public final Lazy memoryCacheLazy;
    public final ComponentRegistry componentRegistry;
    public final ImageDefaults defaults;

    public ImageLoaderOptions(Context application, ImageDefaults defaults, Lazy mainCoroutineContextLazy, Lazy memoryCacheLazy, Lazy diskCacheLazy, BlendModeHelper eventListenerFactory, ComponentRegistry componentRegistry, ImageLogger logger) {
        this.application = application;
        this.defaults = defaults;
        this.mainCoroutineContext = mainCoroutineContextLazy;
        this.memoryCacheLazy = memoryCacheLazy;
        this.diskCacheLazy = diskCacheLazy;
        this.eventListenerFactory = eventListenerFactory;
        this.componentRegistry = componentRegistry;
        this.logger = logger;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageLoaderOptions)) {
            return false;
        } else if (!ObjectEquality.areEqual(this.application, ((ImageLoaderOptions) other).application)) {
            return false;
        } else if (!this.defaults.equals(((ImageLoaderOptions) other).defaults)) {
            return false;
        } else if (!this.mainCoroutineContext.equals(((ImageLoaderOptions) other).mainCoroutineContext)) {
            return false;
        } else if (!this.memoryCacheLazy.equals(((ImageLoaderOptions) other).memoryCacheLazy)) {
            return false;
        } else if (!this.diskCacheLazy.equals(((ImageLoaderOptions) other).diskCacheLazy)) {
            return false;
        } else if (!this.eventListenerFactory.equals(((ImageLoaderOptions) other).eventListenerFactory)) {
            // componentRegistry is compared by reference, so two registries with the same contents
            // still make the options unequal. hashCode uses the registry's own hashCode, which
            // identical references share.
            return false;
        } else if (this.componentRegistry != ((ImageLoaderOptions) other).componentRegistry) {
            return false;
        } else {
            return ObjectEquality.areEqual(this.logger, ((ImageLoaderOptions) other).logger);
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order; two fields hashing to 2 and 3 would give 31
        // * 2 + 3 = 65. A null logger contributes 0, while every other field is dereferenced.
        int result = this.application.hashCode();
        result = 31 * result + this.defaults.hashCode();
        result = 31 * result + this.mainCoroutineContext.hashCode();
        result = 31 * result + this.memoryCacheLazy.hashCode();
        result = 31 * result + this.diskCacheLazy.hashCode();
        result = 31 * result + this.eventListenerFactory.hashCode();
        result = 31 * result + this.componentRegistry.hashCode();
        result = 31 * result + (this.logger == null ? 0 : this.logger.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Labels the first Lazy mainCoroutineContextLazy, after the constructor parameter rather
        // than the field name.
        return "Options(application=" + this.application + ", defaults=" + this.defaults + ", mainCoroutineContextLazy=" + this.mainCoroutineContext + ", memoryCacheLazy=" + this.memoryCacheLazy + ", diskCacheLazy=" + this.diskCacheLazy + ", eventListenerFactory=" + this.eventListenerFactory + ", componentRegistry=" + this.componentRegistry + ", logger=" + this.logger + ")";
    }
}
