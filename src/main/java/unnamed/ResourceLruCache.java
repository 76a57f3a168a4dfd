/*
 * LRU cache that weighs each DecodeResult by its reported size and hands removed resources to an
 * optional engine when one is set.
 */
package unnamed;

public final class ResourceLruCache extends SizedLruCache {
    public com.bumptech.glide.load.engine.e engine;

    public ResourceLruCache(long j) {
        super(j);
    }

    @Override
    public final int sizeOf(Object obj) {
        DecodeResult resource = (DecodeResult) obj;
        if (resource == null) {
            // A null value still costs 1, so it takes up room in the size budget.
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void entryRemoved(Object obj, Object obj2) {
        Key key = (Key) obj;
        DecodeResult resource = (DecodeResult) obj2;
        com.bumptech.glide.load.engine.e engine = this.engine;
        // With no engine set, or with a null value, a removal has no further effect.
        if (engine == null || resource == null) {
            return;
        }
        engine.e.f(resource, true);
    }
}
